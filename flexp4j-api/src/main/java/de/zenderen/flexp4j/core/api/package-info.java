/**
 * Makes core API types non-null by default unless annotated Nullable.
 */
@NullMarked
package de.zenderen.flexp4j.core.api;

import org.jspecify.annotations.NullMarked;
