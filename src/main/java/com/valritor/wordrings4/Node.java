package com.valritor.wordrings4;

//
// base node with a parent
abstract class Node {
    //
    // parent node or null
    Comparison parent = null;

    public final Node getInstance() {
        return this;
    }

    public abstract Stage createStage();

    /**
     * Delegates to createStage on every call; nothing is cached here.
     */
    public final Stage getStage() {
        return createStage();
    }

    public final Comparison getParent() {
        return parent;
    }

    public final void setParent(Comparison p) {
        parent = p;
    }
}
