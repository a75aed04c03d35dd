/*
 * Checked exception signalling that actual function input types don't match the declaration.
 */
package de.zenderen.flexp4j.core.api.ir;

public class FunctionIrTypeValidationException extends Exception {
	public FunctionIrTypeValidationException(String message) {
		super(message);
	}

	public FunctionIrTypeValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
