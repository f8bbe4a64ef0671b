/*
 * Doubly linked ring of MovingSprite values around a sentinel node: insert places each new node
 * right after the sentinel, and removeMatching unlinks every node holding the same instance.
 */
package com.valritor.wordrings4;

class ActorList {
	public final ActorList self() {
		return this;
	}

	LinkedNode sentinel = new ListFactory().create();
	public final LinkedNode insert(final MovingSprite o) {
		final LinkedNode element = new LinkedNode();
		return element.insertBetween(sentinel, sentinel.next, o);
	}
	public final boolean isSame(final MovingSprite a, final MovingSprite b) {
		return a == b;
	}
	public final void remove(final MovingSprite element) {
		removeMatching(element);
	}
	public final int removeMatching(final MovingSprite elementValue) {
		LinkedNode current = sentinel.prev;
		while (current != sentinel) {
			// prev is read before remove() so the backwards walk can continue after current is
			// unlinked.
			final LinkedNode prev = current.prev;
			if (isSame(current.list, elementValue)) {
				current.remove();
			}
			current = prev;
		}
		return 0;
	}
}
