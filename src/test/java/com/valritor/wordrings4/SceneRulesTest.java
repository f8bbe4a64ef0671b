/*
 * Checks scene-graph geometry and timing: tile() makes tinted 40x20 sprites whose red value tags
 * them in the quads DrawTest.frame returns, with corners at 0..7 and the colour at 8. One test
 * compares drawn corners with toStageLocal and containsPoint under a rotated parent that is
 * resized after its children were added. The other tests step actions by hand with updateActions,
 * or sample Easing.ease directly, with no frames.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scene graph's rules: drawing, hit testing and z order agree; actions end and tell; easings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DrawTest.GlUploads.class)
public class SceneRulesTest {

    /**
     * Red 1..4 with green and blue 0 identifies each tile among everything drawn; origin 0,0 puts
     * its position at its local corner (0,0).
     */
    static SpriteActor tile(int red) {
        SpriteActor a = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        a.setSize(40, 20, true, true);
        a.setOrigin(0, 0);
        a.setTintFromArray(new int[] {red, 0, 0});
        return a;
    }

    @Test
    public void childOfTurnedResizedParentIsDrawnWhereItIsHitAndInZOrder() {
        GameDriver d = GameDriver.start();
        SceneNode parent = new SceneNode().init();
        parent.setSize(200, 100, true, true);
        parent.setOrigin(0.25f, 0.5f);
        parent.setPosition(300, 400);
        parent.setRotation(30);
        // Added at z 3, 1, 2 and 1 again: drawn as 1, the later 1, 2, 3.
        int[] z = {3, 1, 2, 1};
        for (int i = 0; i < 4; i++) {
            SpriteActor a = tile(i + 1);
            a.setPosition(10 + 40 * i, 10);
            parent.addChildAt(a, z[i]);
        }
        // Resizing the parent from 200x100 to 400x200 after the children were added doubles them
        // too: 40x20 becomes 80x40, as the asserts check.
        parent.setSize(400, 200, true, true);
        d.scene().addChildAt(parent, 100);

        List<Integer> order = new ArrayList<Integer>();
        for (double[] q : DrawTest.frame(d)) {
            // Only quads coloured exactly 0x0000RR with RR from 1 to 4 are tiles; anything else
            // drawn is skipped.
            int red = (int) q[8] & 0xff;
            if (red < 1 || red > 4 || ((int) q[8] & 0xffff00) != 0) {
                continue;
            }
            order.add(red);
            // children is in drawing order, so the nth tile quad drawn must belong to the nth
            // child.
            SpriteActor a = (SpriteActor) parent.children.get(order.size() - 1);
            assertEquals(80, a.getWidth(), 1e-3);
            float[][] local = {{0, 0}, {80, 0}, {80, 40}, {0, 40}};
            for (int v = 0; v < 4; v++) {
                Vector2 p = a.toStageLocal(local[v][0], local[v][1]);
                assertEquals(p.x, q[v * 2], 0.01);
                assertEquals(p.y, q[v * 2 + 1], 0.01);
            }
            // The midpoint of corners 0 and 2 is the tile's centre and must hit; a point 2 units
            // left of its left edge at mid-height must miss.
            assertTrue(a.containsPoint((float) (q[0] + q[4]) / 2, (float) (q[1] + q[5]) / 2));
            Vector2 out = a.toStageLocal(-2, 20);
            assertFalse(a.containsPoint(out.x, out.y));
        }
        assertEquals("[2, 4, 3, 1]", order.toString());
    }

    @Test
    public void actionsEndExactlyAndTellTheirListener() {
        final List<String> told = new ArrayList<String>();
        ActionListener listener = new ActionListener() {
            @Override
            public void onAnimationEnd(Motion source, SceneNode node) {
                told.add(source.getClass().getSimpleName());
            }
        };
        SceneNode node = new SceneNode().init();
        node.setSize(100, 50, true, true);
        SceneNode child = new SceneNode().init();
        child.setSize(10, 10, true, true);
        child.setPosition(20, 30);
        node.addChild(child);

        // Back-in (22) first dips below the start; the end is still exact.
        SlideAction shrink = new SlideAction().configure(0.1f, 250, listener, 22);
        node.addAction(shrink);
        // The last argument keeps the timer attached after it fires, so it is still on the node
        // when the loop ends.
        DelayAction timer = new DelayAction().configure(100, 0, listener, true);
        node.addAction(timer);
        // Steps of 16 ms for t = 0..288: 19 calls, 304 ms in all, so the 250 ms tween ends inside
        // the loop.
        for (int t = 0; t < 300; t += 16) {
            node.updateActions(16);
        }
        // Scale 0.1 applies to the node and its child alike: 100x50 becomes 10x5, the child's
        // width 10 becomes 1 and its y 30 becomes 3.
        assertEquals(10, node.getWidth(), 1e-4);
        assertEquals(5, node.getHeight(), 1e-4);
        assertEquals(1, child.getWidth(), 1e-4);
        assertEquals(3, child.getY(), 1e-4);
        // The timer fires at 112 and 224 ms and goes on; the tween ends once, at 256 ms.
        assertEquals("[DelayAction, DelayAction, SlideAction]", told.toString());
        assertTrue(node.hasAction(timer));
        assertFalse(node.hasAction(shrink));
    }

    @Test
    public void easingsStartAndEndAtTheirValues() {
        Easing.ease(0, 0, 0, 1, 1);
        // Types with no entry (null) are skipped; 31 entries are checked.
        for (int type = 0; type < 31; type++) {
            if (Easing.easings[type] == null) {
                continue;
            }
            // Arguments read as type, time, start, change, duration: start 2 plus change 3 gives 5
            // at time 100 of 100.
            assertEquals("start of " + type, 2, Easing.ease(type, 0, 2, 3, 100), 0.01);
            assertEquals("end of " + type, 5, Easing.ease(type, 100, 2, 3, 100), 0.01);
        }
        // The dialogs close with back-in (dips below the start), open with back-out (overshoots
        // the end); letter tiles slide with bounce-out, which stays inside and bounce-in mirrors.
        assertTrue(Easing.ease(22, 20, 2, 3, 100) < 2);
        assertTrue(Easing.ease(23, 80, 2, 3, 100) > 5);
        for (int t = 0; t <= 100; t += 5) {
            float out = Easing.ease(26, t, 2, 3, 100);
            assertTrue(out >= 2 && out <= 5);
            // Mirror rule: bounce-in at 100 - t equals 5 minus (bounce-out at t minus 2); for
            // example, out = 4 gives in = 3.
            assertEquals(5 - (out - 2), Easing.ease(25, 100 - t, 2, 3, 100), 1e-4);
        }
    }
}
