package com.valritor.wordrings4;

class BoundedNode extends SceneNode {

    @Override
    public final void setPosition(float x, float y) {

        // Every position is clamped to the screen's min and max, so the screen must be set before
        // positioning.
        super.setPosition(MathUtil.clamp(x, getScreen().minX, getScreen().maxX),
                MathUtil.clamp(y, getScreen().minY, getScreen().maxY));
    }

    @Override
    public final void setScreen(LayeredScene scene) {

        // Resizes to fill the scene once it is attached to it.
        super.setScreen(scene);

        setSize(scene.getWidth(), scene.getHeight(), true, true);
    }

    public BoundedNode() {
    }

    public final BoundedNode setup() {
        super.init();

        setOrigin(0.0f, 0.0f);

        return this;
    }
}
