/*
 * Growable array of HttpRequestTasks, indexed directly; set can overwrite a slot in place without
 * changing count.
 */
package com.valritor.wordrings4;

// Growable array of the ad loader's requests; a finished one leaves a null slot.
class RequestList {
    HttpRequestTask[] items = new HttpRequestTask[0];
    int count = 0;

    public final RequestList init() {
        return this;
    }

    public final int size() {
        return count;
    }

    public final HttpRequestTask get(int index) {
        return items[index];
    }

    public final void set(int index, HttpRequestTask r) {
        // Overwriting, including with null, leaves count unchanged.
        items[index] = r;
    }

    public final void add(HttpRequestTask r) {
        if (count == Util.length(items))
            items = (HttpRequestTask[]) Util.resize(items, count * 2 + 10, HttpRequestTask.class);
        items[count] = r;
        count++;
    }
}
