/*
 * Publishes the library's double-precision interpreter functions in two ready-made registries and
 * as single functions. Each registry is an InterpreterFunctions built once during class
 * initialisation. It chains registerWithoutName for the six arithmetic operators and register for
 * each named function, then ends with freeze(). The two accessors return that same instance on
 * every call. The remaining static methods each return one shared constant from
 * DoubleInterpreterFunctionsImpl. Some of these, such as logBase and squareRootChecked, are in
 * neither registry, so they can be combined into another registry.
 */
package de.zenderen.flexp4j.interpreter.lib._double.api;

import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunctions;
import de.zenderen.flexp4j.interpreter.lib._double.impl.DoubleInterpreterFunctionsImpl;

/**
 * A collection of interpreter functions which operate on {@link Double}.
 *
 * @see de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction
 */
@SuppressWarnings({"unused", "unchecked"})
public class DoubleInterpreterFunctions {
	// Default registry. The operators use the unchecked DIVIDE and MODULO, so dividing by zero
	// yields an infinity or NaN instead of an exception, and cot is the unchecked COTANGENT. Named
	// entries use short names such as sign and power, and there are no exp, expm1 or log1p
	// entries.
	private static final InterpreterFunctions DEFAULT_FUNCTIONS =
			new InterpreterFunctions()
					// Arithmetic
					.registerWithoutName(DoubleInterpreterFunctionsImpl.NEGATE)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.ADD)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.SUBTRACT)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.MULTIPLY)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.DIVIDE)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.MODULO)
					// Math
					.register("floor", DoubleInterpreterFunctionsImpl.FLOOR)
					.register("ceil", DoubleInterpreterFunctionsImpl.CEILING)
					.register("abs", DoubleInterpreterFunctionsImpl.ABSOLUTE)
					.register("sign", DoubleInterpreterFunctionsImpl.SIGNUM)
					.register("power", DoubleInterpreterFunctionsImpl.POWER)
					.register("sqrt", DoubleInterpreterFunctionsImpl.SQUARE_ROOT)
					.register("cbrt", DoubleInterpreterFunctionsImpl.CUBE_ROOT)
					// Trigonometric
					.register("sin", DoubleInterpreterFunctionsImpl.SINE)
					.register("asin", DoubleInterpreterFunctionsImpl.ARCSINE)
					.register("sinh", DoubleInterpreterFunctionsImpl.HYPERBOLIC_SINE)
					.register("cos", DoubleInterpreterFunctionsImpl.COSINE)
					.register("acos", DoubleInterpreterFunctionsImpl.ARCCOSINE)
					.register("cosh", DoubleInterpreterFunctionsImpl.HYPERBOLIC_COSINE)
					.register("tan", DoubleInterpreterFunctionsImpl.TANGENT)
					.register("atan", DoubleInterpreterFunctionsImpl.ARCTANGENT)
					.register("tanh", DoubleInterpreterFunctionsImpl.HYPERBOLIC_TANGENT)
					.register("cot", DoubleInterpreterFunctionsImpl.COTANGENT)
					// Logarithms
					.register("log", DoubleInterpreterFunctionsImpl.LOG_E)
					.register("log2", DoubleInterpreterFunctionsImpl.LOG_2)
					.register("log10", DoubleInterpreterFunctionsImpl.LOG_10)
					// Min & Max
					.register("min", DoubleInterpreterFunctionsImpl.MINIMUM)
					.register("max", DoubleInterpreterFunctionsImpl.MAXIMUM)
					.freeze();

	// Registry that differs from the default set in three ways. Division, modulo and cot use the
	// checked variants, which throw ArithmeticException on a zero divisor or a zero tangent.
	// Signum and power are registered as signum and pow. The entries exp, expm1 and log1p are
	// added. The sqrt, asin, acos and logarithm entries stay unchecked here too, so input outside
	// their domain still returns NaN or an infinity.
	private static final InterpreterFunctions EXP4J_LIKE_FUNCTIONS =
			new InterpreterFunctions()
					// Arithmetic
					.registerWithoutName(DoubleInterpreterFunctionsImpl.NEGATE)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.ADD)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.SUBTRACT)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.MULTIPLY)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.DIVIDE_CHECKED)
					.registerWithoutName(DoubleInterpreterFunctionsImpl.MODULO_CHECKED)
					// Math
					.register("floor", DoubleInterpreterFunctionsImpl.FLOOR)
					.register("ceil", DoubleInterpreterFunctionsImpl.CEILING)
					.register("abs", DoubleInterpreterFunctionsImpl.ABSOLUTE)
					.register("signum", DoubleInterpreterFunctionsImpl.SIGNUM)
					.register("pow", DoubleInterpreterFunctionsImpl.POWER)
					.register("exp", DoubleInterpreterFunctionsImpl.POWER_E)
					.register("expm1", DoubleInterpreterFunctionsImpl.POWER_E_PLUS_ONE)
					.register("sqrt", DoubleInterpreterFunctionsImpl.SQUARE_ROOT)
					.register("cbrt", DoubleInterpreterFunctionsImpl.CUBE_ROOT)
					// Trigonometric
					.register("sin", DoubleInterpreterFunctionsImpl.SINE)
					.register("asin", DoubleInterpreterFunctionsImpl.ARCSINE)
					.register("sinh", DoubleInterpreterFunctionsImpl.HYPERBOLIC_SINE)
					.register("cos", DoubleInterpreterFunctionsImpl.COSINE)
					.register("acos", DoubleInterpreterFunctionsImpl.ARCCOSINE)
					.register("cosh", DoubleInterpreterFunctionsImpl.HYPERBOLIC_COSINE)
					.register("tan", DoubleInterpreterFunctionsImpl.TANGENT)
					.register("atan", DoubleInterpreterFunctionsImpl.ARCTANGENT)
					.register("tanh", DoubleInterpreterFunctionsImpl.HYPERBOLIC_TANGENT)
					.register("cot", DoubleInterpreterFunctionsImpl.COTANGENT_CHECKED)
					// Logarithms
					.register("log", DoubleInterpreterFunctionsImpl.LOG_E)
					.register("log2", DoubleInterpreterFunctionsImpl.LOG_2)
					.register("log10", DoubleInterpreterFunctionsImpl.LOG_10)
					.register("log1p", DoubleInterpreterFunctionsImpl.LOG_1P)
					// Min & Max
					.register("min", DoubleInterpreterFunctionsImpl.MINIMUM)
					.register("max", DoubleInterpreterFunctionsImpl.MAXIMUM)
					.freeze();

	/**
	 * Return the default {@link InterpreterFunctions} instance.
	 *
	 * Contains the following functions:
	 * <table>
	 *     <tr><th>Name</th><th>Signature</th></tr>
	 *     <tr><td>/</td><td>number x number -> float</td></tr>
	 *     <tr><td>%</td><td>number x number -> float</td></tr>
	 *     <tr><td>*</td><td>number x number -> float</td></tr>
	 *     <tr><td>+</td><td>number x number -> float</td></tr>
	 *     <tr><td>-</td><td>number x number -> float</td></tr>
	 *     <tr><td>-</td><td>number -> float</td></tr>
	 *     <tr><td>floor</td><td>number -> float</td></tr>
	 *     <tr><td>ceil</td><td>number -> float</td></tr>
	 *     <tr><td>abs</td><td>number -> float</td></tr>
	 *     <tr><td>sign</td><td>number -> float</td></tr>
	 *     <tr><td>power</td><td>number x number -> float</td></tr>
	 *     <tr><td>sqrt</td><td>number -> float</td></tr>
	 *     <tr><td>cbrt</td><td>number -> float</td></tr>
	 *     <tr><td>sin</td><td>number -> float</td></tr>
	 *     <tr><td>asin</td><td>number -> float</td></tr>
	 *     <tr><td>sinh</td><td>number -> float</td></tr>
	 *     <tr><td>cos</td><td>number -> float</td></tr>
	 *     <tr><td>acos</td><td>number -> float</td></tr>
	 *     <tr><td>cosh</td><td>number -> float</td></tr>
	 *     <tr><td>tan</td><td>number -> float</td></tr>
	 *     <tr><td>atan</td><td>number -> float</td></tr>
	 *     <tr><td>tanh</td><td>number -> float</td></tr>
	 *     <tr><td>cot</td><td>number -> float</td></tr>
	 *     <tr><td>log</td><td>number -> float</td></tr>
	 *     <tr><td>log2</td><td>number -> float</td></tr>
	 *     <tr><td>log10</td><td>number -> float</td></tr>
	 *     <tr><td>min</td><td>number x number -> float</td></tr>
	 *     <tr><td>max</td><td>number x number -> float</td></tr>
	 * </table>
	 *
	 * @return the shared, frozen {@link InterpreterFunctions} instance
	 */
	public static InterpreterFunctions defaultFunctions() {
		// Returns the field built at class initialisation rather than a new instance, so every
		// caller shares it.
		return DEFAULT_FUNCTIONS;
	}

	/**
	 * Return the exp4j like {@link InterpreterFunctions} instance.
	 *
	 * @see DoubleInterpreterFunctionsImpl#DIVIDE_CHECKED
	 * @see DoubleInterpreterFunctionsImpl#MODULO_CHECKED
	 * @see DoubleInterpreterFunctionsImpl#COTANGENT_CHECKED
	 * @return the shared, frozen {@link InterpreterFunctions} instance
	 */
	public static InterpreterFunctions exp4jLikeFunctions() {
		// Returns the shared EXP4J_LIKE_FUNCTIONS instance; its division, modulo and cot throw
		// where the default set returns an infinity or NaN.
		return EXP4J_LIKE_FUNCTIONS;
	}

	// Arithmetic

	public static InterpreterFunction negate() {
		// This is the only single-argument function among the arithmetic operators; both
		// registries register it without a name alongside the binary subtract.
		return DoubleInterpreterFunctionsImpl.NEGATE;
	}

	public static InterpreterFunction add() {
		return DoubleInterpreterFunctionsImpl.ADD;
	}

	public static InterpreterFunction subtract() {
		return DoubleInterpreterFunctionsImpl.SUBTRACT;
	}

	public static InterpreterFunction multiply() {
		return DoubleInterpreterFunctionsImpl.MULTIPLY;
	}

	public static InterpreterFunction divide() {
		// Unchecked: 1 / 0 gives Infinity, -1 / 0 gives -Infinity and 0 / 0 gives NaN, following
		// IEEE 754 double division.
		return DoubleInterpreterFunctionsImpl.DIVIDE;
	}

	public static InterpreterFunction divideChecked() {
		// Throws ArithmeticException for a zero divisor of either sign before dividing; the
		// exp4j-like registry uses this one.
		return DoubleInterpreterFunctionsImpl.DIVIDE_CHECKED;
	}

	public static InterpreterFunction modulo() {
		// The unchecked remainder keeps the sign of the dividend, e.g. -7 % 3 is -1.0, and any
		// value modulo zero is NaN.
		return DoubleInterpreterFunctionsImpl.MODULO;
	}

	public static InterpreterFunction moduloChecked() {
		// The checked remainder rejects a zero divisor with ArithmeticException and otherwise
		// computes the same value as modulo.
		return DoubleInterpreterFunctionsImpl.MODULO_CHECKED;
	}

	// Math

	public static InterpreterFunction floor() {
		return DoubleInterpreterFunctionsImpl.FLOOR;
	}

	public static InterpreterFunction ceiling() {
		return DoubleInterpreterFunctionsImpl.CEILING;
	}

	public static InterpreterFunction absolute() {
		return DoubleInterpreterFunctionsImpl.ABSOLUTE;
	}

	public static InterpreterFunction signum() {
		// Registered as sign in the default set and as signum in the exp4j-like set; both names
		// map to this one instance.
		return DoubleInterpreterFunctionsImpl.SIGNUM;
	}

	public static InterpreterFunction power() {
		// Takes the base first and the exponent second, e.g. 2 and 10 give 1024.0; it is
		// registered as power or pow depending on the set.
		return DoubleInterpreterFunctionsImpl.POWER;
	}

	public static InterpreterFunction powerE() {
		// Only the exp4j-like registry contains this function, under the name exp.
		return DoubleInterpreterFunctionsImpl.POWER_E;
	}

	public static InterpreterFunction powerEPlusOne() {
		// Computes e raised to the argument, plus one, so an argument of 0 gives 2.0; the
		// exp4j-like registry lists it under expm1.
		return DoubleInterpreterFunctionsImpl.POWER_E_PLUS_ONE;
	}

	public static InterpreterFunction squareRoot() {
		return DoubleInterpreterFunctionsImpl.SQUARE_ROOT;
	}

	public static InterpreterFunction squareRootChecked() {
		// In neither registry; it throws for negative input where squareRoot returns NaN.
		return DoubleInterpreterFunctionsImpl.SQUARE_ROOT_CHECKED;
	}

	public static InterpreterFunction cubeRoot() {
		return DoubleInterpreterFunctionsImpl.CUBE_ROOT;
	}

	// Trigonometric

	public static InterpreterFunction sine() {
		return DoubleInterpreterFunctionsImpl.SINE;
	}

	public static InterpreterFunction arcsine() {
		return DoubleInterpreterFunctionsImpl.ARCSINE;
	}

	public static InterpreterFunction arcsineChecked() {
		// Throws for input outside [-1, 1] where arcsine returns NaN; neither registry uses it.
		return DoubleInterpreterFunctionsImpl.ARCSINE_CHECKED;
	}

	public static InterpreterFunction hyperbolicSine() {
		return DoubleInterpreterFunctionsImpl.HYPERBOLIC_SINE;
	}

	public static InterpreterFunction cosine() {
		return DoubleInterpreterFunctionsImpl.COSINE;
	}

	public static InterpreterFunction arccosine() {
		return DoubleInterpreterFunctionsImpl.ARCCOSINE;
	}

	public static InterpreterFunction arccosineChecked() {
		return DoubleInterpreterFunctionsImpl.ARCCOSINE_CHECKED;
	}

	public static InterpreterFunction hyperbolicCosine() {
		return DoubleInterpreterFunctionsImpl.HYPERBOLIC_COSINE;
	}

	public static InterpreterFunction tangent() {
		return DoubleInterpreterFunctionsImpl.TANGENT;
	}

	public static InterpreterFunction arctangent() {
		return DoubleInterpreterFunctionsImpl.ARCTANGENT;
	}

	public static InterpreterFunction hyperbolicTangent() {
		return DoubleInterpreterFunctionsImpl.HYPERBOLIC_TANGENT;
	}

	public static InterpreterFunction cotangent() {
		// Computes 1 / tan(x); at 0 the tangent is 0.0, so the result is Infinity.
		return DoubleInterpreterFunctionsImpl.COTANGENT;
	}

	public static InterpreterFunction cotangentChecked() {
		// Throws ArithmeticException when the tangent is exactly zero; it is registered as cot
		// only in the exp4j-like set.
		return DoubleInterpreterFunctionsImpl.COTANGENT_CHECKED;
	}

	// Logarithms

	public static InterpreterFunction logBase() {
		// Two-argument logarithm with the base first and the number second, computed as ln(number)
		// / ln(base); neither registry contains it.
		return DoubleInterpreterFunctionsImpl.LOG_BASE;
	}

	public static InterpreterFunction logBaseChecked() {
		// Rejects a non-positive base or number with ArithmeticException before dividing the
		// natural logarithms.
		return DoubleInterpreterFunctionsImpl.LOG_BASE_CHECKED;
	}

	public static InterpreterFunction logE() {
		return DoubleInterpreterFunctionsImpl.LOG_E;
	}

	public static InterpreterFunction logEChecked() {
		return DoubleInterpreterFunctionsImpl.LOG_E_CHECKED;
	}

	public static InterpreterFunction log2() {
		return DoubleInterpreterFunctionsImpl.LOG_2;
	}

	public static InterpreterFunction log2Checked() {
		return DoubleInterpreterFunctionsImpl.LOG_2_CHECKED;
	}

	public static InterpreterFunction log10() {
		return DoubleInterpreterFunctionsImpl.LOG_10;
	}

	public static InterpreterFunction log10Checked() {
		return DoubleInterpreterFunctionsImpl.LOG_10_CHECKED;
	}

	public static InterpreterFunction log1p() {
		// Logarithm of the argument plus one; it is registered as log1p in the exp4j-like set
		// only.
		return DoubleInterpreterFunctionsImpl.LOG_1P;
	}

	public static InterpreterFunction log1pChecked() {
		return DoubleInterpreterFunctionsImpl.LOG_1P_CHECKED;
	}

	// Min & Max

	public static InterpreterFunction minimum() {
		// Follows Math.min: the result is NaN if either argument is NaN, and -0.0 counts as
		// smaller than 0.0.
		return DoubleInterpreterFunctionsImpl.MINIMUM;
	}

	public static InterpreterFunction maximum() {
		return DoubleInterpreterFunctionsImpl.MAXIMUM;
	}

}
