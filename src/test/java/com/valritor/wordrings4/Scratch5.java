package com.valritor.wordrings4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Scratch5 {
    void dump(GameDriver d, String what) {
        System.out.println("== " + what + " " + d.scene().getClass().getSimpleName() + " " + d.texts());
        for (TextLabel l : d.all(TextLabel.class)) {
            Vector2 p = l.toStageLocal(l.getWidth() / 2, l.getHeight() / 2);
            System.out.println("   '" + l.text + "' @" + p.x + "," + p.y + " parent " + l.getParent().getClass().getSimpleName());
        }
    }
    @Test
    public void go() {
        GameDriver d = GameDriver.start();
        dump(d, "start");
        d.tap(d.label("English"));
        dump(d, "english");
        for (int i = 0; i < 100 && !GameBootstrap.cachedTask.loaded; i++) { d.frames(1); try { Thread.sleep(10);} catch (Exception e) {} }
        System.out.println("loaded " + GameBootstrap.cachedTask.loaded + " store state " + PurchaseStore.instance.state);
        d.tap(d.label("p"));
        dump(d, "play");
        for (LevelButton b : d.all(LevelButton.class)) { Vector2 p = b.toStageLocal(b.getWidth()/2, b.getHeight()/2); System.out.println(" ring @" + p.x + "," + p.y); }
        d.tap(d.find(LevelButton.class));
        dump(d, "ring");
        System.out.println("coins " + PuzzleState.getCoins());
        d.back();
        d.tap(d.label("?"));
        dump(d, "wheel");
        d.tap(d.find(ButtonRow.class).buttons[0]);
        dump(d, "shop");
        d.tap(((GameScreen) d.scene()).coinWarning.buttons[1]);
        dump(d, "bought");
        System.out.println("coins " + PuzzleState.getCoins());
        com.android.billingclient.api.a_2.payNextFlow();
        d.tap(d.label("?"));
        d.tap(d.find(ButtonRow.class).buttons[0]);
        d.tap(((GameScreen) d.scene()).coinWarning.buttons[1]);
        dump(d, "paid");
        System.out.println("coins " + PuzzleState.getCoins());
    }
}
