/*
 * Growable array of Callback references compared by identity; add appends, and removeAll compacts
 * the array in place.
 */
package com.valritor.wordrings4;

class ItemList {
	public final ItemList self() {
		return this;
	}

	Callback[] items = new Callback[0];
	int count = 0;
	static Callback nullItem;
	public final boolean contains(final Callback item) {
		for (int i = 0; i < count; i++) {
			if (isSameItem(items[i], item)) {
				return true;
			}
		}
		return false;
	}
	public final boolean isSameItem(final Callback a, final Callback b) {
		return a == b;
	}
	public final Callback get(final int i) {
		return items[i];
	}
	public final int getCount() {
		return count;
	}
	public final void add(final Callback item) {
		// Capacity grows to count * 2 + 10: from 0 to 10, then from 10 to 30.
		if (count == Util.length(items)) {
			items = (Callback[]) Util.resize(items, count * 2 + 10, Callback.class);
		}
		items[count] = item;
		count++;
	}
	/**
	 * Example, removing X from A, X, X, B, X: the run of two X is overwritten by B, X and count
	 * drops to 3, then the last X goes, leaving A, B and clearing three slots.
	 */
	public final void removeAll(final Callback item) {
		final int oldCount = count;
		int i = 0;
		while (i < count) {
			if (isSameItem(items[i], item)) {
				// skip the run of matching items, then shift the rest down over it
				int end;
				for (end = i + 1; end < count && isSameItem(items[end], item); end++) {}
				int j;
				for (j = i; end < count; j++) {
					items[j] = items[end];
					end++;
				}
				count -= end - j;
				i++;
			}
			else {
				i++;
			}
		}
		// clear the freed slots
		for (i = count; i < oldCount; i++) {
			items[i] = nullItem;
		}
	}
}
