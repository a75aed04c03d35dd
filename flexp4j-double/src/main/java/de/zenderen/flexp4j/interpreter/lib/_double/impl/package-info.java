/**
 * Marks this package's types non-null by default and internal API.
 */
@NullMarked
@ApiStatus.Internal
package de.zenderen.flexp4j.interpreter.lib._double.impl;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
