/*
 * Base for list enumerators: attach records the list's modCount, and checkConcurrency fails once
 * the list has changed since then. attach must run before any check.
 */
package com.valritor.wordrings4;

abstract class ListEnumerator extends EnumeratorBase {
    ListBase list = null;
    int expectedModCount = 0;
    int index = 0;
    int size = 0;

    public final ListEnumerator attach(ListBase target) {
        super.self();
        this.list = target;
        this.expectedModCount = this.list.modCount;
        return this;
    }

    public final void checkConcurrency()
    {
        if ((this.list.modCount != this.expectedModCount))
            Errors.fail("ListEnumerator.CheckConcurrency: Concurrent list modification");
    }
}
