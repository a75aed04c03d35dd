/*
 * Checks how Flexp4jException words its message and draws carets under the input for a closed
 * range, a single point and a range open to the end of input.
 */
package de.zenderen.flexp4j.core.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.zenderen.flexp4j.core.api.Flexp4jException.Range;

import org.junit.jupiter.api.Test;

class Flexp4jExceptionTest {
	private static final String INPUT = "1 + abc";

	@Test
	void statesAndMarksTheRange() {
		Flexp4jException of = new Flexp4jException("Unknown name", Range.of(4, 7));
		assertEquals("Encountered exception at 4 to 7: Unknown name", of.getMessage());
		assertEquals("Unknown name", of.getRawMessage());
		// Range 4 to 7 covers "abc": four spaces, then one caret each for indexes 4, 5 and 6, so
		// the end is exclusive.
		assertEquals("1 + abc\n    ^^^", of.visualizeLocation(INPUT));

		Flexp4jException point = new Flexp4jException("Unexpected operator", Range.point(2));
		assertEquals("Encountered exception at 2: Unexpected operator", point.getMessage());
		assertEquals("1 + abc\n  ^", point.visualizeLocation(INPUT));

		Flexp4jException open = new Flexp4jException("Unexpected input", Range.open(2));
		assertEquals("Encountered exception at 2 until end of input: Unexpected input", open.getMessage());
		// An open range from 2 marks every index to the end, giving five carets.
		assertEquals("1 + abc\n  ^^^^^", open.visualizeLocation(INPUT));
	}
}
