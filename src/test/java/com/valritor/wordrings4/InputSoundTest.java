/*
 * Checks that a tap hits only the node under it, using the title's PLAY label, and checks the
 * title's sound switch by reading playbacks from Robolectric's SoundPool shadow. clicks counts how
 * often the click file was played, so a test can compare the count before and after a tap.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Touches reach the node under them; the title's sound switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InputSoundTest {

    /** The times the click sound was played by the game's sound pool. */
    static int clicks(GameDriver d) {
        // Playbacks are looked up by the file's path under the cache directory; the count covers
        // every playback in the pool so far, which is why the tests compare against a value taken
        // earlier.
        String path = new File(d.activity.getCacheDir(), "sounds/click2.ogg").getPath();
        return shadowOf(AudioBackend.device.soundPool).getPathPlaybacks(path).size();
    }

    @Test
    public void tapOnPlayOpensRingListAndTapBesideItDoesNot() {
        GameDriver d = GameDriver.title();
        GameScene title = (GameScene) d.scene();
        SceneNode play = title.wordLabel;
        float w = play.getWidth(), h = play.getHeight();
        // These points lie 5% of the label's size left of its left edge and above its top edge
        // (negative local coordinates), converted to stage coordinates; neither tap may change the
        // scene.
        Vector2 left = play.toStageLocal(-w * 0.05f, h / 2), above = play.toStageLocal(w / 2, -h * 0.05f);
        d.tap(left.x, left.y).tap(above.x, above.y);
        assertSame(title, d.scene());
        // A point 5% in from the left and 95% down is just inside the label, near its bottom-left
        // corner, so this tap must hit.
        Vector2 on = play.toStageLocal(w * 0.05f, h * 0.95f);
        d.tap(on.x, on.y);
        assertTrue(d.scene() instanceof LevelSelectScreen);
    }

    @Test
    public void soundSwitchFlipsSwapsIconIsSavedAndSilencesTaps() {
        GameDriver d = GameDriver.title();
        int before = clicks(d);
        assertTrue("the language tap clicked", before > 0);
        SoundButton button = ((GameScene) d.scene()).soundButton;
        assertSame(Assets.loadImage("sound_on.png", 1), button.texture);

        // The tap's click plays before the switch turns sound off, so the count rises by exactly
        // one.
        d.tap(button);
        assertEquals("the switch clicks before it turns sound off", before + 1, clicks(d));
        assertFalse(GameState.soundManager.isSoundEnabled());
        assertSame(Assets.loadImage("sound_off.png", 1), button.texture);

        // After a restart the off setting and the off icon come back; the later count reads 0, so
        // the pool read after the restart has no playbacks at all, and the PLAY tap added none.
        d = d.restart().frames(40);
        assertFalse(GameState.soundManager.isSoundEnabled());
        button = ((GameScene) d.scene()).soundButton;
        assertSame(Assets.loadImage("sound_off.png", 1), button.texture);
        d.tap(((GameScene) d.scene()).wordLabel);
        assertTrue(d.scene() instanceof LevelSelectScreen);
        assertEquals(0, clicks(d));
    }
}
