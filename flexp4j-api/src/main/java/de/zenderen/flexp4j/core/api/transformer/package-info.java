/**
 * Unannotated type usages in this package default to non-null under JSpecify.
 */
@NullMarked
package de.zenderen.flexp4j.core.api.transformer;

import org.jspecify.annotations.NullMarked;
