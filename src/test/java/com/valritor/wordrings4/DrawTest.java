/*
 * Renders frames under Robolectric with GLES11.glBufferSubData shadowed, rebuilding each uploaded
 * quad's corners and colour into GlUploads.quads, and checks the screens against that record. box
 * turns a node or a quad into a screen rectangle, over and shaped pick quads by rectangle or by
 * aspect ratio, and frame clears the record and draws one frame. The tests walk the screens, check
 * font coverage per language, check sprite flips and font layers, and follow night mode through a
 * restart.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES11;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** What a frame sends to GL, text measured from the font files, the day/night toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DrawTest.GlUploads.class)
public class DrawTest {

    /** Records the quads SpriteBatch.flush uploads: four screen corners (x, y) and the colour. */
    @Implements(GLES11.class)
    public static class GlUploads {
        /**
         * Shared across the class; frame clears it before each draw.
         */
        static final List<double[]> quads = new ArrayList<double[]>();
        /**
         * The last vertex upload, kept so that a later colour upload can be paired with it.
         */
        static float[] vertices = new float[0];

        @Implementation
        protected static void glBufferSubData(int target, int offset, int size, Buffer data) {
            // An upload at offset 0 is read as vertex floats; any other offset as packed colours
            // for the quads of the previous vertex upload.
            if (offset == 0) {
                vertices = ((FloatBuffer) data).array().clone();
                return;
            }
            int[] colors = ((IntBuffer) data).array();
            // size is in bytes, and each quad takes four ints, 16 bytes, of colour and 16 floats,
            // four per corner with x and y first; only the first corner's colour is kept.
            for (int q = 0; q < size / 16; q++) {
                double[] quad = new double[9];
                for (int v = 0; v < 4; v++) {
                    quad[v * 2] = vertices[q * 16 + v * 4];
                    quad[v * 2 + 1] = vertices[q * 16 + v * 4 + 1];
                }
                quad[8] = colors[q * 4];
                quads.add(quad);
            }
        }
    }

    /** One frame's quads. */
    static List<double[]> frame(GameDriver d) {
        GlUploads.quads.clear();
        d.frames(1);
        return new ArrayList<double[]>(GlUploads.quads);
    }

    /** The screen box (left, top, right, bottom) of a node, or of a quad's corners. */
    static double[] box(SceneNode n) {
        double[] c = new double[8];
        for (int i = 0; i < 4; i++) {
            // i % 2 picks the left or right edge and i / 2 the top or bottom: i = 0..3 give (0,0),
            // (w,0), (0,h), (w,h) in the node's own space.
            Vector2 p = n.toStageLocal(i % 2 * n.getWidth(), i / 2 * n.getHeight());
            c[i * 2] = p.x;
            c[i * 2 + 1] = p.y;
        }
        return box(c);
    }

    static double[] box(double[] corners) {
        double[] b = {1e9, 1e9, -1e9, -1e9};
        for (int i = 0; i < 8; i += 2) {
            b[0] = Math.min(b[0], corners[i]);
            b[1] = Math.min(b[1], corners[i + 1]);
            b[2] = Math.max(b[2], corners[i]);
            b[3] = Math.max(b[3], corners[i + 1]);
        }
        return b;
    }

    /**
     * Every shown sprite of the scene is one quad over its box, and every shown label has a glyph
     * quad inside its box for each letter.
     */
    static void assertDrawsWhatItShows(GameDriver d) {
        List<double[]> quads = frame(d);
        String scene = d.scene().getClass().getSimpleName();
        for (SpriteActor a : d.all(SpriteActor.class)) {
            double[] b = box(a);
            // A sprite passes only if some quad's rectangle matches its box within one pixel on
            // every edge.
            assertNotNull(scene + ": no quad for a " + a.getClass().getSimpleName() + " at " + b[0] + "," + b[1], over(quads, b));
        }
        for (TextLabel l : d.all(TextLabel.class)) {
            double[] b = box(l);
            int glyphs = 0;
            for (double[] q : quads) {
                // The midpoint of the first and third corners is taken as the quad's centre; any
                // quad centred in the label's box counts, so the check is glyphs ≥ letters rather
                // than equality.
                double x = (q[0] + q[4]) / 2, y = (q[1] + q[5]) / 2;
                glyphs += x >= b[0] && x <= b[2] && y >= b[1] && y <= b[3] ? 1 : 0;
            }
            // Whitespace is removed, so only the other characters are counted.
            int letters = l.text.replaceAll("\\s", "").length();
            assertTrue(scene + ": '" + l.text + "' has " + glyphs + " glyphs", glyphs >= letters);
        }
    }

    @Test
    public void everyScreenDrawsWhatItShows() {
        GameDriver d = GameDriver.start();
        assertDrawsWhatItShows(d);
        d.tap(d.label("English"));
        assertDrawsWhatItShows(d);
        d.tap(((GameScene) d.scene()).wordLabel);
        assertDrawsWhatItShows(d);
        d.tap(d.all(LevelButton.class).get(0));
        assertDrawsWhatItShows(d);
    }

    static void assertCovers(BitmapFont font, String text, int lang) {
        for (char c : text.toCharArray()) {
            assertTrue("'" + c + "' in language " + lang, c == '\n' || c < font.glyphs.length && font.glyphs[c] != null);
        }
    }

    /** Widths come from the font files, and the fonts have every letter each language shows. */
    @Test
    public void fontsMeasureAndCoverTheTextOfEveryLanguage() throws Exception {
        GameDriver.start();
        for (int lang = 0; lang < 7; lang++) {
            PuzzleState.setLanguage(lang);
            ((StartupScreen) GameState.activeScreen).loadFonts();
            StringBuilder ui = new StringBuilder();
            // Every LevelNames field holding a String[] or String[][] with seven entries, one per
            // language, contributes that language's text.
            for (java.lang.reflect.Field f : LevelNames.class.getDeclaredFields()) {
                Object v = f.get(null);
                if (v instanceof String[] && ((String[]) v).length == 7) {
                    ui.append(((String[]) v)[lang]);
                } else if (v instanceof String[][] && ((String[][]) v).length == 7) {
                    ui.append(String.join("", ((String[][]) v)[lang]));
                }
            }
            // Letter tiles, the typed word and the title words use the third font, lower case.
            StringBuilder letters = new StringBuilder(LevelNames.playLabels[lang] + LevelNames.resetLabels[lang]);
            for (int ring = 0; ring < 2; ring++) {
                ObjectBuffer clues = PuzzleState.buildRingClues(ring, true);
                for (int i = 0; i < clues.size(); i++) {
                    letters.append(String.join("", clues.get(i).words));
                }
            }
            assertCovers(Fonts.defaultFont, ui.toString(), lang);
            assertCovers(Fonts.smallFont, ui.toString(), lang);
            // Only lower-cased letters (\p{L}) are checked against labelFont; digits, spaces and
            // punctuation are dropped.
            assertCovers(GameBootstrap.labelFont, letters.toString().toLowerCase().replaceAll("[^\\p{L}]", ""), lang);
        }
        assertTrue(Fonts.defaultFont.measureText("iii") > 0);
        // A wider m than i shows widths differ per glyph rather than using one fixed advance.
        assertTrue(Fonts.defaultFont.measureText("mmm") > 2 * Fonts.defaultFont.measureText("iii"));
    }

    /** The quads of a frame whose width over height is near the given ratio. */
    static List<double[]> shaped(List<double[]> quads, double ratio) {
        List<double[]> found = new ArrayList<double[]>();
        for (double[] quad : quads) {
            double[] b = box(quad);
            // width / height 4 matches a 40 × 10 layer and 0.25 a 10 × 40 one; a zero-height quad
            // gives infinity or NaN and never matches.
            if (Math.abs((b[2] - b[0]) / (b[3] - b[1]) - ratio) < 0.01) {
                found.add(quad);
            }
        }
        return found;
    }

    /** The quad of a frame over the given box, or null. */
    static double[] over(List<double[]> quads, double[] b) {
        for (double[] quad : quads) {
            double[] q = box(quad);
            if (Math.abs(q[0] - b[0]) < 1 && Math.abs(q[1] - b[1]) < 1 && Math.abs(q[2] - b[2]) < 1 && Math.abs(q[3] - b[3]) < 1) {
                return quad;
            }
        }
        return null;
    }

    /**
     * flipX mirrors a sprite left to right and flipY top to bottom. A font draws its border layer
     * for a label's border flag and its shadow layer for the shadow flag, from page 0 of its images.
     */
    @Test
    public void mirrorsAndFontLayersFollowTheirFlags() {
        GameDriver d = GameDriver.title();
        SpriteActor sprite = ((GameScene) d.scene()).dayNightToggle;
        double[] b = box(sprite);
        sprite.flipX = true;
        double[] quad = over(frame(d), b);
        // the first corner is the image's top left
        assertEquals(b[2], quad[0], 1);
        assertEquals(b[1], quad[1], 1);
        sprite.flipX = false;
        sprite.flipY = true;
        quad = over(frame(d), b);
        assertEquals(b[0], quad[0], 1);
        assertEquals(b[3], quad[1], 1);
        sprite.flipY = false;

        // 'a': a 10x10 glyph, a 10x40 border and a 40x10 shadow
        BitmapFont font = new BitmapFont();
        font.loadLegacy("P1.01,32,F,0,0,0,1,2,0,0,0,0,10,5;97,F,0,0,0,10,11,0,0,0,10,10,10;"
                + "97,B,0,0,0,10,41,0,0,0,10,40,10;97,S,0,0,0,40,11,0,0,0,40,10,10", "fonts/opensans/opensans_64_white_euro_lowcase.txt", false);
        List<double[]> quads = frame(d);
        // Counted before the label is added, so other quads of the same shapes do not matter; only
        // the difference is checked.
        int wide = shaped(quads, 4).size(), tall = shaped(quads, 0.25).size();
        TextLabel label = new TextLabel().init("a", font, 1.0f, 1, true, false, 0.0f, 0.0f, "");
        d.scene().addChild(label);
        quads = frame(d);
        // The label starts with shadow on (it is turned off below), so one more 4:1 quad appears;
        // the square glyph counts in neither shape.
        assertEquals(wide + 1, shaped(quads, 4).size());
        assertEquals(tall, shaped(quads, 0.25).size());
        label.shadow = false;
        label.outline = true;
        quads = frame(d);
        // Swapping shadow for outline removes the 4:1 quad and adds one 1:4 quad.
        assertEquals(wide, shaped(quads, 4).size());
        assertEquals(tall + 1, shaped(quads, 0.25).size());
    }

    /** The colour of the first quad of a frame, the scene's background, as SpriteBatch packs it. */
    static int background(GameDriver d) {
        // Every int is exact as a double, so the cast restores the colour.
        return (int) frame(d).get(0)[8];
    }

    @Test
    public void dayNightToggleRetintsSavesAndAppliesAtNextStart() {
        GameDriver d = GameDriver.title();
        // Alpha 255 in the top byte, then dark[2], dark[1], dark[0] down to the low byte; by the
        // same packing, −1 is all four bytes 255.
        int night = 0xff << 24 | Colors.dark[2] << 16 | Colors.dark[1] << 8 | Colors.dark[0];
        GameScene title = (GameScene) d.scene();
        assertEquals(-1, background(d));
        assertSame(Assets.loadImage("mode_night.png", 1), title.dayNightToggle.texture);

        d.tap(title.dayNightToggle);
        assertEquals(night, background(d));
        assertSame(Assets.loadImage("mode_day.png", 1), title.dayNightToggle.texture);
        // The choice is stored under nightMode, which the checks after the restart below depend
        // on.
        assertTrue(GameState.saveData.getBool("nightMode", false));

        d = d.restart();
        assertTrue(d.scene() instanceof GameScene);
        assertEquals(night, background(d));
        assertSame(Assets.loadImage("mode_day.png", 1), ((GameScene) d.scene()).dayNightToggle.texture);
        // The night branches of the other screens draw too, on the night background.
        d.frames(30);
        d.tap(((GameScene) d.scene()).wordLabel);
        assertDrawsWhatItShows(d);
        assertEquals(night, background(d));
        d.tap(d.all(LevelButton.class).get(0));
        assertDrawsWhatItShows(d);
        assertEquals(night, background(d));
    }
}
