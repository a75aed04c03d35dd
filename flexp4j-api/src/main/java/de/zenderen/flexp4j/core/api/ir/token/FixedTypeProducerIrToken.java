package de.zenderen.flexp4j.core.api.ir.token;

import de.zenderen.flexp4j.core.api.ir.IrType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Produces a value of a fixed type, such as a literal, into the current slot of the stack.
 */
@Getter
@ToString
@RequiredArgsConstructor
public class FixedTypeProducerIrToken implements IrToken {
	/**
	 * Field names matter: the generated fluent getters sourceStart() and sourceEnd() implement
	 * Token.
	 */
	private final IrType type;
	private final int sourceStart;
	private final int sourceEnd;
}
