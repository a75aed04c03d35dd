package de.zenderen.flexp4j.interpreter.api.function;

import de.zenderen.flexp4j.core.api.ir.FunctionIrType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.jspecify.annotations.Nullable;

/**
 * A function that an interpreter executes, described by its {@link FunctionIrType}.
 */
@Getter
@ToString
@RequiredArgsConstructor
public abstract class InterpreterFunction {
	/**
	 * The IR type is also the registry key in InterpreterFunctions, so functions with equal IR
	 * types replace each other there.
	 */
	private final FunctionIrType irType;

	/**
	 * Executes this function.
	 *
	 * @param arguments the values of the inputs, in the order of the function's input types
	 * @return the result of the execution
	 */
	public abstract InterpreterFunctionReturnType execute(@Nullable Object[] arguments);
}
