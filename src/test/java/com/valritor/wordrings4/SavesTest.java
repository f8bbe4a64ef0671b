package com.valritor.wordrings4;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavesTest {
    /** The next unfound answer among the clues the puzzle shows, lowercased as the tiles spell it. */
    static String nextAnswer(GameScreen game) {
        List<WordSet> shown = new ArrayList<WordSet>();
        if (game.activeInput == game.normalInput) {
            for (PuzzleView slot : game.normalInput.slots) shown.add(slot._currentClue);
        } else {
            shown.add(game.quickInput.board);
        }
        for (WordSet set : shown) {
            for (int i = 0; set != null && i < set.words.length; i++) {
                if (set.found[i] == 0) return set.words[i].toLowerCase();
            }
        }
        return null;
    }

    @Test
    public void progressPersists() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("Deutsch"));
        d.tap(((GameScene) d.scene()).wordLabel);
        d.tap(d.all(LevelButton.class).get(0));
        GameScreen game = (GameScreen) d.scene();
        d.tap(d.label("OK"));
        System.out.println(d.scene() + " " + d.texts());
        for (int k = 0; k < 40; k++) {
            String w = nextAnswer(game);
            System.out.println(k + " " + w + " " + d.scene() + " " + PuzzleState.getCoins() + " " + PuzzleState.isRingDone(1) + " " + game.activeInput);
            if (w == null || d.scene() != game) break;
            game.activeInput.setCurrentWord(w);
            d.frames(10);
            for (int f = 0; f < 50 && game.board.busy; f++) d.frames(10);
        }
        System.out.println(d.texts());
        d.tap(d.label("NÄCHSTE"));
        System.out.println(d.scene() + " " + d.texts());
        d.frames(100);
        System.out.println(d.scene() + " " + d.texts());
    }
}
