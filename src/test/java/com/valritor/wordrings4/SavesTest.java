/*
 * Checks in Robolectric that a player's state survives GameDriver.restart(): ring progress and
 * coins, sound and night settings, a skipped ad and a bought coin pack, and the byte form of the
 * save. nextAnswer reads unfound words from whichever input is active, and progressPersists types
 * them back until none are left. Each test acts, lets frames run so saves and posted billing
 * answers happen, then restarts and reads the state again.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.*;

import com.android.billingclient.api.a_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Progress and settings are there after the activity is created again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavesTest {
    /** The first unfound answer among the clues shown, lowercase as the tiles spell it. */
    static String nextAnswer(GameScreen game) {
        // Normal input shows one clue per slot and the quick input only its board, so the search
        // covers whichever input is active.
        List<WordSet> shown = new ArrayList<WordSet>();
        if (game.activeInput == game.normalInput) {
            for (PuzzleView slot : game.normalInput.slots) shown.add(slot._currentClue);
        } else {
            shown.add(game.quickInput.board);
        }
        for (WordSet set : shown) {
            // A slot with no clue yet (null) is skipped; found[i] == 0 marks word i as unfound,
            // and the first such word in slot order is returned.
            for (int i = 0; set != null && i < set.words.length; i++) {
                if (set.found[i] == 0) return set.words[i].toLowerCase();
            }
        }
        // null means every shown word is found, which progressPersists takes as the ring being
        // finished.
        return null;
    }

    @Test
    public void progressPersists() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("Deutsch"));
        d.tap(((GameScene) d.scene()).wordLabel);
        d.tap(d.all(LevelButton.class).get(0));
        d.tap(d.label("OK"));
        GameScreen game = (GameScreen) d.scene();
        // Every answer of ring 1 as the tiles would spell it, one at a time once the board is idle.
        String word;
        // At most 40 words, so a word the game refuses cannot loop forever; the inner loop waits
        // up to 20 more 10-frame steps while the board is busy.
        for (int n = 0; n < 40 && (word = nextAnswer(game)) != null; n++) {
            game.activeInput.setInputText(word);
            d.frames(10);
            for (int f = 0; f < 20 && game.board.busy; f++) d.frames(10);
        }
        assertNull(nextAnswer(game));
        int coins = PuzzleState.getCoins();
        assertTrue(coins > 0);

        // restart() builds the activity again, so everything below reads only what was saved.
        d = d.restart().frames(40);
        assertTrue(d.scene() instanceof GameScene);
        assertNotNull(d.label("deutsch"));
        d.tap(((GameScene) d.scene()).wordLabel);
        List<LevelButton> rings = d.all(LevelButton.class);
        // Finishing ring 1 opens ring 2 only; ring 3 stays locked.
        assertEquals("Ebene 1", rings.get(0).title.text);
        assertTrue(rings.get(0).completed);
        assertFalse(rings.get(1).locked);
        assertTrue(rings.get(2).locked);
        d.tap(rings.get(1));
        // The coin count earned before the restart must appear on ring 2's screen.
        assertTrue(d.texts().contains(String.valueOf(coins)));
    }

    @Test
    public void settingsPersist() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        GameScene title = (GameScene) d.scene();
        d.tap(title.soundButton);
        d.tap(title.dayNightToggle);
        // The cross-promotion offer from the feed, skipped as its second button does.
        assertTrue(GameBootstrap.adLoader.pickAd());
        // The ad id is the save key read after the restart, where its value is expected to be 5.
        String ad = GameBootstrap.adLoader.currentAd.getString("adId", "");
        GameBootstrap.adLoader.markAdSkipped();
        // A coin pack bought as the coin shop does; the billing stand-in pays only this once.
        a_2.payNextFlow();
        // a_2 answers through the main looper, so frames run before the restart to let that answer
        // arrive and be saved.
        ScreenHolder.textures.purchase(PuzzleState.getWordName(0));
        d.frames(40);

        d = d.restart();
        assertFalse(GameState.soundManager.isSoundEnabled());
        assertTrue(Assets.nightMode);
        assertEquals(5, GameState.saveData.getInt(ad, 0));
        assertTrue(GameBootstrap.loaded);
    }

    @Test
    public void progressRoundTripsAsBase64OfXorCodedJson() {
        GameDriver.start();
        // A first run has no save: empty progress and no language yet.
        assertEquals("{}", PuzzleState.progress.toJson());
        assertEquals(-1, PuzzleState.languageIndex);
        PuzzleState.addCoins(1234);
        // Cyrillic, accented letters, quotes, backslash, slash and newline check that JSON
        // escaping and UTF-8 survive the coding.
        PuzzleState.progress.putString("n", "Ёж \"é\"\\/\n");
        PuzzleState.getLanguageState(1).putInt("l_2", 1);
        String json = PuzzleState.progress.toJson();
        PuzzleState.saveProgress();

        // The save is Base64 under "data"; the same length as the UTF-8 JSON but different bytes
        // shows a byte-for-byte coding rather than plain text.
        byte[] stored = Base64.getDecoder().decode(SavedData.load().getString("data", ""));
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        assertEquals(plain.length, stored.length);
        assertFalse(Arrays.equals(plain, stored));
        // Dropping progress makes loadProgress rebuild it from the save alone.
        PuzzleState.progress = null;
        PuzzleState.loadProgress();
        assertEquals(json, PuzzleState.progress.toJson());
        assertEquals(1234, PuzzleState.getCoins());
        assertEquals("Ёж \"é\"\\/\n", PuzzleState.progress.getString("n", ""));
    }
}
