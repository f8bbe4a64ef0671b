package com.valritor.wordrings4;

class BoundedNode extends SceneNode {

    @Override
    public final void setPosition(float x, float y) {

        // Every position is clamped to the layer's min and max, so the layer must be set before
        // positioning.
        super.setPosition(MathUtil.clamp(x, getLayer().minX, getLayer().maxX),
                MathUtil.clamp(y, getLayer().minY, getLayer().maxY));
    }

    @Override
    public final void setStyle(LayeredScene scene) {

        // Resizes to fill the scene after the base style is applied.
        super.setStyle(scene);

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
