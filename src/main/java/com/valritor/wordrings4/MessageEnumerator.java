/*
 * Abstract iterator over JSON values; callers check hasNext before each nextObject.
 */
package com.valritor.wordrings4;

abstract class MessageEnumerator {
    public abstract boolean hasNext();
    public abstract Message nextObject();
}
