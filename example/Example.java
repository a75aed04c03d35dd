import de.zenderen.flexp4j.core.api.Flexp4jException;
import de.zenderen.flexp4j.core.api.TokenSource;
import de.zenderen.flexp4j.core.api.ir.IrType;
import de.zenderen.flexp4j.core.api.ir.IrValidator;
import de.zenderen.flexp4j.core.api.ir.token.FixedTypeProducerIrToken;
import de.zenderen.flexp4j.core.api.ir.token.FunctionIrToken;
import de.zenderen.flexp4j.core.api.ir.token.IrToken;
import de.zenderen.flexp4j.core.api.ir.token.PushIrToken;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunction;
import de.zenderen.flexp4j.interpreter.api.function.InterpreterFunctions;
import de.zenderen.flexp4j.interpreter.lib._double.api.DoubleInterpreterFunctions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Validates and evaluates {@code sqrt(16) + 2} with the default double functions, then shows a faulty stream.
 */
public class Example {
	public static void main(String[] args) {
		InterpreterFunctions functions = DoubleInterpreterFunctions.defaultFunctions();
		InterpreterFunction sqrt = functions.get("sqrt");
		InterpreterFunction add = functions.get(DoubleInterpreterFunctions.add().irType());

		// sqrt(16) + 2: the IR puts each input on the stack before the function that takes it
		String expression = "sqrt(16) + 2";
		List<IrToken> tokens = Arrays.asList(
				new FixedTypeProducerIrToken(IrType.NUMBER_INTEGRAL_32, 5, 7),
				new FunctionIrToken(sqrt.irType(), 1, 0, 4),
				new PushIrToken(9, 10),
				new FixedTypeProducerIrToken(IrType.NUMBER_INTEGRAL_32, 11, 12),
				new FunctionIrToken(add.irType(), 2, 9, 10)
		);
		IrValidator validator = IrValidator.builder().emitEndOfStreamStackInfo(true).build();
		validator.transform(TokenSource.ofIterable(tokens)).intoStream().forEach(System.out::println);

		Object root = sqrt.execute(new Object[] { 16 }).value();
		Object result = add.execute(new Object[] { root, 2 }).value();
		System.out.println(expression + " = " + result);

		// "+ 2" starts with a push, but there is no value on the stack yet
		String faulty = "+ 2";
		try {
			new IrValidator().transform(TokenSource.ofIterable(Collections.singletonList(new PushIrToken(0, 1))))
					.intoStream().forEach(System.out::println);
		} catch (Flexp4jException e) {
			System.out.println(e.getMessage());
			System.out.println(e.visualizeLocation(faulty));
		}
	}
}
