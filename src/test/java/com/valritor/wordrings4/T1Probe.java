package com.valritor.wordrings4;

import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class T1Probe {
    @Test
    public void probe() {
        GameDriver d = GameDriver.start();
        System.out.println("T1 slot0 " + GameState.soundManager.sounds.getValue(0).sound);
        try {
            System.out.println("T1 fd " + d.activity.getAssets().openFd("sounds/click2.ogg"));
        } catch (Exception e) { System.out.println("T1 fd ex " + e); }
        System.out.println("T1 " + d.scene() + d.texts());
        d.tap(d.label("English"));
        System.out.println("T1 " + d.scene() + d.texts());
        SoundManager2 sm = AudioBackend.device;
        System.out.println("T1 ch0 " + sm.channels[0].streamId + " " + sm.channels[0].playing);
        System.out.println("T1 played " + shadowOf(sm.soundPool).wasPathPlayed("sounds/click2.ogg"));
    }
}
