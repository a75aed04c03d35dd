package de.zenderen.flexp4j.core.api.ir;

import java.util.Arrays;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Describes functions so that an {@link IrValidator} can verify them.
 */
@Getter
@ToString
@RequiredArgsConstructor
public abstract class FunctionIrType {
	private final String name;

	/**
	 * Validates the inputs of this function.
	 *
	 * @param actualInputTypes the types of the inputs to this function's invocation
	 * @return the return type
	 * @throws FunctionIrTypeValidationException if the function's input types do not match
	 */
	public abstract IrType validateAndDetermineReturnType(IrType[] actualInputTypes) throws FunctionIrTypeValidationException;

	/**
	 * Fixed-arity signature with a fixed return type. Each actual input must be contained by the
	 * declared type at the same position, so a declared ANY accepts int32 but not void.
	 */
	public static FunctionIrType simple(String name, IrType[] inputTypes, IrType returnType) {
		return new FunctionIrType(name) {
			@Override
			public IrType validateAndDetermineReturnType(IrType[] actualInputTypes) throws FunctionIrTypeValidationException {
				if (areInputsValid(actualInputTypes)) {
					return returnType;
				}

				// Lists expected and actual type names, e.g. "Expected (int32), got (bool)."
				throw new FunctionIrTypeValidationException(
						"Invalid input types for function " + name + ". Expected ("
								+ Arrays.stream(inputTypes)
										.map(IrType::name)
										.collect(Collectors.joining(", "))
								+ "), got ("
								+ Arrays.stream(actualInputTypes)
										.map(IrType::name)
										.collect(Collectors.joining(", "))
								+ ")."
				);
			}

			private boolean areInputsValid(IrType[] actualInputTypes) {
				// Arity is checked first, so mismatched lengths never reach the element-wise loop.
				if (actualInputTypes.length != inputTypes.length) {
					return false;
				}
				for (int i = 0; i < inputTypes.length; i++) {
					if (!inputTypes[i].containsType(actualInputTypes[i])) {
						return false;
					}
				}
				return true;
			}
		};
	}
}
