/*
 * Checks the two preset registries of DoubleInterpreterFunctions, which names and operator IR
 * types each holds and that each is frozen. It then checks how the functions convert numeric
 * arguments to double, which checked variants throw ArithmeticException on domain errors, and how
 * the IR type of such a function works with IrValidator.
 */
package de.zenderen.flexp4j.interpreter.lib._double.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.zenderen.flexp4j.core.api.Flexp4jException;
import de.zenderen.flexp4j.core.api.TokenSource;
import de.zenderen.flexp4j.core.api.ir.IrType;
import de.zenderen.flexp4j.core.api.ir.IrValidator;
import de.zenderen.flexp4j.core.api.ir.token.FixedTypeProducerIrToken;
import de.zenderen.flexp4j.core.api.ir.token.FunctionIrToken;
import de.zenderen.flexp4j.core.api.ir.token.IrToken;
import de.zenderen.flexp4j.core.api.ir.token.PushIrToken;
import de.zenderen.flexp4j.core.api.ir.token.StackInfoIrToken;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunctions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DoubleInterpreterFunctionsTest {
	/**
	 * Both presets must hold these operators by IR type, and assertSame shows the factory methods
	 * hand out the very instances the presets register.
	 */
	private static final List<InterpreterFunction> OPERATORS = Arrays.asList(DoubleInterpreterFunctions.negate(),
			DoubleInterpreterFunctions.add(), DoubleInterpreterFunctions.subtract(), DoubleInterpreterFunctions.multiply());

	private static Object execute(InterpreterFunction function, Object... arguments) {
		return function.execute(arguments).value();
	}

	/**
	 * Asserts that every space-separated name resolves and that each operator in OPERATORS is
	 * found by its IR type. It also asserts that both register methods throw IllegalStateException
	 * because the registry is frozen.
	 */
	private static void assertFrozenWithNames(InterpreterFunctions functions, String names) {
		for (String name : names.split(" ")) {
			assertNotNull(functions.get(name), name);
		}
		for (InterpreterFunction operator : OPERATORS) {
			assertSame(operator, functions.get(operator.irType()));
		}
		assertThrows(IllegalStateException.class, () -> functions.register("plus", DoubleInterpreterFunctions.add()));
		assertThrows(IllegalStateException.class, () -> functions.registerWithoutName(DoubleInterpreterFunctions.add()));
	}

	@Test
	void defaultFunctionsAreFoundByNameOrIrType() {
		InterpreterFunctions functions = DoubleInterpreterFunctions.defaultFunctions();
		assertFrozenWithNames(functions, "floor ceil abs sign power sqrt cbrt sin asin sinh cos acos cosh tan atan tanh cot"
				+ " log log2 log10 min max");
		// sqrt takes the Integer 16 and returns the Double 4.0.
		assertEquals(4.0, execute(functions.get("sqrt"), 16));
		// Division and modulo in the default preset follow double arithmetic, so 1 / 0 gives
		// positive infinity and 1 % 0 gives NaN instead of throwing.
		assertEquals(Double.POSITIVE_INFINITY, execute(functions.get(DoubleInterpreterFunctions.divide().irType()), 1, 0));
		assertEquals(Double.NaN, execute(functions.get(DoubleInterpreterFunctions.modulo().irType()), 1, 0));
		// pow is not a default name, since the default preset uses power and sign instead.
		assertNull(functions.get("pow"));
	}

	@Test
	void exp4jLikeFunctionsUseTheirNamesAndCheckedOperators() {
		// The exp4j-like preset uses signum and pow, adds exp, expm1 and log1p, and registers
		// checked divide and modulo in place of the plain ones.
		InterpreterFunctions functions = DoubleInterpreterFunctions.exp4jLikeFunctions();
		assertFrozenWithNames(functions, "floor ceil abs signum pow exp expm1 sqrt cbrt sin asin sinh cos acos cosh tan atan"
				+ " tanh cot log log2 log10 log1p min max");
		assertNull(functions.get(DoubleInterpreterFunctions.divide().irType()));
		// Checked divide and modulo throw ArithmeticException for a zero divisor, and cot of 0
		// throws as well.
		assertThrows(ArithmeticException.class,
				() -> execute(functions.get(DoubleInterpreterFunctions.divideChecked().irType()), 1, 0));
		assertThrows(ArithmeticException.class,
				() -> execute(functions.get(DoubleInterpreterFunctions.moduloChecked().irType()), 1, 0));
		assertThrows(ArithmeticException.class, () -> execute(functions.get("cot"), 0));
		assertNull(functions.get("sign"));
	}

	@Test
	void functionsExecuteOnAnyNumbers() {
		// Arguments of any Number type are converted, so Integer 2 plus Float 3.5 gives 5.5, and
		// logBase with base Long 2 and value 8 gives 3.0.
		assertEquals(5.5, execute(DoubleInterpreterFunctions.add(), 2, 3.5f));
		assertEquals(3.0, execute(DoubleInterpreterFunctions.logBase(), 2L, 8));
		// A wrong argument count, a non-number such as the String "2", or a null argument each
		// throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> execute(DoubleInterpreterFunctions.add(), 1));
		assertThrows(IllegalArgumentException.class, () -> execute(DoubleInterpreterFunctions.add(), 1, "2"));
		assertThrows(IllegalArgumentException.class, () -> execute(DoubleInterpreterFunctions.sine(), 1, 2));
		assertThrows(IllegalArgumentException.class, () -> execute(DoubleInterpreterFunctions.sine(), (Object) null));
	}

	@Test
	void checkedFunctionsRejectTheirDomainErrors() {
		// logBaseChecked rejects a base of 0 or a value of 0 yet still computes base 2 of 8 as
		// 3.0. The other checked functions throw outside their domain, such as sqrt of -1, asin of
		// 1.5 or log1p of -1.
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.logBaseChecked(), 0, 8));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.logBaseChecked(), 2, 0));
		assertEquals(3.0, execute(DoubleInterpreterFunctions.logBaseChecked(), 2, 8));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.squareRootChecked(), -1));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.arcsineChecked(), 1.5));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.arccosineChecked(), -1.5));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.logEChecked(), 0));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.log2Checked(), -2));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.log10Checked(), 0));
		assertThrows(ArithmeticException.class, () -> execute(DoubleInterpreterFunctions.log1pChecked(), -1));
	}

	@Test
	void irTypeValidatesNumberInputs() {
		FunctionIrToken maximum = new FunctionIrToken(DoubleInterpreterFunctions.maximum().irType(), 2, 2, 3);
		IrToken[] tokens = { new FixedTypeProducerIrToken(IrType.NUMBER_INTEGRAL_64, 0, 1), new PushIrToken(1, 2),
				new FixedTypeProducerIrToken(IrType.NUMBER_FLOATING_POINT_32, 3, 4), maximum };
		IrValidator validator = IrValidator.builder().emitEndOfStreamStackInfo(true).build();
		List<IrToken> validated = validator.transform(TokenSource.ofIterable(Arrays.asList(tokens)))
				.intoStream().collect(Collectors.toList());
		// maximum of an int64 and a float32 validates and leaves one float64, its return type, on
		// the stack.
		assertEquals(Collections.singletonList(IrType.NUMBER_FLOATING_POINT_64), ((StackInfoIrToken) validated.get(4)).types());

		// Swapping the first input for a boolean makes validation fail at the maximum token's
		// range 2 to 3, and count drives the stream so the fault is thrown inside the lambda.
		tokens[0] = new FixedTypeProducerIrToken(IrType.BOOLEAN, 0, 1);
		Flexp4jException e = assertThrows(Flexp4jException.class,
				() -> validator.transform(TokenSource.ofIterable(Arrays.asList(tokens))).intoStream().count());
		assertEquals(Flexp4jException.Range.of(2, 3), e.range());
	}
}
