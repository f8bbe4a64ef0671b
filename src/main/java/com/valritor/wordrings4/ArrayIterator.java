/*
 * Walks an EntityList3's elements array in index order and casts each entry to SceneNode. Call
 * setSource first: it attaches the list and stores its modCount as expectedModCount, which hasNext
 * and next check through checkConcurrency.
 */
package com.valritor.wordrings4;

class ArrayIterator extends ListEnumerator {
    EntityList3 source = null;

    @Override
    public final boolean hasNext() {
        boolean hasMore = true;
        this.checkConcurrency();
        if (this.index >= this.source.size) {
            hasMore = false;
        }
        return hasMore;
    }

    @Override
    public final SceneNode next() {
        this.checkConcurrency();
        int currentIndex = this.index;
        // The index being returned is kept in size before index advances. next does no bounds
        // check of its own, so callers must ask hasNext first.
        this.size = currentIndex;
        this.index = currentIndex + 1;
        int i = this.size;
        Object rawEntry = this.source.elements[i];
        return Util.cast(SceneNode.class, rawEntry);
    }

    public final ArrayIterator setSource(EntityList3 seenRef) {
        super.attach(seenRef);
        this.source = seenRef;
        this.expectedModCount = this.source.modCount;
        return this;
    }
}
