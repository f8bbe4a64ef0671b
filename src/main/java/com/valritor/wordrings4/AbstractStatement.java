package com.valritor.wordrings4;

/**
 * Abstract statement exposing a column count, a closed state and parameter binding.
 */
abstract class AbstractStatement {

    public abstract int columnCount();

    public abstract boolean isClosed();

    public abstract int bind(Object[] params);

    public final AbstractStatement self() {
        return this;
    }
}
