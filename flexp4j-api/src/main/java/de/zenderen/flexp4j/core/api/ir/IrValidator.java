/*
 * Transformer that passes IR tokens through unchanged while simulating a stack of value types, and
 * throws a Flexp4jException carrying the offending token's range when the stream is ill-formed.
 * Producers fill the stack, push tokens open a VOID slot above a non-void value, and functions
 * replace their inputs with their return type. At the end of input, at most one entry may remain.
 * Optionally, one StackInfoIrToken listing the remaining types is emitted before null. The stack
 * and position state live in each returned source, so every transform call starts fresh.
 */
package de.zenderen.flexp4j.core.api.ir;

import de.zenderen.flexp4j.core.api.Flexp4jException;
import de.zenderen.flexp4j.core.api.TokenSource;
import de.zenderen.flexp4j.core.api.ir.token.FixedTypeProducerIrToken;
import de.zenderen.flexp4j.core.api.ir.token.FunctionIrToken;
import de.zenderen.flexp4j.core.api.ir.token.IrToken;
import de.zenderen.flexp4j.core.api.ir.token.PushIrToken;
import de.zenderen.flexp4j.core.api.ir.token.StackInfoIrToken;
import de.zenderen.flexp4j.core.api.token.Token;
import de.zenderen.flexp4j.core.api.transformer.TokenTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Value;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.Nullable;

/**
 * Validates an IR token stream and ensures consistency.
 * If there are no issues with it after being fully transformed, the statement is guaranteed to be correct.
 */
@Builder(builderClassName = "Builder")
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class IrValidator implements TokenTransformer<Token, IrToken> {
	/**
	 * When true, the source returns one extra StackInfoIrToken after the input runs out, and only
	 * then returns null.
	 */
	@ApiStatus.Experimental
	private boolean emitEndOfStreamStackInfo;

	@Override
	public TokenSource<IrToken> transform(TokenSource<? extends Token> source) throws Flexp4jException {
		return new TokenSource<IrToken>() {
			// VOID entries are placeholders added by push tokens; a fixed-type producer then
			// replaces the placeholder.
			private final List<StackEntry> stack = new ArrayList<>();
			// The furthest sourceEnd of any accepted token. It is the point range for
			// end-of-stream errors and the position of the stack info token.
			private int maxPos;
			// Limits the stack info token to one. The end-of-stream check still runs again on
			// every later call.
			private boolean emittedEndOfStreamStackInfo;

			@Override
			public @Nullable IrToken nextToken() {
				@Nullable Token token = source.nextToken();
				if (token == null) {
					validateEndOfStream();
					if (emitEndOfStreamStackInfo && !emittedEndOfStreamStackInfo) {
						emittedEndOfStreamStackInfo = true;
						return createEndOfStreamStackInfo();
					}

					return null;
				}

				// Non-IR tokens are rejected here, so the loose input type of transform is
				// narrowed before any simulation.
				if (!(token instanceof IrToken)) {
					throw new Flexp4jException(
							"Expected IrToken, got " + token,
							Flexp4jException.Range.of(token.sourceStart(), token.sourceEnd())
					);
				}

				if (token instanceof FunctionIrToken) {
					validateAndSimulateFunction((FunctionIrToken) token);
				} else if (token instanceof PushIrToken) {
					// A push needs a non-void current value. For example, [int32] becomes [int32,
					// void], while an empty stack or a VOID top throws.
					if (stack.isEmpty()) {
						throw new Flexp4jException(
								"Unexpected push entry when stack is empty. There should be a non-void value preceding.",
								Flexp4jException.Range.of(token.sourceStart(), token.sourceEnd())
						);
					}
					if (stack.get(stack.size() - 1).type() == IrType.VOID) {
						throw new Flexp4jException(
								"Unexpected push entry when current value is void. There should be a non-void value preceding.",
								Flexp4jException.Range.of(token.sourceStart(), token.sourceEnd())
						);
					}
					stack.add(new StackEntry(IrType.VOID, (IrToken) token));
				} else if (token instanceof FixedTypeProducerIrToken) {
					FixedTypeProducerIrToken producerToken = (FixedTypeProducerIrToken) token;
					// The top entry must be a VOID placeholder, which is replaced by the producer.
					// For example, [int32, void] plus an int32 producer gives [int32, int32]. On
					// an empty stack the entry is simply appended.
					if (!stack.isEmpty()) {
						StackEntry lastStackEntry = stack.remove(stack.size() - 1);
						if (lastStackEntry.type() != IrType.VOID) {
							throw new Flexp4jException(
									"Tried setting non-void type '" + producerToken.type().name()
											+ "' on the stack while there is already a current value of type '"
											+ lastStackEntry.type().name() + "'.",
									Flexp4jException.Range.of(token.sourceStart(), token.sourceEnd())
							);
						}
					}
					stack.add(new StackEntry(producerToken.type(), producerToken));
				} else {
					throw new Flexp4jException(
							"Encountered unsupported token type in " + IrValidator.this.getClass().getSimpleName() + ": " + token,
							Flexp4jException.Range.of(token.sourceStart(), token.sourceEnd())
					);
				}

				// This is updated only after a token passes validation, so error positions reflect
				// the last accepted token.
				maxPos = Math.max(maxPos, token.sourceEnd());

				return (IrToken) token;
			}

			private void validateEndOfStream() {
				// Zero or one entries are accepted. For example, [int32, int32] left without a
				// combining function fails here.
				if (stack.size() > 1) {
					throw new Flexp4jException(
							"Reached end of stream with " + stack.size() + " values on the stack. "
									+ "Expected either void or a a single non-void value. "
									+ "Current stack:\n"
									+ stack.stream().map(entry -> entry.type().name()).collect(Collectors.joining("\n")),
							Flexp4jException.Range.point(maxPos)
					);
				}
			}

			private StackInfoIrToken createEndOfStreamStackInfo() {
				return new StackInfoIrToken(
						stack.stream().map(StackEntry::type).collect(Collectors.toList()),
						maxPos
				);
			}

			// Takes the top inputCount entries as inputs, oldest first, validates them against the
			// function type, and replaces them with one entry holding the return type. For
			// example, [int32, int32] with inputCount 2 becomes [returnType].
			private void validateAndSimulateFunction(FunctionIrToken functionToken) {
				FunctionIrType functionType = functionToken.type();
				if (functionToken.inputCount() > stack.size()) {
					throw new Flexp4jException(
							"Internal error: Missing value for function invocation "
									+ functionType.name()
									+ ". Expected "
									+ functionToken.inputCount()
									+ " values, but only "
									+ stack.size()
									+ " are available.",
							Flexp4jException.Range.of(functionToken.sourceStart(), functionToken.sourceEnd())
					);
				}

				// subList is a view, so clearing it removes those entries from the stack. Clearing
				// happens only after validation succeeds, which leaves the stack untouched on
				// failure. With zero inputs the return entry is just appended.
				List<StackEntry> paramStackEntries = stack.subList(stack.size() - functionToken.inputCount(), stack.size());
				IrType[] inputTypes = paramStackEntries.stream().map(StackEntry::type)
						.toArray(IrType[]::new);
				try {
					IrType returnType = functionType.validateAndDetermineReturnType(inputTypes);
					paramStackEntries.clear();
					stack.add(new StackEntry(returnType, functionToken));
				} catch (FunctionIrTypeValidationException e) {
					// Wraps the checked validation error with the function token's range, keeping
					// it as the cause.
					throw new Flexp4jException(
							"Failed to validate invocation of function " + functionType.name() + ": " + e.getMessage(),
							e,
							Flexp4jException.Range.of(functionToken.sourceStart(), functionToken.sourceEnd())
					);
				}
			}
		};
	}

	@Value
	private static class StackEntry {
		/**
		 * The type the entry stands for. The token field records which IR token produced it.
		 */
		private IrType type;
		private IrToken token;
	}
}
