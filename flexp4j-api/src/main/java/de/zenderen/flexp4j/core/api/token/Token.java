package de.zenderen.flexp4j.core.api.token;

/**
 * A token of an expression, located by its range in the expression input.
 */
public interface Token {
	/**
	 * Returns the index in the expression input at which this token starts.
	 *
	 * @return the start index of this token
	 */
	int sourceStart();

	/**
	 * Returns the index in the expression input at which this token ends.
	 *
	 * @return the end index of this token
	 */
	int sourceEnd();
}
