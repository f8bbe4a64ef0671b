/*
 * Base for per-frame node animations. Subclasses implement onStart, update and isFinished, and can
 * chain a follow-up motion through next on the target node.
 */
package com.valritor.wordrings4;

abstract class Motion {

    Motion next;
    SceneNode target;
    boolean done;

    Motion() {
        /**
         * Whether the motion is complete
         */
        done = false;
        /**
         * Optional follow up motion
         */
        next = null;
        /**
         * The node being controlled
         */
        target = null;
    }

    public abstract void update(SceneNode node, int deltaTime);

    public abstract boolean isFinished(SceneNode node, int deltaTime);

    public abstract void onStart(SceneNode node);

    /**
     * This class has no setters for next and target; code in subclasses or the same package
     * assigns them directly.
     */
    public final Motion getNext() {
        return this.next;
    }

    public final SceneNode getTarget() {
        return this.target;
    }

    public final Motion self() {
        return this;
    }

}
