/*
 * Base class for two-argument double functions. The constructor declares a signature of two Java
 * numbers returning a 64-bit float. The generic execute validates and unboxes the arguments, then
 * delegates to the abstract double overload that subclasses implement.
 */
package de.zenderen.flexp4j.interpreter.lib._double.impl;

import de.zenderen.flexp4j.core.api.ir.FunctionIrType;
import de.zenderen.flexp4j.core.api.ir.IrType;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunctionReturnType;

import org.jspecify.annotations.Nullable;

public abstract class BinaryDoubleInterpreterFunction extends InterpreterFunction {
	public BinaryDoubleInterpreterFunction(String name) {
		super(FunctionIrType.simple(
				name,
				new IrType[] { IrType.NUMBER_JAVA, IrType.NUMBER_JAVA },
				IrType.NUMBER_FLOATING_POINT_64
		));
	}

	@Override
	public InterpreterFunctionReturnType execute(@Nullable Object[] arguments) {
		// Rejects a wrong argument count, a null element or a non-Number; the message names the
		// function through its IR name.
		if (arguments.length != 2 || !(arguments[0] instanceof Number) || !(arguments[1] instanceof Number)) {
			throw new IllegalArgumentException("Invalid arguments for " + irType().name() + " function");
		}
		// doubleValue widens any Number, e.g. Integer 3 becomes 3.0, and the double result is
		// wrapped as a value return.
		return InterpreterFunctionReturnType.valueReturn(execute(((Number) arguments[0]).doubleValue(), ((Number) arguments[1]).doubleValue()));
	}

	protected abstract double execute(double a, double b);
}
