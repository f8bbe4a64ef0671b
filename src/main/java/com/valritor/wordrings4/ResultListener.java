package com.valritor.wordrings4;

/**
 * Callback for level data, delivered either as a batch or as single items.
 */
interface ResultListener {
    // called when we got an array of data
    void onBatch(int id, Level[] old);

    // called when we got an item of data
    void onItem(int id, Level puzzle, int total, String stats);
}
