/*
 * Drives the game in tests: start builds and resumes MonkeyGame, creates the GL surface and draws
 * frames until the network queue is empty; frames, tap and back then advance it, and all, find,
 * label and texts read the enabled scene graph of GameState.currentScreen. restart tears the
 * activity down and starts again. A single FeedServer is shared by every instance.
 */
package com.valritor.wordrings4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import feedserver.FeedServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: runs MonkeyGame under Robolectric as the host would (renderer frames, touches as
 * MotionEvents on the game view, the back key through onBackPressed).
 */
class GameDriver {
    /** The feed stand-in on loopback that every start points AdLoader.baseUrl at. */
    static FeedServer feed;

    ActivityController<MonkeyGame> controller;
    MonkeyGame activity;
    App app;

    static GameDriver start() {
        GameDriver d = new GameDriver();
        // setup() takes the activity through create, start and resume.
        d.controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        d.activity = d.controller.get();
        try {
            // Started once and kept in the static field, so later starts reuse the same server.
            if (feed == null) {
                feed = FeedServer.start(200, FeedServer.FEED);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // Set on every start, after the activity exists and before the first frame.
        AdLoader.baseUrl = feed.url();
        d.controller.windowFocusChanged(true);
        d.app = d.activity.game;
        d.app.onSurfaceCreated(null, null);
        // The surface is sized to the game view, the same view that touch events are dispatched
        // to.
        d.app.onSurfaceChanged(null, d.activity.view.getWidth(), d.activity.view.getHeight());
        d.frames(2);
        // The feed stand-in answers on another thread: frames run until the game has taken the
        // answer, so every test starts with the feed loaded (or failed), however slow the machine.
        long end = System.currentTimeMillis() + 60000;
        while (NetworkManager.list.getCount() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("queued tasks did not finish");
            }
            // Parks 2 ms between frames so the other thread can answer, up to 60 s in all.
            java.util.concurrent.locks.LockSupport.parkNanos(2000000);
            d.frames(1);
        }
        return d;
    }

    /** A first start, then English on the language list: the title scene. */
    static GameDriver title() {
        GameDriver d = start();
        d.tap(d.label("English"));
        org.junit.Assert.assertTrue(d.scene() instanceof GameScene);
        return d;
    }

    /** Closes this activity and starts the game again, as after a restart. */
    GameDriver restart() {
        controller.windowFocusChanged(false).pause().stop().destroy();
        return start();
    }

    GameDriver frames(int n) {
        for (int i = 0; i < n; i++) {
            app.onDrawFrame(null);
            // Idling the main looper after each frame runs whatever was posted to it, including
            // work sent through MainThread.handler.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    /** A tap at screen pixels, then frames for it to be handled and animations to settle. */
    GameDriver tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Both events carry the same point, so the game sees a tap without movement.
        touch(MotionEvent.ACTION_UP, x, y);
        return frames(40);
    }

    GameDriver tap(SceneNode node) {
        // The node's centre in stage coordinates is passed on directly as screen pixels.
        Vector2 p = node.toStageLocal(node.getWidth() / 2, node.getHeight() / 2);
        return tap(p.x, p.y);
    }

    GameDriver back() {
        activity.onBackPressed();
        return frames(40);
    }

    void touch(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down time and event time are both now, with metaState 0; the event is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        activity.view.dispatchTouchEvent(event);
        event.recycle();
    }

    LayeredScene scene() {
        return GameState.currentScreen;
    }

    /** The shown nodes of a type in the current scene, in drawing order. */
    <T extends SceneNode> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(scene(), type, found);
        return found;
    }

    <T extends SceneNode> T find(Class<T> type) {
        List<T> found = all(type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown label whose text is text, ignoring case. */
    TextLabel label(String text) {
        for (TextLabel label : all(TextLabel.class)) {
            // The first match wins; surrounding whitespace in the label is ignored.
            if (label.text.trim().equalsIgnoreCase(text)) {
                return label;
            }
        }
        return null;
    }

    List<String> texts() {
        List<String> texts = new ArrayList<String>();
        for (TextLabel label : all(TextLabel.class)) {
            texts.add(label.text);
        }
        return texts;
    }

    static <T extends SceneNode> void collect(SceneNode node, Class<T> type, List<T> found) {
        // A disabled node is skipped with its whole subtree, so children of a disabled parent are
        // never found.
        if (node == null || !node.isEnabled()) {
            return;
        }
        if (type.isInstance(node)) {
            found.add(type.cast(node));
        }
        // Parent before children, children in index order: depth-first pre-order, the order all
        // reports.
        for (int i = 0; i < node.children.size(); i++) {
            collect(node.children.get(i), type, found);
        }
    }
}
