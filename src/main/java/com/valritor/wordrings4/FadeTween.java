/*
 * Records the node's alpha when the tween starts, then sets it a fraction f of the way to
 * targetAlpha. The easing is fixed at 0, linear.
 */
package com.valritor.wordrings4;

/**
 * Fades a node's alpha linearly to a target over a time in seconds.
 */
class FadeTween extends Tween {
    float targetAlpha = 0, startAlpha = 0;

    public final FadeTween configure(float targetAlpha, float seconds, ActionListener listener) {
        super.self();
        this.targetAlpha = targetAlpha;
        // Seconds become whole ms, truncated, so 0.25 gives 250.
        duration = (int) (seconds * 1000);
        onFinish = listener;
        easing = 0;
        done = false;
        return this;
    }

    @Override
    public final void onStart(SceneNode node) {
        elapsed = 0;
        startAlpha = node.getAlpha();
    }

    @Override
    final void apply(SceneNode node, float f) {
        // Example: fading from 1 to 0, f 0.5 gives alpha 0.5.
        node.setAlpha(startAlpha + (targetAlpha - startAlpha) * f, true);
    }
}
