/*
 * Vertical scrolling list. addItem stacks each item below the previous one inside a content node,
 * and isInteractive, polled with touch 0, starts a drag when a new touch lands inside the panel.
 * It moves the content once the finger passes a small threshold, and on release with no movement
 * it reports the item under the starting point to the listener.
 */
package com.valritor.wordrings4;

/**
 * A vertical list: items stacked top to bottom in a content node that a drag moves. A touch that
 * ends without dragging tells the listener which item it hit.
 */
class ScrollPanel extends SceneNode implements Interactive {
    int id = 0;
    TouchListener listener = null;
    SceneNode content = null;
    float contentHeight = 0;
    boolean dragging = false, moved = false;
    float startX = 0, startY = 0, startOffset = 0, lastY = 0;

    /**
     * The vertical flag is ignored; the list always scrolls vertically.
     */
    public final ScrollPanel init(int id, TouchListener listener, float w, float h, boolean vertical) {
        super.init();
        this.id = id;
        this.listener = listener;
        setSize(w, h, false, false);
        content = new SceneNode().init();
        // Origin 0,0 makes the content's position its top-left corner, which is what the scroll
        // offset reads.
        content.setOrigin(0, 0);
        addChild(content);
        return this;
    }

    public final void addItem(SceneNode item) {
        // Centres the item horizontally and sets its top edge at the current content height.
        // Example: in a 200-wide panel, a 50-high item with origin 0.5 added at height 100 sits at
        // (100, 125).
        item.setPosition(getWidth() * 0.5f + (item.getOriginX() - 0.5f) * item.getWidth(), contentHeight + item.getOriginY() * item.getHeight());
        contentHeight += item.getHeight();
        content.setSize(getWidth(), contentHeight, false, false);
        content.addChild(item);
    }

    /** 0 at the top, negative when scrolled down. */
    public final float getScrollOffset() {
        return content.getY();
    }

    public final void scrollTo(float offset) {
        // The range is from min(0, height - contentHeight) to 0. Example: 300 of content in a
        // 200-high panel allows -100 to 0; shorter content stays pinned at 0.
        content.setPosition(0, MathUtil.clamp(offset, MathUtil.min(0, getHeight() - contentHeight), 0));
    }

    @Override
    public final boolean isInteractive() {
        // Only a new press inside the panel starts a drag; a drag keeps running while the finger
        // is held, even outside the panel.
        if (Input.touchHit(0) != 0 && containsPoint(Input.touchX(0), Input.touchY(0))) {
            dragging = true;
            moved = false;
            startX = Input.touchX(0);
            startY = lastY = Input.touchY(0);
            startOffset = getScrollOffset();
        }
        if (!dragging)
            return false;
        if (Input.touchState(0) != 0) {
            lastY = Input.touchY(0);
            // The threshold is 3% of the panel width, so a slight jitter still counts as a tap.
            if (MathUtil.abs(lastY - startY) > getWidth() * 0.03f)
                moved = true;
            if (moved)
                scrollTo(startOffset + lastY - startY);
            return true;
        }
        // Released: a touch that did not drag is a tap on the item under it.
        dragging = false;
        // Returns true on release either way, so the release frame is consumed.
        if (!moved) {
            for (int i = 0; i < content.children.size(); i++) {
                SceneNode item = content.children.get(i);
                // Uses the point where the touch began, and only the first item that contains it
                // is reported.
                if (item.containsPoint(startX, startY)) {
                    listener.onTouch(id, item, startX, startY);
                    break;
                }
            }
        }
        return true;
    }
}
