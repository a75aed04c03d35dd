package de.zenderen.flexp4j.core.api.ir.token;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Pushes the current value onto the stack and opens a new, void slot for the next value.
 */
@Getter
@ToString
@RequiredArgsConstructor
public class PushIrToken implements IrToken {
	/**
	 * A push as first token, or right after another push, is rejected.
	 */
	private final int sourceStart;
	private final int sourceEnd;
}
