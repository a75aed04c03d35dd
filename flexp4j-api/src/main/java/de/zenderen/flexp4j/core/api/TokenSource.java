package de.zenderen.flexp4j.core.api;

import de.zenderen.flexp4j.core.api.token.Token;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.jspecify.annotations.Nullable;

/**
 * A source of {@link Token tokens}.
 * <p>
 * This is used for:
 * <ul>
 *     <li>Reading raw expression input</li>
 *     <li>Transforming a token stream</li>
 * </ul>
 * <p>
 * <p>
 * The interface declares a generic type so that in transformers, the source can be typed to itself.
 * In most cases it should be typed to the token type of its input.
 * If a token source does not know how to handle any potential tokens further in the pipeline, it should generally be
 * typed to {@code T extends Token}.
 * It is highly discouraged to type it as the token types of the further pipeline, as it can easily cause compatibility
 * conflicts when new token types are introduced - especially within transformers.
 *
 * @param <T> the type of tokens this token source supplies
 */
public interface TokenSource<T extends Token> {
	/**
	 * Creates a token source from an iterable of tokens.
	 * <p>
	 * <p>An example of that would be a token source which handles tokenized input.
	 *
	 * @param iterable the iterable to create a token source from
	 * @param <T>      the type of the tokens
	 * @return the token source backed by the given iterable
	 */
	static <T extends Token> TokenSource<T> ofIterable(Iterable<T> iterable) {
		// The iterator is taken once, so the returned source is single-pass and does not restart
		// the iterable.
		return ofIterator(iterable.iterator());
	}

	/**
	 * Creates a token source from an iterator of tokens.
	 * <p>
	 * <p>An example of that would be a token source which handles tokenized input.
	 *
	 * @param iterator the iterator to create a token source from
	 * @param <T>      the type of the tokens
	 * @return the token source backed by the given iterator
	 */
	static <T extends Token> TokenSource<T> ofIterator(Iterator<T> iterator) {
		// Null is the end signal, so a null element from the iterator ends the source just like
		// exhaustion.
		return () -> {
			if (iterator.hasNext()) {
				return iterator.next();
			}
			return null;
		};
	}

	/**
	 * Returns the next token for the expression.
	 * If there are no more tokens to be returned, it should return {@code null}.
	 *
	 * @return the next token, or {@code null} if there are no more tokens
	 */
	@Nullable T nextToken();

	/**
	 * Converts the token source into a stream of tokens.
	 * Making use of this method is discouraged since implementations may not optimize memory utilization.
	 *
	 * @return a stream of tokens
	 */
	default Stream<T> intoStream() {
		// Sequential stream of unknown size that pulls tokens lazily through intoIterator.
		return StreamSupport.stream(Spliterators.spliteratorUnknownSize(
				intoIterator(),
				Spliterator.ORDERED | Spliterator.IMMUTABLE
		), false);
	}

	/**
	 * Converts the token source into an iterator of tokens.
	 * Making use of this method is discouraged since implementations may not optimize memory utilization.
	 *
	 * @return an iterator of tokens
	 */
	default Iterator<T> intoIterator() {
		// Adapts the pull-style source to Iterator. hasNext reads one token ahead into peek, and
		// end latches once nextToken returns null, so an exhausted source is never polled again.
		return new Iterator<T>() {
			@Nullable
			private T peek;
			private boolean end;

			@Override
			public boolean hasNext() {
				if (end) {
					return false;
				}
				if (peek != null) {
					return true;
				}
				peek = nextToken();
				end = peek == null;
				return !end;
			}

			@Override
			public T next() {
				if (end) {
					throw createException();
				}

				T token;
				// next may be called without hasNext, in which case it reads straight from the
				// source.
				if (peek == null) {
					token = nextToken();
				} else {
					token = peek;
					peek = null;
				}

				// A null from the source means exhaustion, so end is latched and
				// NoSuchElementException is thrown as the Iterator contract requires.
				if (token == null) {
					end = true;
					throw createException();
				}

				return token;
			}

			private NoSuchElementException createException() {
				return new NoSuchElementException("No more tokens available");
			}
		};
	}
}
