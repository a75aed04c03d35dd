/*
 * Holds every double function as a shared constant. Each constant is an anonymous subclass of the
 * unary or binary base class that overrides only the primitive execute method. Operations with a
 * restricted domain come in pairs. The plain one returns whatever IEEE 754 arithmetic or
 * java.lang.Math gives, such as NaN or an infinity. The +checked one tests its input first and
 * throws ArithmeticException. Every name passed to a constructor starts with double/, and checked
 * variants end with +checked.
 */
package de.zenderen.flexp4j.interpreter.lib._double.impl;

import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction;

public class DoubleInterpreterFunctionsImpl {
	/**
	 * Negating 0.0 yields -0.0, which compares equal to 0.0 but divides into -Infinity.
	 */
	public static final InterpreterFunction NEGATE =
			new UnaryDoubleInterpreterFunction("double/negate") {
				@Override
				protected double execute(double a) {
					return -a;
				}
			};

	public static final InterpreterFunction ADD =
			new BinaryDoubleInterpreterFunction("double/add") {
				@Override
				protected double execute(double a, double b) {
					return a + b;
				}
			};

	public static final InterpreterFunction SUBTRACT =
			new BinaryDoubleInterpreterFunction("double/subtract") {
				@Override
				protected double execute(double a, double b) {
					return a - b;
				}
			};

	public static final InterpreterFunction MULTIPLY =
			new BinaryDoubleInterpreterFunction("double/multiply") {
				@Override
				protected double execute(double a, double b) {
					return a * b;
				}
			};

	public static final InterpreterFunction DIVIDE_CHECKED =
			new BinaryDoubleInterpreterFunction("double/divide+checked") {
				@Override
				protected double execute(double a, double b) {
					// b == 0 is true for both 0.0 and -0.0, so either zero throws; NaN compares
					// false and passes through to give NaN.
					if (b == 0) {
						throw new ArithmeticException("Division by zero");
					}
					return a / b;
				}
			};

	public static final InterpreterFunction DIVIDE =
			new BinaryDoubleInterpreterFunction("double/divide") {
				@Override
				protected double execute(double a, double b) {
					// No check here: 5 / 0.0 is Infinity and 0 / 0.0 is NaN.
					return a / b;
				}
			};

	public static final InterpreterFunction MODULO_CHECKED =
			new BinaryDoubleInterpreterFunction("double/modulo+checked") {
				@Override
				protected double execute(double a, double b) {
					if (b == 0) {
						throw new ArithmeticException("Modulo by zero");
					}
					// Java's floating remainder truncates toward zero, so 7.5 % 2 is 1.5 and -7.5
					// % 2 is -1.5.
					return a % b;
				}
			};

	public static final InterpreterFunction MODULO =
			new BinaryDoubleInterpreterFunction("double/modulo") {
				@Override
				protected double execute(double a, double b) {
					// Any value modulo 0 is NaN here instead of an exception.
					return a % b;
				}
			};

	public static final InterpreterFunction FLOOR =
			new UnaryDoubleInterpreterFunction("double/floor") {
				@Override
				protected double execute(double number) {
					return Math.floor(number);
				}
			};

	public static final InterpreterFunction CEILING =
			new UnaryDoubleInterpreterFunction("double/ceiling") {
				@Override
				protected double execute(double number) {
					return Math.ceil(number);
				}
			};

	public static final InterpreterFunction ABSOLUTE =
			new UnaryDoubleInterpreterFunction("double/absolute") {
				@Override
				protected double execute(double number) {
					return Math.abs(number);
				}
			};

	public static final InterpreterFunction SIGNUM =
			new UnaryDoubleInterpreterFunction("double/signum") {
				@Override
				protected double execute(double number) {
					// Returns -1.0, 0.0 or 1.0, but a zero or NaN argument comes back unchanged,
					// so -0.0 stays -0.0.
					return Math.signum(number);
				}
			};

	public static final InterpreterFunction POWER =
			new BinaryDoubleInterpreterFunction("double/power") {
				@Override
				protected double execute(double a, double b) {
					// Math.pow(-8, 1.0 / 3) is NaN because a negative base needs an integer
					// exponent; CUBE_ROOT covers that case.
					return Math.pow(a, b);
				}
			};

	public static final InterpreterFunction POWER_E =
			new UnaryDoubleInterpreterFunction("double/powerE") {
				@Override
				protected double execute(double number) {
					return Math.exp(number);
				}
			};

	public static final InterpreterFunction POWER_E_PLUS_ONE =
			new UnaryDoubleInterpreterFunction("double/powerEPlusOne") {
				@Override
				protected double execute(double number) {
					// Adds one to e raised to the argument, so 0 gives 2.0 and 1 gives about
					// 3.718.
					return Math.exp(number) + 1;
				}
			};

	public static final InterpreterFunction SQUARE_ROOT_CHECKED =
			new UnaryDoubleInterpreterFunction("double/squareRoot+checked") {
				@Override
				protected double execute(double number) {
					// The < 0 test lets -0.0 through, and Math.sqrt(-0.0) is -0.0; a negative
					// number such as -4 throws instead of giving NaN.
					if (number < 0) {
						throw new ArithmeticException("Square root of negative number");
					}
					return Math.sqrt(number);
				}
			};

	public static final InterpreterFunction SQUARE_ROOT =
			new UnaryDoubleInterpreterFunction("double/squareRoot") {
				@Override
				protected double execute(double number) {
					return Math.sqrt(number);
				}
			};

	public static final InterpreterFunction CUBE_ROOT =
			new UnaryDoubleInterpreterFunction("double/cubeRoot") {
				@Override
				protected double execute(double number) {
					// Accepts negative input, unlike POWER with exponent 1/3: cbrt(-8) is -2.0.
					return Math.cbrt(number);
				}
			};

	public static final InterpreterFunction SINE =
			new UnaryDoubleInterpreterFunction("double/sine") {
				@Override
				protected double execute(double number) {
					return Math.sin(number);
				}
			};

	public static final InterpreterFunction ARCSINE_CHECKED =
			new UnaryDoubleInterpreterFunction("double/arcsine+checked") {
				@Override
				protected double execute(double number) {
					// The bounds are inclusive, so -1 and 1 pass and give -π/2 and π/2.
					if (number < -1 || number > 1) {
						throw new ArithmeticException("Arcsine of number outside of [-1, 1]");
					}
					return Math.asin(number);
				}
			};

	public static final InterpreterFunction ARCSINE =
			new UnaryDoubleInterpreterFunction("double/arcsine") {
				@Override
				protected double execute(double number) {
					// Outside [-1, 1], e.g. for 2, Math.asin returns NaN.
					return Math.asin(number);
				}
			};

	public static final InterpreterFunction HYPERBOLIC_SINE =
			new UnaryDoubleInterpreterFunction("double/hyperbolicSine") {
				@Override
				protected double execute(double number) {
					return Math.sinh(number);
				}
			};

	public static final InterpreterFunction COSINE =
			new UnaryDoubleInterpreterFunction("double/cosine") {
				@Override
				protected double execute(double number) {
					return Math.cos(number);
				}
			};

	public static final InterpreterFunction ARCCOSINE_CHECKED =
			new UnaryDoubleInterpreterFunction("double/arccosine+checked") {
				@Override
				protected double execute(double number) {
					if (number < -1 || number > 1) {
						throw new ArithmeticException("Arccosine of number outside of [-1, 1]");
					}
					return Math.acos(number);
				}
			};

	public static final InterpreterFunction ARCCOSINE =
			new UnaryDoubleInterpreterFunction("double/arccosine") {
				@Override
				protected double execute(double number) {
					return Math.acos(number);
				}
			};

	public static final InterpreterFunction HYPERBOLIC_COSINE =
			new UnaryDoubleInterpreterFunction("double/hyperbolicCosine") {
				@Override
				protected double execute(double number) {
					return Math.cosh(number);
				}
			};

	public static final InterpreterFunction TANGENT =
			new UnaryDoubleInterpreterFunction("double/tangent") {
				@Override
				protected double execute(double number) {
					return Math.tan(number);
				}
			};

	public static final InterpreterFunction ARCTANGENT =
			new UnaryDoubleInterpreterFunction("double/arctangent") {
				@Override
				protected double execute(double number) {
					return Math.atan(number);
				}
			};

	public static final InterpreterFunction HYPERBOLIC_TANGENT =
			new UnaryDoubleInterpreterFunction("double/hyperbolicTangent") {
				@Override
				protected double execute(double number) {
					return Math.tanh(number);
				}
			};

	public static final InterpreterFunction COTANGENT_CHECKED =
			new UnaryDoubleInterpreterFunction("double/cotangent+checked") {
				@Override
				protected double execute(double number) {
					// tan(0) is exactly 0.0 and throws, while tan(π/2) in double is a large finite
					// value, so it does not throw and gives a tiny result.
					double tangent = Math.tan(number);
					if (tangent == 0) {
						throw new ArithmeticException("Division by zero in cotangent");
					}
					return 1 / tangent;
				}
			};

	public static final InterpreterFunction COTANGENT =
			new UnaryDoubleInterpreterFunction("double/cotangent") {
				@Override
				protected double execute(double number) {
					// At 0 this is 1 / 0.0, which is Infinity; at -0.0 it is -Infinity.
					return 1 / Math.tan(number);
				}
			};

	public static final InterpreterFunction LOG_BASE_CHECKED =
			new BinaryDoubleInterpreterFunction("double/log/base+checked") {
				@Override
				protected double execute(double base, double number) {
					if (base <= 0) {
						throw new ArithmeticException("Logarithm with non-positive base");
					}
					if (number <= 0) {
						throw new ArithmeticException("Logarithm of non-positive number");
					}
					// Change of base: ln(number) / ln(base), so base 2 and number 8 give about 3.
					return Math.log(number) / Math.log(base);
				}
			};

	public static final InterpreterFunction LOG_BASE =
			new BinaryDoubleInterpreterFunction("double/log/base") {
				@Override
				protected double execute(double base, double number) {
					// With no checks, a negative input to either logarithm gives NaN, and a zero
					// number makes the numerator -Infinity.
					return Math.log(number) / Math.log(base);
				}
			};

	public static final InterpreterFunction LOG_E_CHECKED =
			new UnaryDoubleInterpreterFunction("double/log/e+checked") {
				@Override
				protected double execute(double number) {
					// Zero is rejected along with negatives, since Math.log(0) would be -Infinity.
					if (number <= 0) {
						throw new ArithmeticException("Logarithm of non-positive number");
					}
					return Math.log(number);
				}
			};

	public static final InterpreterFunction LOG_E =
			new UnaryDoubleInterpreterFunction("double/log/e") {
				@Override
				protected double execute(double number) {
					return Math.log(number);
				}
			};

	public static final InterpreterFunction LOG_2_CHECKED =
			new UnaryDoubleInterpreterFunction("double/log/2+checked") {
				@Override
				protected double execute(double number) {
					if (number <= 0) {
						throw new ArithmeticException("Logarithm of non-positive number");
					}
					// Base 2 uses the same change-of-base quotient, e.g. 1024 gives about 10.
					return Math.log(number) / Math.log(2);
				}
			};

	public static final InterpreterFunction LOG_2 =
			new UnaryDoubleInterpreterFunction("double/log/2") {
				@Override
				protected double execute(double number) {
					return Math.log(number) / Math.log(2);
				}
			};

	public static final InterpreterFunction LOG_10_CHECKED =
			new UnaryDoubleInterpreterFunction("double/log/10+checked") {
				@Override
				protected double execute(double number) {
					if (number <= 0) {
						throw new ArithmeticException("Logarithm of non-positive number");
					}
					return Math.log(number) / Math.log(10);
				}
			};

	public static final InterpreterFunction LOG_10 =
			new UnaryDoubleInterpreterFunction("double/log/10") {
				@Override
				protected double execute(double number) {
					// Math.log(0) is -Infinity and the division keeps it, so 0 gives -Infinity;
					// negatives give NaN.
					return Math.log(number) / Math.log(10);
				}
			};

	public static final InterpreterFunction LOG_1P_CHECKED =
			new UnaryDoubleInterpreterFunction("double/log/1p+checked") {
				@Override
				protected double execute(double number) {
					// log1p takes the logarithm of (number + 1)
					if (number <= -1) {
						// The bound is -1 because that argument makes the logarithm's input 0.
						throw new ArithmeticException("Logarithm of non-positive number");
					}
					// Math.log1p stays accurate for arguments near zero, where computing
					// Math.log(1 + number) would lose precision.
					return Math.log1p(number);
				}
			};

	public static final InterpreterFunction LOG_1P =
			new UnaryDoubleInterpreterFunction("double/log/1p") {
				@Override
				protected double execute(double number) {
					return Math.log1p(number);
				}
			};

	public static final InterpreterFunction MINIMUM =
			new BinaryDoubleInterpreterFunction("double/minimum") {
				@Override
				protected double execute(double a, double b) {
					// NaN in either position gives NaN, and min(0.0, -0.0) is -0.0.
					return Math.min(a, b);
				}
			};

	public static final InterpreterFunction MAXIMUM =
			new BinaryDoubleInterpreterFunction("double/maximum") {
				@Override
				protected double execute(double a, double b) {
					// max(0.0, -0.0) is 0.0, and NaN propagates as in MINIMUM.
					return Math.max(a, b);
				}
			};
}
