/*
 * Append-only growable array of Level objects with indexed reads, a copy-out to an exact-length
 * array and a SpriteCursor for iteration.
 */
package com.valritor.wordrings4;

// Growable array of levels.
class EntityList2 {
	Level[] items = new Level[0];
	int count = 0;

	static Level shared;

	public final EntityList2 self() {
		return this;
	}

	public final Level get(int index) {
		return items[index];
	}

	public final int size() {
		return count;
	}

	public final SpriteCursor iterator() {
		return new SpriteCursor().setSource(this);
	}

	public final void add(Level r) {
		if (count == Util.length(items))
			items = (Level[]) Util.resize(items, count * 2 + 10, Level.class);

		items[count] = r;
		count++;
	}

	public final Level[] toArray() {
		Level[] array = new Level[count];
		for (int i = 0; i < count; i++)
			array[i] = items[i];
		return array;
	}
}
