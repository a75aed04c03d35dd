@NullMarked
package de.zenderen.flexp4j.interpreter.lib._double.api;

import org.jspecify.annotations.NullMarked;
