/*
 * Exercises StringList, ObjectArrayList and two sorted maps, MessageLayer with int keys and
 * ImageCache with String keys. letters and text convert between strings and StringLists one
 * character per element, failure turns a thrown RuntimeException into its message or null, and
 * depth measures tree height to check balancing.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lists and sorted maps under the jobs. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    static StringList letters(String s) {
        StringList l = new StringList().init();
        // split("") yields one string per character, so "abc" becomes three elements.
        for (String c : s.split("")) l.add(new JsonString().setValue(c));
        return l;
    }

    static String text(StringList l) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < l.size(); i++) b.append(l.getString(i));
        return b.toString();
    }

    @Test
    public void listsKeepOrderThroughRemovalAndGrowth() {
        // The letter bag and a word being checked, as GameBoard uses them (past the first 10 slots).
        StringList bag = letters("abcadefghijk");
        StringList word = new StringList().init();
        assertTrue(word.addAll(bag));
        assertFalse(word.addAll(new StringList().init()));
        assertEquals("a", word.removeFirst().getValue());
        // After removeFirst the list is b, c, a, d, …, so the remaining a sits at index 2.
        assertEquals(2, word.indexOf("a"));
        assertTrue(word.remove("a"));
        assertFalse(word.contains("a"));
        assertFalse(word.remove("a"));
        // removeAt(2) takes d from b, c, d, e, … once both a's are gone.
        assertEquals("d", word.removeAt(2).getValue());
        assertEquals("bcefghijk", text(word));
        // bag still reads the same after all the removals from word, so word keeps a list of its
        // own.
        assertEquals("abcadefghijk", text(bag));
        assertEquals(3, bag.lastIndexOf("a"));

        // The tiles shuffleRings pairs off, gathered from two rings.
        ObjectArrayList ring = new ObjectArrayList().initialize();
        ToggleButton[] tiles = new ToggleButton[12];
        for (int i = 0; i < tiles.length; i++) ring.add(tiles[i] = new ToggleButton());
        ObjectArrayList all = new ObjectArrayList().initialize();
        all.addAll(ring);
        all.addAll(ring);
        assertEquals(24, all.size());
        // Each removal shifts later elements down: after index 5 goes, index 10 holds tiles[11],
        // then tiles[0] of the second copy, and index 20 of the 21 left is tiles[11].
        assertSame(tiles[5], all.removeAt(5));
        assertSame(tiles[11], all.removeAt(10));
        assertSame(tiles[0], all.removeAt(10));
        assertSame(tiles[11], all.removeAt(20));
        assertEquals(20, all.size());
    }

    static String failure(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void badIndexIsReportedThroughErrors() {
        StringList s = letters("ab");
        assertEquals("ArrayList.FillArray: Array too small:", failure(() -> s.fillArray(new Object[1])));
        s.dirty = true;
        assertEquals("ArrayList.RangeCheck: Index out of bounds: 2 is not 0<=index<2", failure(() -> s.get(2)));
    }

    static int depth(TreeNode2 n) {
        return n == null ? 0 : 1 + Math.max(depth(n.left), depth(n.right));
    }

    static int depth(TreeNode3 n) {
        return n == null ? 0 : 1 + Math.max(depth(n.left), depth(n.right));
    }

    @Test
    public void sortedMapsFindEveryKeyInAnyInsertOrder() {
        // Ascending, descending and scattered insert orders reach both sides of the insert fix-up.
        int n = 100;
        int[][] orders = new int[3][n];
        for (int i = 0; i < n; i++) {
            orders[0][i] = i;
            orders[1][i] = n - 1 - i;
            // 37 and 100 share no factor, so i * 37 % n visits every key exactly once: 0, 37, 74,
            // 11, …
            orders[2][i] = i * 37 % n;
        }
        for (int[] order : orders) {
            MessageLayer sounds = new MessageLayer().initialize();
            ImageCache images = new ImageCache().reset2();
            SoundSlot[] slots = new SoundSlot[n];
            SpriteSheet[] sheets = new SpriteSheet[n];
            for (int k : order) {
                assertTrue(sounds.put(k * 2, slots[k] = new SoundSlot()));
                // The four-digit suffix keeps string order the same as numeric order.
                assertTrue(images.put("img" + (1000 + k), sheets[k] = new SpriteSheet()));
            }
            for (int k = 0; k < n; k++) {
                assertSame(slots[k], sounds.getValue(k * 2));
                // Every stored key is even, so each odd key must miss.
                assertNull(sounds.getValue(k * 2 + 1));
                assertSame(sheets[k], images.getOrLoad("img" + (1000 + k), "", 1, 0));
            }
            // A red-black tree of 100 keys is at most 2*log2(101) deep.
            assertTrue(depth(sounds.root) <= 13 && depth(images.root) <= 13);
            // img999 sorts after every stored key as a string, since 9 follows 1 at the fourth
            // character.
            assertFalse(images.containsKey("img999"));
            SpriteSheet again = new SpriteSheet();
            // put gives false when the key already exists, and the new value replaces the old one.
            assertFalse(images.put("img1050", again));
            assertSame(again, images.get("img1050"));
        }
    }
}
