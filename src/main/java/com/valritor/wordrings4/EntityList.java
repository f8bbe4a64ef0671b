/*
 * Fixed-slot list of LayeredScene items: reset allocates ten slots without touching count, and get
 * range-checks the index only while the inherited enabled flag is set.
 */
package com.valritor.wordrings4;

class EntityList extends OptionBase {
	Object[] items = new Object[0];
	int count = 0;
	public final EntityList reset() {
		super.init();
		items = new Object[10];
		return this;
	}
	public final LayeredScene get(final int i) {
		if (enabled) {
			checkIndex(i);
		}
		return Util.cast(LayeredScene.class, items[i]);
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
