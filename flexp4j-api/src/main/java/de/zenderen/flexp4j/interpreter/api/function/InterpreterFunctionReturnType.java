package de.zenderen.flexp4j.interpreter.api.function;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * The result of an {@link InterpreterFunction#execute(Object[]) execution}.
 */
@Getter
@ToString
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class InterpreterFunctionReturnType {
	/**
	 * The constructor is private, so valueReturn is the only way to create a result.
	 */
	private final Object value;

	/**
	 * Creates the result of a function that returns a value.
	 *
	 * @param value the returned value
	 * @return the result holding the value
	 */
	public static InterpreterFunctionReturnType valueReturn(Object value) {
		return new InterpreterFunctionReturnType(value);
	}
}
