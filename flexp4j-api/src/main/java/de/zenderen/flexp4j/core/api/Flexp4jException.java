/*
 * Runtime exception that ties an error message to a Range in the expression input. getMessage
 * prefixes the formatted range, getRawMessage returns the message without the prefix, and
 * visualizeLocation draws carets under the input. A Range is built only through its static
 * factories, and a null end means the range runs until the end of the input.
 */
package de.zenderen.flexp4j.core.api;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.Nullable;

@Getter
public class Flexp4jException extends RuntimeException {
	private final Range range;

	@ApiStatus.Internal
	public Flexp4jException(Throwable cause, Range range) {
		super(cause);
		this.range = range;
	}

	@ApiStatus.Internal
	public Flexp4jException(String message, Throwable cause, Range range) {
		super(message, cause);
		this.range = range;
	}

	@ApiStatus.Internal
	public Flexp4jException(String message, Range range) {
		super(message);
		this.range = range;
	}

	/**
	 * Returns the message without any additional information added.
	 *
	 * @return the raw message which was also passed on construction
	 */
	public String getRawMessage() {
		return super.getMessage();
	}

	@Override
	public String getMessage() {
		// For example, Range.of(3, 7) with message "bad" gives "Encountered exception at 3 to 7:
		// bad", and a point range at 3 gives "at 3: bad".
		return "Encountered exception at " + range.format() + ": " + super.getMessage();
	}

	public String visualizeLocation(String expressionInput) {
		// The output is the input, a newline, then start spaces followed by carets, so the carets
		// line up under the range when the input holds no tabs or line breaks.
		StringBuilder sb = new StringBuilder(expressionInput.length() * 2 + 4);
		sb.append(expressionInput).append("\n");
		for (int i = 0; i < range.start(); i++) {
			sb.append(" ");
		}
		int end;
		// A null end underlines to the end of the input. An equal start and end still draws one
		// caret, so Range.point(2) on "a+b" gives "  ^" beneath it.
		if (range.end() == null) {
			end = expressionInput.length();
		} else if (range.end() == range.start()) {
			end = range.start() + 1;
		} else {
			end = range.end();
		}
		// If end is not greater than start, no carets are drawn.
		for (int i = range.start(); i < end; i++) {
			sb.append("^");
		}

		return sb.toString();
	}

	@Getter
	@ToString
	@EqualsAndHashCode
	@AllArgsConstructor(access = AccessLevel.PRIVATE)
	public static class Range {
		private final int start;
		/**
		 * A null end marks an open range, as created by open.
		 */
		private final @Nullable Integer end;

		/**
		 * Creates a range from a start index until the end of the input.
		 *
		 * @param start the start index of the range
		 * @return the range
		 */
		public static Range open(int start) {
			return new Range(start, null);
		}

		public static Range point(int point) {
			return of(point, point);
		}

		public static Range of(int start, int end) {
			return new Range(start, end);
		}

		public static Range of(int start, @Nullable Integer end) {
			return new Range(start, end);
		}

		/**
		 * Open ranges read "5 until end of input". Closed ranges go through the static overload.
		 */
		private String format() {
			if (end == null) {
				return start + " until end of input";
			}

			return format(start, end);
		}

		private static String format(int start, int end) {
			if (start == end) {
				return Integer.toString(start);
			}

			return start + " to " + end;
		}
	}
}
