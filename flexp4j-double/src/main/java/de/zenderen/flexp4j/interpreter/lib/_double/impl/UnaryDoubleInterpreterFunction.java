/*
 * Adapts a one-argument interpreter call to a double operation: subclasses supply only the math,
 * while this base checks the argument, widens any Number to double and wraps the result.
 */
package de.zenderen.flexp4j.interpreter.lib._double.impl;

import de.zenderen.flexp4j.core.api.ir.FunctionIrType;
import de.zenderen.flexp4j.core.api.ir.IrType;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunctionReturnType;

import org.jspecify.annotations.Nullable;

public abstract class UnaryDoubleInterpreterFunction extends InterpreterFunction {
	public UnaryDoubleInterpreterFunction(String name) {
		super(FunctionIrType.simple(name, new IrType[]{IrType.NUMBER_JAVA}, IrType.NUMBER_FLOATING_POINT_64));
	}

	@Override
	public InterpreterFunctionReturnType execute(@Nullable Object[] arguments) {
		// Rejects a count other than one, or a null or non-Number argument; an Integer 4 passes as
		// 4.0.
		if (arguments.length != 1 || !(arguments[0] instanceof Number)) {
			throw new IllegalArgumentException("Invalid arguments for " + irType().name() + " function");
		}
		return InterpreterFunctionReturnType.valueReturn(execute(((Number) arguments[0]).doubleValue()));
	}

	protected abstract double execute(double value);
}
