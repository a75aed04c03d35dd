package de.zenderen.flexp4j.core.api.ir.token;

import de.zenderen.flexp4j.core.api.ir.IrType;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Tells the types of the values on the stack at a position of the expression input.
 */
@Getter
@ToString
@RequiredArgsConstructor
public class StackInfoIrToken implements IrToken {
	private final List<IrType> types;
	private final int position;

	/**
	 * Start and end are both the position, so a fault here is reported as Range.of(position,
	 * position).
	 */
	@Override
	public int sourceStart() {
		return position;
	}

	@Override
	public int sourceEnd() {
		return position;
	}
}
