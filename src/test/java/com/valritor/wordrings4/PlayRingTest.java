/*
 * Plays rings through GameDriver: choosing a language, entering words by tapping letter tiles,
 * buying hints with coins, finishing a ring with the rating reward, and resetting progress.
 * solveAllBut writes saved state straight through PuzzleState, so a test can start near the end of
 * a ring, and enter spells a word by tapping tiles two letters at a time. Coins and unlocks are
 * checked on screen and also after loadProgress reads them back from storage.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing a language, playing a ring, hints, finishing a ring, reset. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayRingTest {

    /** Marks every clue of the ring found except the given ids, as a saved game would hold it. */
    static void solveAllBut(int ring, String... open) {
        // ringWords[ring] lists the ring's clue ids in order; for each id not named as open, every
        // slot up to the clue's length is saved as found (third argument 1) with no symbols shown
        // (fourth 0), the form that buildRingClues reads back.
        for (int i = 0; i < PuzzleState.ringWords[ring].length; i++) {
            String id = PuzzleState.ringWords[ring][i];
            if (!java.util.Arrays.asList(open).contains(id)) {
                for (int j = 0; j < PuzzleState.getClueLength(ring, i); j++) {
                    PuzzleState.saveWordSlot(id, j, 1, 0);
                }
            }
        }
        // Writes the slots to storage, so a scene built afterwards reads them.
        PuzzleState.saveProgress();
    }

    /** From the title (PLAY) or the ring list: the ring's button. */
    static GameScreen openRing(GameDriver d, int ring) {
        // From the title, PLAY leads to the ring list first; the button is then picked by its
        // position among the LevelButtons, which the tests take as the ring number.
        if (d.scene() instanceof GameScene) {
            d.tap(((GameScene) d.scene()).wordLabel);
        }
        d.tap(d.all(LevelButton.class).get(ring));
        return (GameScreen) d.scene();
    }

    static ToggleButton tile(GameDriver d, String symbol, int state) {
        for (ToggleButton t : d.all(ToggleButton.class)) {
            // State 0 is a tile free to tap; once tapped, the same symbol is found with state 1,
            // and tapping it again takes it back out of the entry, as playRing shows.
            if (t.text.equals(symbol) && t.state == state) {
                return t;
            }
        }
        // fail throws, so the return below is never reached and only satisfies the compiler.
        fail("no tile " + symbol);
        return null;
    }

    /** Taps the ring tiles that spell the word, two letters a tile. */
    static void enter(GameDriver d, String word) {
        // the rings take no taps while they turn after the word before
        while (((GameScreen) d.scene()).board.busy) {
            d.frames(10);
        }
        // Splits the word into two-letter symbols, with a single letter last when the length is
        // odd: "cag" taps "ca" then "g", and "sun" taps "su" then "n".
        for (int i = 0; i < word.length(); i += 2) {
            d.tap(tile(d, word.substring(i, Math.min(i + 2, word.length())), 0));
        }
    }

    @Test
    public void chooseLanguage() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        GameScene title = (GameScene) d.scene();
        assertEquals("english", title.languageLabel.text);
        // Before Russian is chosen, the small font has no width for the Cyrillic letter; after the
        // switch it measures above zero, so a language's glyphs come with that language.
        assertEquals(0f, Fonts.smallFont.measureText("и"), 0f);
        d.tap(title.panel);
        assertTrue(d.scene() instanceof GameScene2);
        d.tap(d.label("Русский"));
        title = (GameScene) d.scene();
        assertEquals("русский", title.languageLabel.text);
        assertNotNull(d.label("и"));
        assertTrue(Fonts.smallFont.measureText("и") > 0);
        assertEquals("время", PuzzleState.quoteStore.findQuote("q1").words[0]);
        d = d.restart();
        assertEquals("русский", ((GameScene) d.scene()).languageLabel.text);
    }

    @Test
    public void playRing() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        solveAllBut(0, "p1", "t1", "p2", "t2", "p3");
        GameScreen game = openRing(d, 0);
        // Ring 0 has 24 slots and 5 one-slot clues are left open, so 19 are solved.
        assertNotNull(d.label("solved 19 of 24"));
        // "cag" is no word: it stays in the entry, nothing is solved or paid
        enter(d, "cag");
        assertEquals("cag", game.normalInput.keyboard.textLabel.text);
        // Tapping the used tiles in reverse order empties the entry, and no coins change.
        d.tap(tile(d, "g", 1));
        d.tap(tile(d, "ca", 1));
        assertEquals("", game.normalInput.keyboard.textLabel.text);
        assertNotNull(d.label("solved 19 of 24"));
        assertEquals(0, PuzzleState.getCoins());
        // a word: found, 3 coins, saved; ring 1 stays locked while more than 3 words are left
        enter(d, "sun");
        assertNotNull(d.label("solved 20 of 24"));
        assertEquals(3, game.progressBar.coinCounter.getCount());
        assertFalse(game.board.titleLabel.isEnabled());
        enter(d, "dog");
        assertNotNull(d.label("solved 21 of 24"));
        assertTrue(game.board.titleLabel.isEnabled());
        assertEquals("next level is unlocked", game.board.titleLabel.text);
        // The reload proves that the coins (2 x 3 = 6), the found first slots of p1 and t1, and
        // the unlock of ring 1 were written to storage, not only shown.
        PuzzleState.loadProgress();
        assertEquals(6, PuzzleState.getCoins());
        assertEquals(1, PuzzleState.getWordState("p1").getInt("s0", 0));
        assertEquals(1, PuzzleState.getWordState("t1").getInt("s0", 0));
        assertEquals(1, PuzzleState.isRingUnlocked(1));
    }

    @Test
    public void hints() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        PuzzleState.addCoins(300);
        GameScreen game = openRing(d, 0);
        d.tap(game.rulesPanel.okButton);
        // two letters: 60 coins, one symbol of a clue shown
        d.tap(game.board.shuffleButton);
        d.tap(game.hintMenu.buttons[0]);
        assertEquals(240, PuzzleState.getCoins());
        assertTrue(d.texts().stream().anyMatch(t -> t.matches("[a-z]{2} \\.")));
        // one word: 180 coins, the word is solved without a reward
        d.tap(game.board.shuffleButton);
        // buttons[1] costs 180 coins (240 to 60) and solves one word.
        d.tap(game.hintMenu.buttons[1]);
        assertEquals(60, PuzzleState.getCoins());
        assertNotNull(d.label("solved 1 of 24"));
        // shuffle: free, the same letters in a new order
        List<String> before = tiles(d.frames(300));
        d.tap(game.board.shuffleButton);
        d.tap(game.hintMenu.buttons[2]);
        assertEquals(60, PuzzleState.getCoins());
        assertNotEquals(before, tiles(d));
        assertEquals(sorted(before), sorted(tiles(d)));
        // too few coins for a word: the coin shop opens, nothing is taken
        d.tap(game.board.shuffleButton);
        // With 60 coins the 180-coin word hint can't be paid, so coinWarning opens while the coins
        // and the progress stay as they were.
        d.tap(game.hintMenu.buttons[1]);
        assertTrue(game.coinWarning.isEnabled());
        assertNotNull(d.label("GET COINS"));
        assertEquals(60, PuzzleState.getCoins());
        assertNotNull(d.label("solved 1 of 24"));
    }

    static List<String> tiles(GameDriver d) {
        List<String> l = new java.util.ArrayList<String>();
        for (ToggleButton t : d.all(ToggleButton.class)) {
            l.add(t.text);
        }
        return l;
    }

    static List<String> sorted(List<String> l) {
        // Sorts a copy, so the caller's list keeps its order for the assertNotEquals check.
        l = new java.util.ArrayList<String>(l);
        java.util.Collections.sort(l);
        return l;
    }

    @Test
    public void ringFinished() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        // Only p1 is left, so a single word finishes the ring and NEXT appears.
        solveAllBut(0, "p1");
        GameScreen game = openRing(d, 0);
        assertNull(d.label("NEXT"));
        enter(d, "sun");
        assertNotNull(d.label("NEXT"));
        assertTrue(java.util.Arrays.asList(LevelNames.congratsLabels[0]).contains(game.bonusLabel.text));
        // NEXT: the rate offer; RATE gives 100 coins and leads to the ring list
        d.tap(game.skipButton);
        assertNotNull(d.label("RATE"));
        // 3 coins for "sun" plus 100 for rating gives 103.
        d.tap(game.rateDialog.rateButton);
        assertEquals(103, PuzzleState.getCoins());
        assertTrue(d.scene() instanceof LevelSelectScreen);
        // ring 1 is open now; finishing it offers no rating again
        solveAllBut(1, "p11");
        game = openRing(d, 1);
        // buildClue(1, 0) gives ring 1's first clue, whose first word finishes the ring; 103 + 3 =
        // 107, and rateDialog is still null, so the offer is not built again.
        enter(d, PuzzleState.buildClue(1, 0).words[0]);
        d.tap(game.skipButton);
        assertNull(game.rateDialog);
        assertEquals(107, PuzzleState.getCoins());
    }

    @Test
    public void resetProgress() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English"));
        // No ids are left open, so ring 0 is fully solved; every ring is unlocked and 50 coins are
        // added before the save and restart.
        solveAllBut(0);
        for (int r = 1; r < PuzzleState.getRingCount(); r++) {
            PuzzleState.unlockRing(r);
        }
        PuzzleState.addCoins(50);
        PuzzleState.saveProgress();
        d = d.restart().frames(30);
        GameScene title = (GameScene) d.scene();
        d.tap(title.resetLabel);
        assertTrue(title.resetDialog.isEnabled());
        // choices[0] confirms: unlocks and ring progress are cleared, the coins stay at 50, and
        // the reset label is disabled.
        d.tap(title.resetDialog.choices[0]);
        assertFalse(title.resetLabel.isEnabled());
        PuzzleState.loadProgress();
        assertEquals(0, PuzzleState.isRingUnlocked(1));
        assertEquals(0, PuzzleState.getRingProgress(0));
        assertEquals(50, PuzzleState.getCoins());
    }
}
