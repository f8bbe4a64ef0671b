/*
 * Fans one completion out to three callback names: onFinished calls onComplete, which calls each
 * of the three in turn, so a listener that overrides any one of them is reached. A listener that
 * overrides onComplete itself stops that fan-out.
 */
package com.valritor.wordrings4;

/**
 * Told when a motion ends. One callback known under several names: each listener overrides
 * one of them, and onComplete/onFinished reach all.
 */
interface ActionListener {
    default void onTweenFinished(Motion source, SceneNode node) {
    }

    default void onEvent(Motion source, SceneNode node) {
    }

    default void onAnimationEnd(Motion source, SceneNode node) {
    }

    default void onComplete(Motion source, SceneNode node) {
        onTweenFinished(source, node);
        onEvent(source, node);
        onAnimationEnd(source, node);
    }

    default void onFinished(Motion source, SceneNode node) {
        onComplete(source, node);
    }
}
