package com.valritor.wordrings4;

// list of ad objects
class AdList extends AbstractCounter {
    // size of vector
    int count2 = 0;

    // items in this vector
    Object[] items = new Object[0];

    // create empty list
    public final AdList init() {
        super.reset();
        // The starting capacity is 10.
        items = new Object[10];
        return this;
    }

    // add one more item at the end of the vector
    public final boolean add(JsonObject o) {
        // ensure the capacity first
        if ((count2 + 1) > Util.length(items)) {
            ensureCapacity((count2 + 1));
        }

        // store item to array
        items[count2++] = o;

        // track modifications
        count++;
        return true;
    }

    //
    // update capacity
    public final void ensureCapacity(int mc) {
        int currentSize = Util.length(items);
        if (mc > currentSize) {
            // Capacity grows by 1.5x + 1, e.g. 10 becomes 16, then 25.
            int i = currentSize * 3 / 2 + 1;
            if (i < mc) i = mc;
            items = (Object[]) Util.resize(items, i, Object.class);
            // track modifications
            count++;
        }
    }

    //
    // get an item at the given index
    public final JsonObject get(int index) {
        // Index checks run only when enabled; otherwise any index below the capacity reaches the
        // raw array.
        if (enabled) {
            checkIndex(index);
        }
        return Util.cast(JsonObject.class, items[index]);
    }


    //
    // check index boundary
    public final void checkIndex(int i) {
        if (i < 0 || i >= count2) {
            Errors.fail("ArrayList.RangeCheck: Index out of bounds: " + i + " is not 0<=index<" + count2);
        }
    }

    //
    // get number of items in this collection
    public final int size() {
        return count2;
    }
}
