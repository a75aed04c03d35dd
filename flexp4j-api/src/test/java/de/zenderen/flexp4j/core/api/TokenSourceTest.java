/*
 * Checks that a TokenSource hands out its tokens in order and then null, and that its iterator and
 * stream views supply the same tokens.
 */
package de.zenderen.flexp4j.core.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zenderen.flexp4j.core.api.ir.token.PushIrToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TokenSourceTest {
	private final List<PushIrToken> tokens = Arrays.asList(new PushIrToken(0, 1), new PushIrToken(1, 2));

	@Test
	void handsOutTokensThenNull() {
		TokenSource<PushIrToken> source = TokenSource.ofIterable(tokens);
		assertSame(tokens.get(0), source.nextToken());
		assertSame(tokens.get(1), source.nextToken());
		// After the last token, nextToken returns null instead of throwing, which marks the end of
		// the source.
		assertNull(source.nextToken());
	}

	@Test
	void convertsIntoIteratorAndStream() {
		Iterator<PushIrToken> iterator = TokenSource.ofIterator(tokens.iterator()).intoIterator();
		assertTrue(iterator.hasNext());
		// hasNext is called twice to show that it does not consume a token, since the first next
		// still returns the first token.
		assertTrue(iterator.hasNext());
		assertSame(tokens.get(0), iterator.next());
		assertSame(tokens.get(1), iterator.next());
		assertFalse(iterator.hasNext());
		assertThrows(NoSuchElementException.class, iterator::next);
		// An empty source's iterator throws NoSuchElementException on the first next, even without
		// a prior hasNext.
		assertThrows(NoSuchElementException.class,
				() -> TokenSource.ofIterable(Collections.<PushIrToken>emptyList()).intoIterator().next());

		assertEquals(tokens, TokenSource.ofIterable(tokens).intoStream().collect(Collectors.toList()));
	}
}
