package com.valritor.wordrings4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class T3ScratchTest {
    static void dump(SceneNode n, String ind) {
        Vector2 a = n.toStageLocal(0, 0), b = n.toStageLocal(n.getWidth(), n.getHeight());
        String t = n instanceof TextLabel ? " '" + ((TextLabel) n).text + "'" : "";
        System.out.println(ind + n.getClass().getSimpleName() + (n.isEnabled() ? "" : " OFF") + " z" + n.getZOrder() + " [" + (int) a.x + "," + (int) a.y + " - " + (int) b.x + "," + (int) b.y + "] a" + n.getScale() + t);
        if (ind.length() < 12) for (int i = 0; i < n.children.size(); i++) dump(n.children.get(i), ind + "  ");
    }

    @Test
    public void explore() {
        GameDriver d = GameDriver.start();
        System.out.println(d.texts());
        d.tap(d.label("English"));
        System.out.println(d.scene().getClass() + " " + d.texts());
        dump(d.scene(), "");
        System.out.println("before " + d.app + " " + App.getInstance());
        GameDriver e = d.restart();
        System.out.println("after " + d.app + " " + e.app + " " + App.getInstance() + " same " + (d == e));
        d = e;
        d.frames(30);
        System.out.println(d.scene() + " " + d.texts() + " " + GameState.currentScreen.children.size() + " app " + App.getInstance() + " " + d.app);
        dump(d.scene(), "");
    }
}
