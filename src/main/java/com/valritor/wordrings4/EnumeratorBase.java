/*
 * Walks scene nodes; callers check hasNext before each next.
 */
package com.valritor.wordrings4;

abstract class EnumeratorBase {
    public final EnumeratorBase self() {
        return this;
    }

    public abstract boolean hasNext();
    public abstract SceneNode next();
}
