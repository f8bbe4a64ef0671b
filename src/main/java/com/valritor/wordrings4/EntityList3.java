/*
 * Growable array list of SceneNode elements that matches by identity (==). modCount is bumped on
 * every change and on growth, so enumerators from iterator() can detect concurrent modification.
 * Slots from size up to capacity are always null, because add, removeAt and clear keep them
 * cleared.
 */
package com.valritor.wordrings4;

class EntityList3 extends ListBase {
    int size = 0;
    Object[] elements = new Object[0];

    @Override
    public final EnumeratorBase iterator() {
        return new ArrayIterator().setSource(this);
    }

    /**
     * Starts with capacity 10. Without init, elements has length 0, and the first add grows it to
     * 1.
     */
    public final EntityList3 init() {
        super.reset();
        this.elements = new Object[10];
        return this;
    }

    public final SceneNode get(int index) {
        // Index checks run only when checkRanges is set. Otherwise an index between size and
        // capacity returns null, and one beyond capacity throws from the array access.
        if ((checkRanges))
            this.checkIndex(index);
        return Util.cast(SceneNode.class, this.elements[index]);
    }

    /**
     * Compares references, not equals(), and returns the first match or -1.
     */
    public final int indexOf(SceneNode element) {
        int i = 0;
        while ((i < size))
        {
            if ((this.elements[i] == element))
                return i;
            i++;
        }

        return -1;
    }

    /**
     * Grows only when full and always returns true.
     */
    public final boolean add(SceneNode element) {
        if ((this.size + 1 > Util.length(this.elements)))
            this.ensureCapacity(this.size + 1);

        this.elements[this.size] = element;
        this.size = this.size + 1;
        this.modCount++;
        return true;
    }

    /**
     * Removes only the first element with the same reference.
     */
    public final boolean remove(SceneNode element)
    {
        int i = 0;
        while ((i < this.size))
        {
            if ((this.elements[i] == element))
            {
                this.removeAt(i);
                this.modCount++;
                return true;
            }

            i = i + 1;
        }

        return false;
    }

    /**
     * Shifts later elements left by one and nulls the vacated last slot. For example, removing
     * index 1 from size 4 moves items 2 and 3 down to 1 and 2 and clears slot 3.
     */
    public final SceneNode removeAt(int index)
    {
        if ((checkRanges))
            this.checkIndex(index);

        SceneNode old = Util.cast(SceneNode.class, this.elements[index]);
        while ((index < (this.size - 1)))
        {
            this.elements[index] = this.elements[index + 1];
            index = index + 1;
        }

        this.elements[this.size - 1] = null;
        this.size--;
        this.modCount++;
        return old;
    }

    public final void clear()
    {
        int i = 0;
        while ((i < this.size))
        {
            this.elements[i] = null;
            i++;
        }

        this.modCount++;
        this.size = 0;
    }

    public final void insert(int index, SceneNode element)
    {
        // index == size is handled as an append, because checkIndex would reject it.
        if (index == size)
        {
            this.add(element);
            return;
        }

        if ((checkRanges))
            this.checkIndex(index);

        if ((this.size + 1 > Util.length(this.elements)))
            this.ensureCapacity(this.size + 1);

        // Shifts from the end down to index, so no element is overwritten before it moves.
        int i = this.size;
        while ((i > index))
        {
            this.elements[i] = this.elements[i - 1];
            i--;
        }

        this.elements[index] = element;
        this.size = this.size + 1;
        this.modCount++;
    }

    public final void ensureCapacity(int minCapacity)
    {
        int oldCapacity = Util.length(this.elements);
        if ((minCapacity > oldCapacity))
        {
            // Grows 1.5x plus 1, for example 10 to 16 to 25, and 0 to 1. If that is still too
            // small, it uses minCapacity instead.
            int newCapacity = (3 * oldCapacity / 2) + 1;
            if ((newCapacity < minCapacity))
                newCapacity = minCapacity;

            this.elements = (Object[]) Util.resize(this.elements, newCapacity, Object.class);
            this.modCount++;
        }
    }

    public final int size()
    {
        return this.size;
    }

    public final void checkIndex(int index)
    {
        // Valid indices are 0 to size - 1, so an empty list rejects every index.
        if (index < 0 || index >= size)
            Errors.fail("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(this.size));
    }
}
