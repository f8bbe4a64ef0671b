/*
 * List of JsonString elements with lookups by exact string value, using compareTo == 0. It is used
 * by TextEntryPanel to track typed letters in order.
 */
package com.valritor.wordrings4;

class StringList extends AbstractObjectList {
    public final StringList init() {
        super.reset3();
        return this;
    }

    public final String getString(int index) {
        // The index check runs only while dirty is set.
        if ((dirty))
            this.checkIndex(index);
        return Util.cast(JsonString.class, this.elements[index]).value;
    }

    public final int indexOf(String item) {
        int i = 0;
        while ((i < size))
        {
            JsonString element = Util.cast(JsonString.class, this.elements[i]);
            if ((element.value.compareTo(item) == 0))
                return i;

            i++;
        }

        return -1;
    }

    /**
     * Scans from the end, so the most recent occurrence is found first.
     */
    public final int lastIndexOf(String item) {
        int i = size - 1;
        while ((i >= 0))
        {
            if ((Util.cast(JsonString.class, this.elements[i]).value.compareTo(item) == 0))
                return i;
            i--;
        }

        return -1;
    }

    /**
     * Removes only the first match and bumps stateIndex on top of whatever removeAt does.
     */
    public final boolean remove(String item)
    {
        int i = 0;
        while ((i < this.size))
        {
            if ((Util.cast(JsonString.class, this.elements[i]).value.compareTo(item) == 0))
            {
                this.removeAt(i);
                this.stateIndex++;
                return true;
            }
            i++;
        }

        return false;
    }

    public final boolean contains(String value)
    {
        int i = 0;
        while ((i < this.size))
        {
            JsonString element = Util.cast(JsonString.class, this.elements[i]);
            if ((element.value.compareTo(value) == 0))
                return true;

            i++;
        }

        return false;
    }
}
