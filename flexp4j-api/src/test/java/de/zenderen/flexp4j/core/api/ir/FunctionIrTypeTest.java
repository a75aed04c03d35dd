/*
 * Checks that a simple FunctionIrType accepts inputs contained in its declared input types and
 * returns its declared return type, and how IrType.containsType answers for built-in groups and
 * for a combined type.
 */
package de.zenderen.flexp4j.core.api.ir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FunctionIrTypeTest {
	private static final IrType FLOAT_64 = IrType.NUMBER_FLOATING_POINT_64;

	@Test
	void simpleFunctionChecksItsInputs() throws FunctionIrTypeValidationException {
		FunctionIrType max = FunctionIrType.simple("max", new IrType[] { IrType.NUMBER_JAVA, IrType.NUMBER_JAVA }, FLOAT_64);
		// Integral 32 and float64 both fall within number/java, so validation passes and yields
		// the declared float64 return type rather than an input type.
		assertSame(FLOAT_64, max.validateAndDetermineReturnType(new IrType[] { IrType.NUMBER_INTEGRAL_32, FLOAT_64 }));

		FunctionIrTypeValidationException e = assertThrows(FunctionIrTypeValidationException.class,
				() -> max.validateAndDetermineReturnType(new IrType[] { IrType.BOOLEAN, FLOAT_64 }));
		assertEquals("Invalid input types for function max. Expected (number/java, number/java), got (bool, float64).",
				e.getMessage());
		// A single input against two declared inputs is rejected too, so the input count must
		// match.
		assertThrows(FunctionIrTypeValidationException.class,
				() -> max.validateAndDetermineReturnType(new IrType[] { FLOAT_64 }));
	}

	@Test
	void containsTypeFollowsTheGroups() {
		assertTrue(IrType.ANY.containsType(IrType.BOOLEAN));
		// ANY contains boolean yet does not contain VOID.
		assertFalse(IrType.ANY.containsType(IrType.VOID));
		assertFalse(IrType.BOOLEAN.containsType(IrType.NUMBER_INTEGRAL_8));
		assertTrue(IrType.NUMBER_JAVA.containsType(IrType.NUMBER_INTEGRAL_BIG));
		// number/java holds the big integral and Java floating point types but not float16, and
		// the Java floating point group does not hold the wider floating point group.
		assertFalse(IrType.NUMBER_JAVA.containsType(IrType.NUMBER_FLOATING_POINT_16));
		assertTrue(IrType.NUMBER_JAVA.containsType(IrType.NUMBER_FLOATING_POINT_JAVA));
		assertFalse(IrType.NUMBER_FLOATING_POINT_JAVA.containsType(IrType.NUMBER_FLOATING_POINT));

		// A combined type contains itself and every member of each type it joins, but nothing
		// outside them.
		IrType boolOrInt = IrType.combine("boolOrInt", IrType.BOOLEAN, IrType.NUMBER_INTEGRAL);
		assertTrue(boolOrInt.containsType(boolOrInt));
		assertTrue(boolOrInt.containsType(IrType.NUMBER_INTEGRAL_64));
		assertFalse(boolOrInt.containsType(FLOAT_64));
	}
}
