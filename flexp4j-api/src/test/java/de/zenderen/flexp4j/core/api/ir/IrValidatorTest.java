/*
 * Checks that IrValidator passes a valid IR stream through unchanged, appends one stack info token
 * only when built to, and rejects each faulty stream with a Flexp4jException whose range is that
 * of the offending token.
 */
package de.zenderen.flexp4j.core.api.ir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.zenderen.flexp4j.core.api.Flexp4jException;
import de.zenderen.flexp4j.core.api.Flexp4jException.Range;
import de.zenderen.flexp4j.core.api.TokenSource;
import de.zenderen.flexp4j.core.api.ir.token.FixedTypeProducerIrToken;
import de.zenderen.flexp4j.core.api.ir.token.FunctionIrToken;
import de.zenderen.flexp4j.core.api.ir.token.IrToken;
import de.zenderen.flexp4j.core.api.ir.token.PushIrToken;
import de.zenderen.flexp4j.core.api.ir.token.StackInfoIrToken;
import de.zenderen.flexp4j.core.api.token.Token;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class IrValidatorTest {
	private static final FunctionIrType ADD = FunctionIrType.simple("add",
			new IrType[] { IrType.NUMBER_JAVA, IrType.NUMBER_JAVA }, IrType.NUMBER_FLOATING_POINT_64);

	/**
	 * Collects the whole output, so any fault in the stream is thrown from this call.
	 */
	private static List<IrToken> validate(IrValidator validator, Token... tokens) {
		return validator.transform(TokenSource.ofIterable(Arrays.asList(tokens))).intoStream().collect(Collectors.toList());
	}

	private static FixedTypeProducerIrToken number(int position) {
		return new FixedTypeProducerIrToken(IrType.NUMBER_INTEGRAL_32, position, position + 1);
	}

	/**
	 * Passes only if validation fails with exactly the given range.
	 */
	private static void assertRejected(Range range, Token... tokens) {
		Flexp4jException e = assertThrows(Flexp4jException.class, () -> validate(new IrValidator(), tokens));
		assertEquals(range, e.range());
	}

	@Test
	void passesValidTokensAndEmitsStackInfoWhenAsked() {
		// 2 + 3
		IrToken[] tokens = { number(0), new PushIrToken(2, 3), number(4), new FunctionIrToken(ADD, 2, 2, 3) };
		assertEquals(Arrays.asList(tokens), validate(new IrValidator(), tokens));

		// With stack info on, the four tokens are followed by one StackInfoIrToken, since add left
		// a single float64 and position 5 is where number(4) ends.
		List<IrToken> withInfo = validate(IrValidator.builder().emitEndOfStreamStackInfo(true).build(), tokens);
		assertEquals(Arrays.asList(tokens), withInfo.subList(0, 4));
		StackInfoIrToken info = (StackInfoIrToken) withInfo.get(4);
		assertEquals(Collections.singletonList(IrType.NUMBER_FLOATING_POINT_64), info.types());
		assertEquals(5, info.position());
	}

	@Test
	void rejectsFaultsWithTheTokensRange() {
		Token notIr = new Token() {
			@Override
			public int sourceStart() {
				return 3;
			}

			@Override
			public int sourceEnd() {
				return 5;
			}
		};
		// A token that is not an IR token at all is rejected at its own range.
		assertRejected(Range.of(3, 5), notIr);
		// A push before any value has nothing to push.
		assertRejected(Range.of(0, 1), new PushIrToken(0, 1));
		// The second push finds its slot still empty.
		assertRejected(Range.of(2, 3), number(0), new PushIrToken(1, 2), new PushIrToken(2, 3));
		// Two values in a row need a push between them.
		assertRejected(Range.of(2, 3), number(0), number(2));
		// add needs two inputs but finds only one on the stack.
		assertRejected(Range.of(1, 2), number(0), new FunctionIrToken(ADD, 2, 1, 2));
		// Ending with two values on the stack is reported at point 3, where the last token ends.
		assertRejected(Range.point(3), number(0), new PushIrToken(1, 2), number(2));
		// A StackInfoIrToken given as input is rejected as well.
		assertRejected(Range.of(4, 4), new StackInfoIrToken(Collections.emptyList(), 4));

		// A boolean fails add's input check, so the validator reports the function token's range
		// and keeps the FunctionIrTypeValidationException as the cause.
		Flexp4jException e = assertThrows(Flexp4jException.class, () -> validate(new IrValidator(),
				new FixedTypeProducerIrToken(IrType.BOOLEAN, 0, 4), new PushIrToken(5, 6), number(7),
				new FunctionIrToken(ADD, 2, 5, 6)));
		assertEquals(Range.of(5, 6), e.range());
		assertInstanceOf(FunctionIrTypeValidationException.class, e.getCause());
	}
}
