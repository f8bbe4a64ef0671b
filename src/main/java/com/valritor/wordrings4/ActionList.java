/*
 * Fixed-slot list of Interactive items: get casts a slot to Interactive, and the index is
 * range-checked only while the inherited enabled flag is set; reset allocates ten slots and leaves
 * count as it was.
 */
package com.valritor.wordrings4;

class ActionList extends FlagBase {
	Object[] items = new Object[0];
	int count = 0;
	public final ActionList reset() {
		super.init();
		items = new Object[10];
		return this;
	}
	public final Interactive get(final int i) {
		if (enabled) {
			checkIndex(i);
		}
		return Util.cast(Interactive.class, items[i]);
	}
	public final Interactive last() {
		// With count 0 this asks for index -1.
		return get(count - 1);
	}
	public final void checkIndex(final int i) {
		if (i < 0 || i >= count) {
			Errors.fail("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(i) + " is not 0<=index<" + String.valueOf(count));
		}
	}
	public final int getCount() {
		return count;
	}
}
