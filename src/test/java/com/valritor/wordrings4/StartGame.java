/*
 * Runs the game inside Robolectric for manual inspection: it sets up the MonkeyGame activity,
 * points AdLoader at a local FeedServer, then calls App's surface and draw callbacks by hand. Each
 * frame first sends the taps scheduled for it, then draws, then idles the main looper so posted
 * work runs before the labels are read. touch builds MotionEvents for the view, and collect walks
 * enabled nodes depth-first.
 */
package com.valritor.wordrings4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the game with Robolectric as the host (not a test: it asserts nothing). It draws
 * -Dframes frames (300), sends the -Dtaps ("x,y@frame;back@frame", view pixels) and prints the
 * current scene and the texts of its shown labels whenever they change.
 * mvn -q test -Dtest=StartGame -Dframes=300 -Dtaps="360,258@20;360,444@60;back@120"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartGame {

    @Test
    public void start() throws Exception {
        ActivityController<MonkeyGame> controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        MonkeyGame activity = controller.get();
        // The cross-promotion feed comes from the stand-in on this machine's loopback.
        AdLoader.baseUrl = FeedServer.start(200, FeedServer.FEED).url();
        controller.windowFocusChanged(true);
        App app = activity.game;
        app.onSurfaceCreated(null, null);
        app.onSurfaceChanged(null, activity.view.getWidth(), activity.view.getHeight());
        System.out.println("view " + activity.view.getWidth() + "x" + activity.view.getHeight());

        int frames = Integer.getInteger("frames", 300);
        // An empty -Dtaps gives one empty entry, which the at.length check skips.
        String[] taps = System.getProperty("taps", "").split(";");
        String shown = "";
        for (int frame = 0; frame < frames; frame++) {
            for (String tap : taps) {
                String[] at = tap.trim().split("@");
                // Entries without exactly one @ are ignored; a frame that is not a number throws
                // NumberFormatException and ends the run.
                if (at.length != 2 || Integer.parseInt(at[1].trim()) != frame) {
                    continue;
                }
                System.out.println("frame " + frame + ": tap " + at[0]);
                if (at[0].trim().equals("back")) {
                    activity.onBackPressed();
                } else {
                    String[] xy = at[0].split(",");
                    // DOWN and UP at the same point in the same frame, with no movement between
                    // them.
                    touch(activity, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    touch(activity, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                }
            }
            app.onDrawFrame(null);
            // Runs what was posted to the main looper during this frame, such as a_2's billing
            // answers, before the texts are read.
            shadowOf(Looper.getMainLooper()).idle();

            LayeredScene scene = GameState.currentScreen;
            List<String> texts = new ArrayList<String>();
            if (scene != null) {
                collect(scene, texts);
            }
            String now = (scene == null ? "no scene" : scene.getClass().getSimpleName()) + " " + texts;
            if (!now.equals(shown)) {
                System.out.println("frame " + frame + ": " + now);
                shown = now;
            }
        }
    }

    static void touch(MonkeyGame activity, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        activity.view.dispatchTouchEvent(event);
        event.recycle();
    }

    // The texts of the shown labels under node, in drawing order.
    static void collect(SceneNode node, List<String> texts) {
        // A disabled node hides its whole subtree, so its labels are skipped even if they are
        // enabled.
        if (!node.isEnabled()) {
            return;
        }
        if (node instanceof TextLabel) {
            // Newlines become spaces so each change prints on one line.
            texts.add(((TextLabel) node).text.replace('\n', ' '));
        }
        for (int i = 0; i < node.children.size(); i++) {
            collect(node.children.get(i), texts);
        }
    }
}
