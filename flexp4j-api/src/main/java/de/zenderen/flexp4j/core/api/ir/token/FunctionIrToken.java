package de.zenderen.flexp4j.core.api.ir.token;

import de.zenderen.flexp4j.core.api.ir.FunctionIrType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Invokes a function with the top {@code inputCount} values of the stack, which it replaces by its return value.
 */
@Getter
@ToString
@RequiredArgsConstructor
public class FunctionIrToken implements IrToken {
	private final FunctionIrType type;
	/**
	 * How many top stack values the call consumes; with fewer on the stack, validation rejects
	 * this token.
	 */
	private final int inputCount;
	private final int sourceStart;
	private final int sourceEnd;
}
