package com.valritor.wordrings4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class T4Probe {
    static void p(GameDriver d, String s) { System.out.println("P " + s + " " + d.scene().getClass().getSimpleName() + d.texts() + " coins " + PuzzleState.getCoins()); }
    static void tiles(GameDriver d) { for (ToggleButton t : d.all(ToggleButton.class)) System.out.print(t.text + "/" + t.state + " "); System.out.println(); }
    @Test
    public void probe() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("Deutsch"));
        PlayRingTest.solveAllBut(0, "p1", "q1");
        GameScreen g = PlayRingTest.openRing(d, 0);
        p(d, "ring"); tiles(d);
        PlayRingTest.enter(d, "sonne");
        p(d, "sonne"); tiles(d);
        PlayRingTest.enter(d, "zeit");
        p(d, "zeit"); tiles(d);
        PlayRingTest.enter(d, "geld");
        p(d, "geld"); tiles(d);
        d.tap(g.skipButton);
        p(d, "next");
        d.tap(g.confirmDialog.remindLabel);
        p(d, "remind");
        System.out.println("loaded " + GameBootstrap.cachedTask.loaded);
    }
}
