/*
 * Drives the title, language list, ring list and dialogs as a player would, through GameDriver's
 * taps, drags and back key, and checks which scene or panel is enabled after each step. Each test
 * starts from GameDriver.title() and follows one route, where each step relies on the previous one
 * leaving the expected scene. PuzzleState.unlockRing and a_2.payNextFlow set state directly where
 * playing through or paying would be needed.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title scene, the ring list and the dialogs, driven by taps and the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    @Test
    public void titlePlayOpensRingListAndLanguageNameOpensLanguageList() {
        GameDriver d = GameDriver.title();
        d.tap(((GameScene) d.scene()).wordLabel);
        assertTrue(d.scene() instanceof LevelSelectScreen);
        assertNotNull(d.label("choose level"));

        d.back();
        assertTrue("back returns to the title", d.scene() instanceof GameScene);
        // On the title, the current language name is the button that opens the language list.
        d.tap(d.label("english"));
        assertTrue(d.scene() instanceof GameScene2);
        assertNotNull(d.label("Deutsch"));
    }

    @Test
    public void ringListLocksScrollsAndOpens() {
        GameDriver d = GameDriver.title();
        d.tap(((GameScene) d.scene()).wordLabel);
        List<LevelButton> rings = d.all(LevelButton.class);
        // 38 rings; on a fresh start only the first is open and the list sits at its top (offset
        // 0).
        assertEquals(38, rings.size());
        assertFalse(rings.get(0).locked);
        assertTrue(rings.get(1).locked);
        assertEquals(0, ((LevelSelectScreen) d.scene()).levelList.getScrollOffset(), 0);

        d.tap(rings.get(1));
        assertTrue("a locked ring does nothing", d.scene() instanceof LevelSelectScreen);
        d.tap(((LevelSelectScreen) d.scene()).leftArrowButton);
        assertTrue(d.scene() instanceof GameScene);

        // Rings 0..14 done, so 1..15 are open: the list scrolls down to show ring 15 (index 15).
        for (int i = 1; i <= 15; i++) {
            PuzzleState.unlockRing(i);
        }
        d.tap(((GameScene) d.scene()).wordLabel);
        rings = d.all(LevelButton.class);
        assertFalse(rings.get(15).locked);
        assertTrue(rings.get(16).locked);
        // Ring 15's lower edge must land in (1000, 1280], inside the 1280-pixel-high view (640dp
        // at xhdpi), which shows the list scrolled to the last open ring.
        float bottom = rings.get(15).toStageLocal(0, rings.get(15).getHeight()).y;
        assertTrue("ring 15 ends at " + bottom, bottom > 1000 && bottom <= 1280);

        // A drag down scrolls back to the top (twice: the offset stops at 0), then ring 1 opens.
        for (int i = 0; i < 2; i++) {
            // View pixels: the view is 720x1280 for w360dp-h640dp at xhdpi, so this drags 1100
            // pixels down the middle of the screen.
            d.touch(android.view.MotionEvent.ACTION_DOWN, 360, 150);
            d.frames(2);
            d.touch(android.view.MotionEvent.ACTION_MOVE, 360, 1250);
            d.frames(2);
            d.touch(android.view.MotionEvent.ACTION_UP, 360, 1250);
            d.frames(2);
        }
        assertEquals(0, ((LevelSelectScreen) d.scene()).levelList.getScrollOffset(), 0);
        // rings still holds the buttons found before the drags; once the list is back at the top,
        // index 1 opens ring 2, shown as "level 2".
        d.tap(rings.get(1));
        assertTrue(d.scene() instanceof GameScreen);
        assertNotNull(d.label("level 2"));
    }

    @Test
    public void dialogsOpenAndClose() {
        GameDriver d = GameDriver.title();
        // The title scene's popup (a store result) closes with back, and the title stays.
        GameScene title = (GameScene) d.scene();
        // A store result passed straight to the title's handler; the result 3 given here yields
        // the CANCELLED popup checked below.
        title.onItem(3, null, 0, "");
        d.frames(40);
        assertTrue(title.popup.isEnabled());
        assertNotNull(d.label("CANCELLED"));
        assertEquals("the scene dims behind it", 0.85f, title.overlay.getAlpha(), 1e-6);
        d.back();
        assertFalse(title.popup.isEnabled());
        assertFalse(title.overlay.isEnabled());
        assertSame(title, d.scene());

        d.tap(title.wordLabel);
        d.tap(d.all(LevelButton.class).get(0));
        GameScreen ring = (GameScreen) d.scene();
        // Ring 0 opens with the rules banner; its close button closes it.
        assertTrue(ring.rulesPanel.isEnabled());
        assertNotNull(d.label("RULES"));
        d.tap(ring.rulesPanel.closeButton);
        assertFalse(ring.rulesPanel.isEnabled());

        // The button in the rings opens the hint menu; back closes it and stays on the ring.
        d.tap(ring.board.shuffleButton);
        assertTrue(ring.hintMenu.isEnabled());
        assertNotNull(d.label("HELP"));
        // On a ring the dim layer is rightPanel, and back must disable it along with the menu.
        assertEquals("the ring dims behind it", 0.85f, ring.rightPanel.getAlpha(), 1e-6);
        d.back();
        assertFalse(ring.hintMenu.isEnabled());
        assertFalse(ring.rightPanel.isEnabled());
        assertSame(ring, d.scene());

        // A hint the coins do not pay for opens the coin shop; its close button closes it.
        d.tap(ring.board.shuffleButton);
        // The first hint costs more than a fresh start's 0 coins, so the shop (coinWarning) opens
        // instead of the hint.
        d.tap(ring.hintMenu.buttons[0]);
        assertFalse(ring.hintMenu.isEnabled());
        assertTrue(ring.coinWarning.isEnabled());
        d.tap(ring.coinWarning.closeButton);
        assertFalse(ring.coinWarning.isEnabled());

        // A bought coin pack shows a popup; OK closes it and reopens the hint menu.
        com.android.billingclient.api.a_2.payNextFlow();
        d.tap(ring.board.shuffleButton);
        d.tap(ring.hintMenu.buttons[0]);
        d.tap(ring.coinWarning.buttons[0]);
        assertTrue(ring.infoDialog.isEnabled());
        assertNotNull(d.label("SUCCESS"));
        d.tap(ring.infoDialog.okButton);
        assertFalse(ring.infoDialog.isEnabled());
        // Closing the success dialog returns to the hint menu, not to the board.
        assertTrue(ring.hintMenu.isEnabled());
        d.tap(ring.hintMenu.closeButton);
        assertFalse(ring.hintMenu.isEnabled());
    }
}
