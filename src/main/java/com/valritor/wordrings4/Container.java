/*
 * Gives SceneNode an init that returns a Container, so set-up can chain.
 */
package com.valritor.wordrings4;

/**
 * A plain group node.
 */
class Container extends SceneNode {

    @Override
    public Container init() {
        super.init();
        return this;
    }
}
