/**
 * Makes IR package types non-null by default unless annotated Nullable.
 */
@NullMarked
package de.zenderen.flexp4j.core.api.ir;

import org.jspecify.annotations.NullMarked;
