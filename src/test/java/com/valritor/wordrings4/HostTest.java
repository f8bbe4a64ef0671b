/*
 * Drives the app through GameDriver on a fixed 360x640dp screen to check three things: the
 * first-launch language screen, the chain of back-key steps from a ring out of the activity, and
 * the pausing and resuming of sound streams when window focus changes. A Robolectric shadow
 * replaces SoundPool's pause and resume so that the stream ids passed to them can be read back.
 * Pool.calls is a static list shared by every test, so the focus test clears it before it acts.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/** The start, the back key, and pausing while the window has no focus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostTest.Pool.class)
public class HostTest {

    /** Records the streams that are paused and resumed (Robolectric's pool ignores them). */
    @Implements(SoundPool.class)
    public static class Pool extends ShadowSoundPool {
        /**
         * Static, so it lives across tests; entries are kept in call order as "pause N" or "resume
         * N", and the focus test compares them through List.toString, e.g. "[pause 5, resume 5]".
         */
        static List<String> calls = new ArrayList<String>();

        @Implementation
        protected void pause(int stream) {
            calls.add("pause " + stream);
        }

        @Implementation
        protected void resume(int stream) {
            calls.add("resume " + stream);
        }
    }

    @Test
    public void firstStartShowsLanguagesAndLaterStartsTheTitle() {
        GameDriver d = GameDriver.start();
        assertTrue(d.scene() instanceof GameScene2);
        d.tap(d.label("Deutsch"));
        // The language tapped before is remembered, so a restart skips GameScene2 and reaches the
        // title once 40 frames have run; the lower-case "deutsch" label shows that the choice took
        // hold.
        d = d.restart().frames(40);
        assertTrue(d.scene() instanceof GameScene);
        assertNotNull(d.label("deutsch"));
    }

    @Test
    public void backClosesTheDialogThenLeavesRingListAndTitle() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        // PLAY on the title is wordLabel; it opens the ring list, whose first LevelButton opens
        // ring 0.
        d.tap(((GameScene) d.scene()).wordLabel);
        d.tap(d.all(LevelButton.class).get(0));
        GameScreen ring = (GameScreen) d.scene();
        assertTrue("ring 0 opens with the rules", ring.rulesPanel.isEnabled());
        // Each back press removes one layer: the rules panel, then the promo offer, then the ring,
        // then the ring list; only on the title does it finish the activity.
        d.back();
        assertFalse(ring.rulesPanel.isEnabled());
        d.back();
        assertTrue("leaving the ring shows the feed's offer first", ring.promoDialog.isEnabled());
        assertSame(ring, d.scene());
        d.back();
        assertTrue(d.scene() instanceof LevelSelectScreen);
        d.back();
        assertTrue(d.scene() instanceof GameScene);
        assertFalse(d.activity.isFinishing());
        d.back();
        assertTrue("back on the title leaves the game", d.activity.isFinishing());
    }

    /** onBackPressed sends both codes; each alone must still go back (one could hide the other). */
    @Test
    public void eachBackCodeAloneLeavesTheRingList() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        // The ring list is reopened for each code; handle receives the code directly, first with 1
        // and then with 2 as the first argument, so only that code reaches the app, and 40 frames
        // let the return to the title finish.
        for (int code : new int[] {27, 416}) {
            d.tap(((GameScene) d.scene()).wordLabel);
            assertTrue(d.scene() instanceof LevelSelectScreen);
            d.app.handle(1, code);
            d.app.handle(2, code);
            d.frames(40);
            assertTrue("key " + code, d.scene() instanceof GameScene);
        }
    }

    @Test
    public void lostFocusPausesSoundsAndRegainedFocusResumesThem() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        // Channel 0 of the audio device holds the stream id of the click that the language tap
        // played; 0 would leave pause and resume with no stream to report.
        int stream = AudioBackend.device.channels[0].streamId;
        assertTrue("the tap's click plays", stream != 0);
        // Drops calls recorded earlier, so the string comparison sees only the two focus changes.
        Pool.calls.clear();
        d.controller.windowFocusChanged(false);
        assertEquals("[pause " + stream + "]", Pool.calls.toString());
        d.controller.windowFocusChanged(true);
        assertEquals("[pause " + stream + ", resume " + stream + "]", Pool.calls.toString());
    }
}
