/*
 * Drives a scene node by steady acceleration each frame, limiting its velocity to one rectangle
 * and its position to another, and reports completion once either limit is reached. Callers use
 * start or setVelocity first and then the bounds setters, because setVelocity turns both limits
 * off. update integrates velocity and then position from a deltaTime in milliseconds, setting
 * clamped whenever a value reaches an edge; isFinished reads clamped, queues the follow-up motion
 * on the target and notifies the listener.
 */
package com.valritor.wordrings4;

class BoundedMotion extends Motion {

    float velocityX;
    float velocityY;
    /**
     * Only setVelocity clears clamped, so it stays true from the first contact with an edge until
     * the motion is restarted.
     */
    boolean clamped;
    boolean hasSecondBounds;
    boolean hasFirstBounds;
    Rect firstBounds;
    Rect secondBounds;
    ActionListener onFinish;

    BoundedMotion() {
        /**
         * Whether motion was blocked by a boundary
         */
        clamped = false;
        /**
         * Whether second bounds should be enforced
         */
        hasSecondBounds = false;
        /**
         * Whether first bounds should be enforced
         */
        hasFirstBounds = false;
        /**
         * Change of the node's x velocity per second
         */
        velocityX = 0.0f;
        /**
         * Change of the node's y velocity per second
         */
        velocityY = 0.0f;
        /**
         * Callback when boundary is reached
         */
        onFinish = null;

        /**
         * The primary bounds, limiting the node's velocity
         */
        firstBounds = null;

        /**
         * The secondary bounds, limiting the node's position
         */
        secondBounds = null;
    }

    @Override
    public final void update(SceneNode node, int deltaTime) {
        // Example: 16 ms gives dt 0.016, so a velocityX of 100 adds 1.6 to a node x velocity of 5,
        // giving 6.6.
        float dt = deltaTime / 1000.0f;

        float vx = node.velocity.x + (velocityX * dt);

        if (hasFirstBounds) {
            // Because the tests use <= and >=, a value lying exactly on an edge also counts as
            // clamped.
            if (vx <= firstBounds.left) {
                vx = firstBounds.left;
                this.clamped = true;
            }

            if (vx >= firstBounds.right) {
                vx = firstBounds.right;
                this.clamped = true;
            }
        }

        node.velocity.x = vx;

        float vy = node.velocity.y + (velocityY * dt);

        if (hasFirstBounds) {
            // For y, bottom is used as the lower limit and top as the upper, so the rectangle
            // needs bottom below top.
            if (vy <= firstBounds.bottom) {
                vy = firstBounds.bottom;
                this.clamped = true;
            }

            if (vy >= firstBounds.top) {
                vy = firstBounds.top;
                this.clamped = true;
            }
        }

        node.velocity.y = vy;

        // Position is advanced with the velocity already limited above, so firstBounds also caps
        // how far the node moves in one frame.
        float px = node.getX() + (node.velocity.x * dt);

        if (hasSecondBounds) {
            if (px <= secondBounds.left) {
                px = secondBounds.left;
                this.clamped = true;
            }

            if (px >= secondBounds.right) {
                px = secondBounds.right;
                this.clamped = true;
            }
        }

        float py = node.getY() + (node.velocity.y * dt);

        if (hasSecondBounds) {
            if (py <= secondBounds.bottom) {
                py = secondBounds.bottom;
                this.clamped = true;
            }

            if (py >= secondBounds.top) {
                py = secondBounds.top;
                this.clamped = true;
            }
        }

        node.setPosition(px, py);
    }

    @Override
    public final boolean isFinished(SceneNode node, int deltaTime) {

        // The follow-up motion is queued on the target before the listener is called.
        if (this.clamped) {
            if (getNext() != null) {
                getTarget().addAction(getNext());
            }

            if (this.onFinish != null) {
                this.onFinish.onFinished(this, node);
            }
        }

        return this.clamped;
    }

    @Override
    public final void onStart(SceneNode node) {
    }

    /**
     * Clears flags and sets acceleration through setVelocity, stores the listener and returns this
     * for chaining; bounds set before this call are switched off.
     */
    public final BoundedMotion start(float vx, float vy, ActionListener listener) {
        super.self();

        setVelocity(vx, vy);

        this.onFinish = listener;

        return this;
    }

    public final void setVelocity(float vx, float vy) {
        this.clamped = false;
        this.hasSecondBounds = false;
        this.hasFirstBounds = false;

        this.velocityX = vx;
        this.velocityY = vy;
    }

    /**
     * Reuses the existing Rect instead of allocating a new one; enforcement stays on until the
     * next setVelocity.
     */
    public final void setSecondBounds(float left, float bottom, float right, float top) {
        if (this.secondBounds == null) {
            this.secondBounds = new Rect().init(left, bottom, right, top);
        } else {
            this.secondBounds.set(left, bottom, right, top);
        }

        this.hasSecondBounds = true;
    }

    public final void setFirstBounds(float left, float bottom, float right, float top) {
        if (this.firstBounds == null) {
            this.firstBounds = new Rect().init(left, bottom, right, top);
        } else {
            this.firstBounds.set(left, bottom, right, top);
        }

        this.hasFirstBounds = true;
    }

}
