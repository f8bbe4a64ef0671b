/*
 * Growable, array-backed list of objects. size holds the element count, and the inherited count
 * rises on each add, bulk add, growth and removal. elements has length 0 until initialize
 * allocates 10 slots. addAll copies a source through a reusable buffer, removeAt shifts later
 * elements left, and fillArray copies the live elements out.
 */
package com.valritor.wordrings4;

class ObjectArrayList extends AbstractTogglable {
    Object[] elements = new Object[0];
    int size = 0;
    Object[] buffer = new Object[128];

    @Override
    public final int fillArray(Object[] objArr) {
        // Fails through Errors.checkAtLeast when the target is shorter than size.
        Errors.checkAtLeast(Util.length(objArr), this.size, "ArrayList.FillArray: Array too small:");
        for (int i = 0; i < this.size; i++) {
            objArr[i] = this.elements[i];
        }
        return this.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final ObjectArrayList initialize() {
        super.reset();
        this.elements = new Object[10];
        return this;
    }

    public final boolean add(ToggleButton toggleButton) {
        if (this.size + 1 > Util.length(this.elements)) {
            ensureCapacity(this.size + 1);
        }
        this.elements[this.size++] = toggleButton;
        this.count++;
        return true;
    }

    /**
     * Returns false for an empty source. Items pass through a shared buffer that grows to the
     * source's size, and count increases once per call.
     */
    public final boolean addAll(AbstractStatement abstractStatement) {
        if (abstractStatement.isEmpty()) {
            return false;
        }
        int num = abstractStatement.size();
        if (this.size + num > Util.length(this.elements)) {
            ensureCapacity(this.size + num);
        }
        if (Util.length(this.buffer) < num) {
            this.buffer = (Object[]) Util.resize(this.buffer, num, Object.class);
        }
        // Copies only as many items as fillArray reports.
        int copied = abstractStatement.fillArray(this.buffer);
        for (int i = 0; i < copied; i++) {
            this.elements[this.size++] = this.buffer[i];
        }
        this.count++;
        return num != 0;
    }

    /**
     * Grows to 1.5 times plus one, or to i if that is larger: 10 slots needing 11 become 16, and 0
     * slots needing 1 become 1.
     */
    public final void ensureCapacity(int i) {
        int e = Util.length(this.elements);
        if (i > e) {
            e = ((e * 3) / 2) + 1;
            if (e < i) {
                e = i;
            }
            this.elements = (Object[]) Util.resize(this.elements, e, Object.class);
            this.count++;
        }
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Errors.fail("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(i) + " is not 0<=index<" + String.valueOf(this.size));
        }
    }

    public final ToggleButton removeAt(int i) {
        // The index is checked only while enabled is set.
        if (this.enabled) {
            checkIndex(i);
        }
        ToggleButton toggleButton = Util.cast(ToggleButton.class, this.elements[i]);
        while (i < this.size - 1) {
            Object[] objArr = this.elements;
            objArr[i] = objArr[i + 1];
            i++;
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size - 1;
        this.size = i2;
        // Clears the vacated last slot after the shift.
        objArr2[i2] = null;
        this.count++;
        return toggleButton;
    }
}
