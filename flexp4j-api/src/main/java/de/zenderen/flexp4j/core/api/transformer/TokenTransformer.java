package de.zenderen.flexp4j.core.api.transformer;

import de.zenderen.flexp4j.core.api.Flexp4jException;
import de.zenderen.flexp4j.core.api.TokenSource;
import de.zenderen.flexp4j.core.api.token.Token;

/**
 * Transforms a {@link TokenSource} into another one, for a step of a token pipeline.
 *
 * @param <I> the type of tokens this transformer takes
 * @param <O> the type of tokens this transformer supplies
 */
public interface TokenTransformer<I extends Token, O extends Token> {
	/**
	 * Transforms the given token source.
	 *
	 * @param source the source to take the tokens from
	 * @return the token source supplying the transformed tokens
	 * @throws Flexp4jException if the tokens cannot be transformed
	 */
	TokenSource<O> transform(TokenSource<? extends I> source) throws Flexp4jException;
}
