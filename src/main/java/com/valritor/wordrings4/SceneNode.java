/*
 * Scene-graph node. Each node keeps its position, size, origin fraction, rotation and alpha, a
 * z-sorted child list and a list of running Motion actions. Setters flag a global redraw only
 * while the node is enabled. draw hands Gl this node's position, rotation and origin offset, then
 * draws the children in z order. toStageLocal and hitTestLocal convert points up and down the
 * parent chain, and updateActions steps this node's motions and then every child's.
 */
package com.valritor.wordrings4;

import java.util.ArrayList;

/**
 * Base of everything drawn. Position is the anchor point, the origin a fraction of the size;
 * children live in a space whose (0,0) is this node's top-left corner. Rotation is in degrees,
 * positive counter-clockwise on screen.
 */
class SceneNode {

    /**
     * Kept sorted by ascending zOrder, which is also the draw order.
     */
    EntityList3 children = new EntityList3().init();
    /**
     * Not reset by init.
     */
    Vector2 velocity = new Vector2();
    float rotationSpeed = 0;

    float posX, posY, sizeW, sizeH, originX = 0.5f, originY = 0.5f, angle, alpha = 1;
    boolean enabled = true;
    SceneNode parentNode = null;
    LayeredScene scene = null;
    int zOrder = 0;
    /**
     * Running motions, in the order they were added.
     */
    ArrayList<Motion> actions = new ArrayList<Motion>();

    public SceneNode() {
    }

    /**
     * Resets the node's own state without the overridable setters.
     */
    public SceneNode init() {
        // Children, parent, scene, velocity and rotationSpeed are left untouched.
        posX = posY = sizeW = sizeH = angle = 0;
        originX = originY = 0.5f;
        alpha = 1;
        enabled = true;
        actions.clear();
        return this;
    }

    public SceneNode init2() {
        return init();
    }

    static void redraw() {
        GameState.needsRedraw = true;
    }

    // ---- geometry ----

    public void setPosition(float x, float y) {
        posX = x;
        posY = y;
        if (enabled) redraw();
    }

    public final float getX() {
        return posX;
    }

    public final float getY() {
        return posY;
    }

    /**
     * relativeScale resizes the children by the same ratios, relativeOrigin moves them by them.
     */
    public void setSize(float w, float h, boolean relativeScale, boolean relativeOrigin) {
        // A zero old size gives a ratio of 1. Example: going from 100 to 50 wide gives rx 0.5, so
        // with relativeOrigin a child at x 40 moves to 20.
        float rx = sizeW != 0 ? w / sizeW : 1, ry = sizeH != 0 ? h / sizeH : 1;
        sizeW = w;
        sizeH = h;
        if (relativeScale || relativeOrigin) {
            for (int i = 0; i < children.size(); i++) {
                SceneNode c = children.get(i);
                // The call passes true for both flags, so grandchildren are scaled and moved too.
                if (relativeScale) c.setSize(c.sizeW * rx, c.sizeH * ry, true, true);
                if (relativeOrigin) c.setPosition(c.posX * rx, c.posY * ry);
            }
        }
        if (enabled) redraw();
    }

    public final void setUniformSize(float factor, boolean relativeScale, boolean relativeOrigin) {
        setSize(sizeW * factor, sizeH * factor, relativeScale, relativeOrigin);
    }

    public final float getWidth() {
        return sizeW;
    }

    public final float getHeight() {
        return sizeH;
    }

    public final void setOrigin(float fx, float fy) {
        originX = fx;
        originY = fy;
        if (enabled) redraw();
    }

    public final float getOriginX() {
        return originX;
    }

    public final float getOriginY() {
        return originY;
    }

    public void setRotation(float deg) {
        angle = deg;
        if (enabled) redraw();
    }

    public final float getRotation() {
        return angle;
    }

    public final float getLeft() {
        return posX - originX * sizeW;
    }

    public final float getRight() {
        return posX + (1 - originX) * sizeW;
    }

    /** The smaller y, the upper edge on screen. */
    public final float getBottom() {
        return posY - originY * sizeH;
    }

    /** The larger y, the lower edge on screen. */
    public final float getTop() {
        return posY + (1 - originY) * sizeH;
    }

    public final float getCenterX() {
        return posX + (0.5f - originX) * sizeW;
    }

    public final float getCenterY() {
        return posY + (0.5f - originY) * sizeH;
    }

    // ---- alpha / enabled ----

    /**
     * With recursive set, the children take the same alpha (drawing sets alpha absolutely).
     */
    public final void setAlpha(float a, boolean recursive) {
        alpha = a;
        if (recursive) {
            for (int i = 0; i < children.size(); i++) children.get(i).setAlpha(a, true);
        }
        if (enabled) redraw();
    }

    /** The alpha. */
    public final float getAlpha() {
        return alpha;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean e) {
        // Redraws only on a real change, and in both directions, so hiding a node also triggers a
        // redraw.
        if (enabled != e) redraw();
        enabled = e;
    }

    // ---- hierarchy ----

    public final void addChild(SceneNode c) {
        addChildAt(c, 0);
    }

    /**
     * Children are kept in ascending z; a new child goes after those of equal z, so it draws on top.
     */
    public final void addChildAt(SceneNode c, int z) {
        // Detaches from the old parent first, so a node is never in two child lists.
        if (c.parentNode != null) c.parentNode.removeChild(c);
        c.zOrder = z;
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) i--;
        children.insert(i, c);
        c.setParentNode(this);
        // A child added under a node already in a scene takes that scene down its whole subtree.
        if (scene != null) c.setScreen(scene);
        redraw();
    }

    public final void removeChild(SceneNode c) {
        if (children.remove(c)) {
            c.setParentNode(null);
            redraw();
        }
    }

    public SceneNode getParent() {
        return parentNode;
    }

    public void setParentNode(SceneNode p) {
        parentNode = p;
    }

    public final int getZOrder() {
        return zOrder;
    }

    /** Attaches this node and its subtree to a scene. */
    public void setScreen(LayeredScene s) {
        scene = s;
        for (int i = 0; i < children.size(); i++) children.get(i).setScreen(s);
    }

    public final LayeredScene getScreen() {
        return scene;
    }

    // ---- coordinates ----

    /**
     * A point in this node's child space to screen coordinates.
     */
    public final Vector2 toStageLocal(float lx, float ly) {
        // Offsets the point from the origin, rotates it by angle, then adds the position. Example:
        // at 90 degrees (c = 0, s = 1), px = dy + posX and py = -dx + posY.
        float dx = lx - originX * sizeW, dy = ly - originY * sizeH;
        double r = Math.toRadians(angle);
        float c = (float) Math.cos(r), s = (float) Math.sin(r);
        float px = c * dx + s * dy + posX, py = -s * dx + c * dy + posY;
        SceneNode p = getParent();
        // Repeats in each ancestor until the top of the chain is reached.
        if (p != null) return p.toStageLocal(px, py);
        Vector2 v = new Vector2();
        v.x = px;
        v.y = py;
        // At the top, a LayeredScene subtracts its root's position; hitTestLocal adds it back.
        if (this instanceof LayeredScene && ((LayeredScene) this).root != null) {
            v.x -= ((LayeredScene) this).root.getX();
            v.y -= ((LayeredScene) this).root.getY();
        }
        return v;
    }

    /**
     * A screen point to this node's child space.
     */
    public final Vector2 hitTestLocal(float sx, float sy) {
        SceneNode p = getParent();
        float px = sx, py = sy;
        if (p != null) {
            // Converts into the parent's child space first, so the whole chain is undone from the
            // top down.
            Vector2 q = p.hitTestLocal(sx, sy);
            px = q.x;
            py = q.y;
        }
        else if (this instanceof LayeredScene && ((LayeredScene) this).root != null) {
            px += ((LayeredScene) this).root.getX();
            py += ((LayeredScene) this).root.getY();
        }
        float dx = px - posX, dy = py - posY;
        double r = Math.toRadians(angle);
        float c = (float) Math.cos(r), s = (float) Math.sin(r);
        Vector2 v = new Vector2();
        // Applies the reverse rotation of toStageLocal, then adds the origin offset back, so the
        // two methods undo each other.
        v.x = c * dx - s * dy + originX * sizeW;
        v.y = s * dx + c * dy + originY * sizeH;
        return v;
    }

    /** Screen coordinates; checks geometry only, not isEnabled(). */
    public final boolean containsPoint(float sx, float sy) {
        Vector2 p = hitTestLocal(sx, sy);
        // Edges count as inside.
        return p.x >= 0 && p.x <= sizeW && p.y >= 0 && p.y <= sizeH;
    }

    // ---- drawing ----

    public void draw() {
        if (!enabled) return;
        Gl.pushMatrix();
        // The previous alpha is restored after the children, so this node's alpha does not leak to
        // its siblings.
        float prev = Gl.getAlpha();
        Gl.setAlpha(alpha);
        Gl.translate(posX, posY);
        Gl.rotate(angle);
        // After this step the children's (0,0) lines up with this node's top-left corner.
        Gl.translate(-sizeW * originX, -sizeH * originY);
        for (int i = 0; i < children.size(); i++) children.get(i).draw();
        Gl.setAlpha(prev);
        Gl.popMatrix();
    }

    // ---- actions ----

    /** Starts m on this node. */
    public final void addAction(Motion m) {
        m.target = this;
        m.done = false;
        // onStart runs before the motion joins the list.
        m.onStart(this);
        actions.add(m);
    }

    public final boolean hasAction(Motion m) {
        return actions.contains(m);
    }

    /** Stops m on this node without its callback. */
    public final void removeAction(Motion m) {
        actions.remove(m);
    }

    /** Stops every action without callbacks. */
    public final void cancelTweens() {
        actions.clear();
    }

    /** Runs every action to its end now. */
    public final void flushPending() {
        // Copies the list and clears it first, so motions added by these final updates stay in the
        // list for later steps.
        Motion[] list = actions.toArray(new Motion[0]);
        actions.clear();
        for (Motion m : list) {
            // A step of 16777216 meant to carry any motion to its end in one update.
            m.update(this, 1 << 24);
            m.done = m.isFinished(this, 0);
        }
    }

    /** Steps the actions, then every child's, disabled ones included. */
    public void updateActions(int dt) {
        // Iterates a copy, so motions added or removed during an update do not disturb the loop.
        for (Motion m : actions.toArray(new Motion[0])) {
            // Skips a motion removed earlier in this same step.
            if (!actions.contains(m)) continue;
            m.update(this, dt);
            if (m.isFinished(this, dt)) {
                m.done = true;
                actions.remove(m);
            }
        }
        // A snapshot of the children, so motions that change the child list do not shift this
        // loop.
        SceneNode[] list = new SceneNode[children.size()];
        for (int i = 0; i < list.length; i++) list[i] = children.get(i);
        for (SceneNode c : list) c.updateActions(dt);
    }
}
