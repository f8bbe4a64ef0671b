/*
 * Growable list of Tween references, compared by identity in contains and remove; each change to
 * contents or capacity increments the inherited modCount. initialize gives ten slots, while a list
 * that was never initialized starts at zero slots and grows on its first add.
 */
package com.valritor.wordrings4;

/**
 * 
 * An automatically resizing array.
 * 
 */
class ElementList extends BaseList {

	int size = 0;
	Object[] elements = new Object[0];

	public final ElementList initialize() {
		super.init();
		elements = new Object[10];
		return this;
	}

	public final boolean add(Tween o) {
		if (size + 1 > Util.length(elements))
			ensureCapacity(size + 1);
		elements[size] = o;
		size++;
		modCount++;
		return true;
	}

	public final void clear() {
		for (int i = 0; i < size; i++)
			elements[i] = null;
		modCount++;
		size = 0;
	}

	public final boolean contains(Tween o) {
		for (int i = 0; i < size; i++) {
			if (elements[i] == o)
				return true;
		}
		return false;
	}

	public final void ensureCapacity(int n) {
		int len = Util.length(elements);
		if (n > len) {
			// Capacity grows by half plus one, or straight to n if n is larger: 10 slots become 16
			// and 0 become 1.
			int newLen = len * 3 / 2 + 1;
			if (newLen < n)
				newLen = n;
			elements = (Object[]) Util.resize(elements, newLen, Object.class);
			modCount++;
		}
	}

	public final Tween get(int index) {
		if (rangeChecks)
			checkIndex(index);
		return Util.cast(Tween.class, elements[index]);
	}

	public final void checkIndex(int index) {
		if (index < 0 || index >= size)
			Errors.raise("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
	}

	public final boolean remove(Tween o) {
		for (int i = 0; i < size; i++) {
			if (elements[i] == o) {
				removeAt(i);
				// removeAt has already incremented modCount, so one removal here raises it by two.
				modCount++;
				return true;
			}
		}
		return false;
	}

	public final Tween removeAt(int index) {
		if (rangeChecks)
			checkIndex(index);
		Tween tmp2 = Util.cast(Tween.class, elements[index]);
		// Later elements shift down one place, and the freed last slot is nulled so it keeps no
		// reference.
		for (int i = index; i < size - 1; i++)
			elements[i] = elements[i + 1];
		elements[size - 1] = null;
		size--;
		modCount++;
		return tmp2;
	}

	public final int count() {
		return size;
	};
}
