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
        d.tap(d.label("English"));
        PuzzleState.addCoins(300);
        d.tap(d.find(ColoredText.class));
        d.tap(d.find(LevelButton.class));
        GameScreen g = (GameScreen) d.scene();
        d.tap(g.tutorialBanner.okButton); d.frames(20);
        p(d, "ring");
        d.tap(g.board.shuffleButton);
        p(d, "wheel");
        d.tap(g.wheel.buttons[0]);
        p(d, "two"); System.out.println(PuzzleState.progress.toJson());
        d.tap(g.board.shuffleButton);
        d.tap(g.wheel.buttons[1]);
        p(d, "word"); System.out.println(PuzzleState.progress.toJson());
        tiles(d);
        d.tap(g.board.shuffleButton);
        d.tap(g.wheel.buttons[2]);
        p(d, "shuffle");
        tiles(d);
        d.tap(g.board.shuffleButton);
        d.tap(g.wheel.buttons[1]);
        p(d, "poor"); System.out.println("warn " + g.coinWarning.isEnabled() + " wheel " + g.wheel.isEnabled());
    }
}
