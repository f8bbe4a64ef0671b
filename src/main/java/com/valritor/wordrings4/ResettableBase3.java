package com.valritor.wordrings4;

/**
 * Base of the WordSet list: the range-check flag, the change counter, and the list's own names
 * for Task's three members.
 */
abstract class ResettableBase3 extends Task {
    boolean checkBounds = false;
    int counter = 0;

    public ResettableBase3 reset() {
        super.self();
        return this;
    }

    public abstract int size();
    public abstract int fillArray(Object[] array);
    public abstract boolean isEmpty();

    @Override
    public final int getResultCode() {
        return size();
    }

    @Override
    public final int execute(Object[] inputs) {
        return fillArray(inputs);
    }

    @Override
    public final boolean isFinished() {
        return isEmpty();
    }
}
