/*
 * Checks the rules beneath the puzzles without tapping the UI: WordSet's matching, letter pairs
 * and hints; PuzzleState's ring progress, clue building and unlocking; and the parsing of the
 * quote, photo and text word files. serve swaps GameContext.platform for a SimpleWorker that
 * returns chosen text for one path, so bad input can be fed in, and logged searches the wordrings4
 * log for a substring. The last test walks every language and ring against the real assets.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The rules under the puzzle jobs: word matching, ring progress, words data parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PuzzleRulesTest {

    @Test
    public void wordMatchingAndLetterPairs() {
        // letters[0] splits the first word, lower-cased, into two-letter symbols, "he", "ll", "o",
        // with the last one single because the length is odd.
        WordSet set = new WordSet().getInstance();
        set.mode = "q";
        set.addWord("Hello");
        set.addWord("well");
        set.addWord("well");
        List<String> symbols = new ArrayList<String>();
        for (int i = 0; i < set.letters[0].size(); i++) {
            symbols.add(set.letters[0].get(i).getValue());
        }
        assertEquals(java.util.Arrays.asList("he", "ll", "o"), symbols);
        assertEquals(5, set.maxLength());
        // A prefix gives -1; a full word gives its index and can't match twice, so a second
        // "hello" gives -1, and maxLength falls from 5 to 4 because only four-letter words remain.
        assertEquals(-1, set.matchWord("hel"));
        assertEquals(0, set.matchWord("hello"));
        assertEquals(-1, set.matchWord("hello"));
        assertEquals(4, set.maxLength());
        // The duplicate "well" takes two slots: each match takes the next one, 1 and then 2, and
        // allFound waits for both.
        assertEquals(1, set.matchWord("well"));
        assertFalse(set.allFound());
        assertEquals(2, set.matchWord("well"));
        assertTrue(set.allFound());
        // hints show a symbol at a time and stop at the last one
        set.resetFound();
        set.revealLetter(0);
        set.revealLetter(0);
        assertEquals("hell", set.wordPrefix(0));
        assertEquals(4, set.letterCount(0));
        set.revealLetter(0);
        set.revealLetter(0);
        assertEquals("hello", set.wordPrefix(0));
        assertEquals(0, set.found[0]);
    }

    @Test
    public void ringProgressAndUnlocking() {
        GameDriver.start();
        PuzzleState.setLanguage(0);
        // 20 photo and text clues, and two quotes of two words each
        assertEquals(24, PuzzleState.getRingLetterCount(0));
        assertEquals(1, PuzzleState.isRingUnlocked(0));
        assertEquals(0, PuzzleState.isRingUnlocked(1));
        // Found slots of p1 and q1 count 2; t1 with 2 symbols shown but nothing found counts none.
        PuzzleState.saveWordSlot("p1", 0, 1, 0);
        PuzzleState.saveWordSlot("q1", 1, 1, 0);
        PuzzleState.saveWordSlot("t1", 0, 0, 2);
        assertEquals(2, PuzzleState.getRingProgress(0));
        // open clues only, photo and text clues first, quotes last, with their saved state
        ObjectBuffer clues = PuzzleState.buildRingClues(0, false);
        assertEquals(21, clues.size());
        assertEquals("t1", clues.get(0).id);
        assertEquals(2, clues.get(0).shown[0]);
        assertEquals("q1", clues.get(19).id);
        assertEquals(1, clues.get(19).found[1]);
        assertEquals("q2", clues.get(20).id);
        // a replay takes every clue afresh
        clues = PuzzleState.buildRingClues(0, true);
        assertEquals(22, clues.size());
        assertEquals("p1", clues.get(0).id);
        assertEquals(0, clues.get(0).found[0]);
        // a locked ring counts nothing until it is unlocked, once
        PuzzleState.saveWordSlot("p11", 0, 1, 0);
        assertEquals(0, PuzzleState.getRingProgress(1));
        assertTrue(PuzzleState.unlockRing(1));
        assertFalse(PuzzleState.unlockRing(1));
        assertFalse(PuzzleState.unlockRing(0));
        assertEquals(1, PuzzleState.getRingProgress(1));
        assertFalse(PuzzleState.allRingsUnlocked());
        for (int r = 2; r < PuzzleState.getRingCount(); r++) {
            PuzzleState.unlockRing(r);
        }
        assertTrue(PuzzleState.allRingsUnlocked());
        // resetLevelState locks the rings again and clears ring 0's progress.
        PuzzleState.resetLevelState();
        assertFalse(PuzzleState.allRingsUnlocked());
        assertEquals(0, PuzzleState.getRingProgress(0));
    }

    /** Serves the given text for one words file, the assets for the rest. */
    static void serve(GameDriver d, final String file, final String text) {
        // Replaces the global platform object, so every later read in the test goes through it;
        // paths that don't end in file fall back to the real assets.
        GameContext.platform = new SimpleWorker(d.activity, d.activity.view) {
            @Override
            public String readText(String path) {
                return path.endsWith(file) ? text : super.readText(path);
            }
        };
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wordrings4")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void wordsFilesParsing() {
        GameDriver d = GameDriver.start();
        PuzzleState.setLanguage(0);
        // quotes: a header without ":" is logged and its quote is not filed under any id
        serve(d, "q/data_e.txt", "1: Time is money.\n(Benjamin Franklin)\ntime, money\n"
                + "7 no colon\nlost, words\n2: Knowledge is power.\nknowledge,power\n");
        // A new QuoteStore reads the served quotes; cachedLanguage is set to -1, which matches no
        // language index, before loadLevelData runs.
        PuzzleState.quoteStore = new QuoteStore().load();
        PuzzleState.cachedLanguage = -1;
        PuzzleState.loadLevelData();
        // A header is a number, a colon and the text; "7 no colon" is logged and q7 stays absent,
        // while q1 gets its title line, its source without brackets and its comma list, and q2's
        // list parses without a space after the comma.
        assertTrue(logged("malformed data: 7 no colon"));
        WordSet q1 = PuzzleState.quoteStore.findQuote("q1");
        assertEquals("Time is money.", q1.group);
        assertEquals("Benjamin Franklin", q1.source);
        assertArrayEquals(new String[] {"time", "money"}, q1.words);
        assertArrayEquals(new String[] {"knowledge", "power"}, PuzzleState.quoteStore.findQuote("q2").words);
        assertNull(PuzzleState.quoteStore.findQuote("q7"));
        // a ring whose quotes are not in the store still builds its other clues
        int quotes = 0;
        // Counts ring 1's quote ids; the build is expected to leave out every one of them and
        // still return all of its other clues.
        for (String id : PuzzleState.ringWords[1]) {
            quotes += id.startsWith("q") ? 1 : 0;
        }
        assertTrue(quotes > 0);
        assertEquals(PuzzleState.ringWords[1].length - quotes, PuzzleState.buildRingClues(1, true).size());
        // photo clue: lines without one ":" and other languages are skipped
        serve(d, "p/1/data.txt", "e sun\ne: sun: moon\nf: soleil\ne: Sun\ne: star\n");
        WordSet p1 = PuzzleState.buildClue(0, 0);
        assertEquals("p", p1.mode);
        assertArrayEquals(new String[] {"sun"}, p1.words);
        assertEquals("words/p/1/1.jpg", p1.lastWord);
        // text clue: first line the clue, second the word; a missing word is logged
        serve(d, "t/1.txt", "e: It barks\njunk\nf: il aboie\ne: Dog\n");
        // The junk and French lines are skipped; the first English line becomes the clue and the
        // second the word, both lower-cased.
        WordSet t1 = PuzzleState.buildClue(0, 1);
        assertEquals("it barks", t1.group);
        assertArrayEquals(new String[] {"dog"}, t1.words);
        // With only a clue line the word is missing; checking first that nothing is logged proves
        // the message comes from this build.
        serve(d, "t/1.txt", "e: it barks\n");
        assertFalse(logged("missing a word in t1"));
        PuzzleState.buildClue(0, 1);
        assertTrue(logged("missing a word in t1"));
    }

    /** In every language all 38 rings build their clues, each with words that the tiles can show. */
    @Test
    public void everyRingHasItsWords() throws java.io.IOException {
        GameDriver d = GameDriver.start();
        // Every language has 38 rings; the fonts are reloaded for each language, so measureText
        // answers for that language's letters.
        assertEquals(38, PuzzleState.getRingCount());
        for (int l = 0; l < PuzzleState.languageCodes.length; l++) {
            PuzzleState.setLanguage(l);
            new StartupScreen().loadFonts();
            for (int r = 0; r < PuzzleState.getRingCount(); r++) {
                String where = PuzzleState.languageCodes[l] + " ring " + (r + 1);
                ObjectBuffer clues = PuzzleState.buildRingClues(r, true);
                assertEquals(where, PuzzleState.ringWords[r].length, clues.size());
                java.util.Set<String> ring = new java.util.HashSet<String>();
                for (int i = 0; i < clues.size(); i++) {
                    WordSet set = clues.get(i);
                    if (set.mode.equals("p")) {
                        // A photo clue must name an existing asset; open throws IOException
                        // otherwise, which fails the test.
                        d.activity.getAssets().open(set.lastWord).close();
                    } else {
                        assertTrue(where + " " + set.id, set.group.length() > 0);
                    }
                    assertFalse(where + " " + set.id, set.hasEmptySlot());
                    int from = 0;
                    for (String word : set.words) {
                        // Words must be unique across a ring, ignoring case, and each letter must
                        // have a glyph in the tile font.
                        assertTrue(where + ": " + word + " twice", ring.add(word.toLowerCase()));
                        for (char c : word.toLowerCase().toCharArray()) {
                            assertTrue(where + ": no tile letter " + c, GameBootstrap.labelFont.measureText("" + c) > 0);
                        }
                        if (set.mode.equals("q")) {
                            // the quote shows each word in place, after the word before it
                            from = set.group.toLowerCase().indexOf(word.toLowerCase(), from);
                            assertTrue(where + ": " + word + " not in " + set.group, from >= 0);
                            from += word.length();
                        }
                    }
                }
            }
        }
    }
}
