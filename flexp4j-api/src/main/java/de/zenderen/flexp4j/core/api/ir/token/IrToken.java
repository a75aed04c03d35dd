package de.zenderen.flexp4j.core.api.ir.token;

import de.zenderen.flexp4j.core.api.token.Token;

/**
 * A token of the intermediate representation (IR), as checked by an
 * {@link de.zenderen.flexp4j.core.api.ir.IrValidator IrValidator}.
 */
public interface IrToken extends Token {
}
