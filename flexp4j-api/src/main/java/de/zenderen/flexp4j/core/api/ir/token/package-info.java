/**
 * Declares unannotated type usages in this package non-null, following JSpecify.
 */
@NullMarked
package de.zenderen.flexp4j.core.api.ir.token;

import org.jspecify.annotations.NullMarked;
