/*
 * Runs the game against a local FeedServer whose reply status and body each test sets, and checks
 * the cross-promotion offer shown when a ring is left, the logging of a failed or broken feed, and
 * the countdown of rewarded ads. The server is started once and kept in GameDriver.feed;
 * restoreFeed puts the default feed back after every test, so later tests see it. ShopTest.ring
 * opens a ring in the named language.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import feedserver.FeedServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The cross-promotion offer from the feed and the rewarded ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromoTest {

    static GameDriver start(int status, String body) throws Exception {
        // The server is started only the first time and reused after that; set changes its reply
        // before GameDriver.start loads the feed.
        if (GameDriver.feed == null) {
            GameDriver.feed = FeedServer.start(status, body);
        }
        GameDriver.feed.set(status, body);
        return GameDriver.start();
    }

    @After
    public void restoreFeed() {
        GameDriver.feed.set(200, FeedServer.FEED);
    }

    /** Leaves the ring as the back key does; an offer keeps the ring screen. */
    static String leave(GameDriver d) {
        d.back();
        // An offer keeps the ring screen, so its texts are joined with "|" and newlines become
        // spaces for a single contains check; an empty string means back went straight on.
        return d.scene() instanceof GameScreen ? String.join("|", d.texts()).replace('\n', ' ') : "";
    }

    @Test
    public void offerShowsAcceptRewardsOnceRemindLaterSkips() throws Exception {
        GameDriver d = ShopTest.ring(start(200, FeedServer.FEED), "Français");
        String offer = leave(d);
        assertTrue(offer, offer.contains("Alpha 1|Play Alpha 1 BONUS: 50 pièces"));

        // firstButton accepts the offer: 50 coins and a VIEW intent to the store page of the
        // offered app.
        d.tap(((GameScreen) d.scene()).promoDialog.firstButton);
        assertEquals(50, PuzzleState.getCoins());
        Intent link = shadowOf(d.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.example.alpha", link.getDataString());

        // Opening a ring again and leaving it gives the next offer, Beta; secondButton goes on to
        // the ring list and pays no coins.
        d.tap(d.find(LevelButton.class)).back();
        offer = leave(d);
        assertTrue(offer, offer.contains("Beta 1|Play Beta 1 BONUS: 30 pièces"));
        d.tap(((GameScreen) d.scene()).promoDialog.secondButton);
        assertTrue(d.scene() instanceof LevelSelectScreen);

        // A third exit shows no offer, and after a restart the coins are still 50, so the reward
        // was paid once and saved.
        d.tap(d.find(LevelButton.class)).back();
        assertEquals("", leave(d));
        assertTrue(d.scene() instanceof LevelSelectScreen);

        d.restart();
        assertEquals(50, PuzzleState.getCoins());
    }

    @Test
    public void httpErrorOrMalformedFeedIsLoggedAndOffersNothing() throws Exception {
        GameDriver d = ShopTest.ring(start(500, "oops"), "English");
        // A 500 reply is logged under the wordrings4 tag with its status, and no offer appears.
        assertTrue(logged("Error in req:0 status: 500"));
        assertEquals("", leave(d));
        assertTrue(d.scene() instanceof LevelSelectScreen);

        // A body cut off mid-object fails to parse and is logged with its own message.
        GameDriver.feed.set(200, "{\"ads\":[{\"adId\":");
        d = ShopTest.ring(d.restart(), "English");
        assertTrue(logged("JSON error parsing ad data"));
        assertEquals("", leave(d));
    }

    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wordrings4")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rewardedAdsCountDownFromFeedUntilAPurchase() throws Exception {
        // The feed sets firstAdIn 1 and adFrequency 3; entering the ring counts once.
        GameDriver d = ShopTest.ring(start(200, FeedServer.FEED), "English");
        GameScreen screen = (GameScreen) d.scene();
        int before = g1.a_2.shown;
        List<Integer> shown = new ArrayList<Integer>();
        // Each pass calls updateInput and runs 2 frames, and the count is read as a difference
        // from before. The readings 0,1,1,1,1,1,2 follow the comment above: the first pass loads
        // and the second shows; passes 3 to 5 count down the frequency of 3, pass 6 loads and pass
        // 7 shows.
        for (int i = 0; i < 7; i++) {
            screen.updateInput();
            d.frames(2);
            shown.add(g1.a_2.shown - before);
        }
        // At 0 the first call loads the ad and the next shows it.
        assertArrayEquals(new Integer[] {0, 1, 1, 1, 1, 1, 2}, shown.toArray());

        // After payNextFlow, the shop's first button completes a purchase worth 300 coins; 8 more
        // passes add no display, so the countdown stops after a purchase.
        com.android.billingclient.api.a_2.payNextFlow();
        d.tap(ShopTest.openShop(d).buttons[0]);
        assertEquals(300, PuzzleState.getCoins());
        for (int i = 0; i < 8; i++) {
            screen.updateInput();
            d.frames(2);
        }
        assertEquals(2, g1.a_2.shown - before);

        // Asked for a consent form that is not required, the manager still answers, with false.
        final Boolean[] answer = {null};
        ConsentManager.instance.showConsentForm(new BooleanCallback() {
            public void onResult(boolean result) {
                answer[0] = result;
            }
        });
        d.frames(1);
        assertEquals(Boolean.FALSE, answer[0]);
    }
}
