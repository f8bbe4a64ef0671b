/*
 * Scales a node as a Tween: configure sets factor, duration, listener and easing and clears
 * progress, onStart records the size to scale from, and apply sets that size times the eased
 * scale.
 */
package com.valritor.wordrings4;

/**
 * Scales a node's size, children included, by factor relative to its size at the start.
 */
class SlideAction extends Tween {
    float factor = 1, startW, startH;

    public final SlideAction configure(float factor, int ms, ActionListener listener, int easing) {
        super.self();
        configureUniform(factor, ms, listener, easing);
        return this;
    }

    public final void configureUniform(float factor, int ms, ActionListener listener, int easing) {
        this.factor = factor;
        duration = ms;
        onFinish = listener;
        this.easing = easing;
        elapsed = 0;
        done = false;
    }

    @Override
    public final void onStart(SceneNode node) {
        elapsed = 0;
        startW = node.getWidth();
        startH = node.getHeight();
    }

    @Override
    final void apply(SceneNode node, float f) {
        // With factor 2 and f = 0.5, s = 1.5, so a 100 × 40 node becomes 150 × 60.
        float s = 1 + (factor - 1) * f;
        node.setSize(startW * s, startH * s, true, true);
    }
}
