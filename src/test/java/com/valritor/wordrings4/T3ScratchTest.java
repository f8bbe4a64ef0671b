package com.valritor.wordrings4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class T3ScratchTest {
    static String missing(BitmapFont f, String s) {
        StringBuilder m = new StringBuilder();
        for (char c : s.toCharArray()) if (c != '\n' && (c >= f.glyphs.length || f.glyphs[c] == null) && m.indexOf("" + c) < 0) m.append(c);
        return m.toString();
    }
    @Test
    public void explore() throws Exception {
        GameDriver d = GameDriver.start();
        for (int lang = 0; lang < 7; lang++) {
            PuzzleState.levelIndex = lang;
            ((StartupScreen) GameState.activeScreen).loadFonts();
            StringBuilder all = new StringBuilder();
            for (java.lang.reflect.Field f : LevelNames.class.getDeclaredFields()) {
                Object v = f.get(null);
                if (v instanceof String[] && ((String[]) v).length == 7) all.append(((String[]) v)[lang]);
                if (v instanceof String[][] && ((String[][]) v).length == 7) for (String x : ((String[][]) v)[lang]) all.append(x);
            }
            String s = all.toString();
            System.out.println(lang + " default:" + missing(Fonts.defaultFont, s) + " small:" + missing(Fonts.smallFont, s) + " small-lower:" + missing(Fonts.smallFont, s.toLowerCase()) + " handler-lower:" + missing(GameBootstrap.cachedHandler, s.toLowerCase()));
        }
    }
}
