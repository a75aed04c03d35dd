/**
 * Declares non-null the default for unannotated type usages in this package.
 */
@NullMarked
package de.zenderen.flexp4j.interpreter.api.function;

import org.jspecify.annotations.NullMarked;
