/*
 * Checks the coin shop's tiles, the coin purchase path through a_2, and PurchaseStore's state
 * checks. ring() and openShop() take a started game to the shop by the route a player without
 * coins takes, and texts() gathers the label texts under a node. Purchases are unpaid unless
 * a_2.payNextFlow() was called just before, and that affects only the next flow.
 */
package com.valritor.wordrings4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coin shop and coin purchases through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {

    /** From a started game: picks the language if asked, enters ring 1, closes its rules. */
    static GameDriver ring(GameDriver d, String language) {
        // The language list (GameScene2) appears only when no language is saved yet, as on a first
        // start.
        if (d.scene() instanceof GameScene2) {
            d.tap(d.label(language));
        }
        d.frames(10);
        d.tap(d.find(RoundButton2.class));
        d.tap(d.find(LevelButton.class));
        // back() closes the rules panel that ring 1 opens with; the driver is returned so calls
        // can be chained.
        return d.back();
    }

    /** Opens the shop as a player with too few coins does: the hint menu, then the first hint. */
    static LevelSelectScreen2 openShop(GameDriver d) {
        // "?" is the hint button; with too few coins the first hint opens coinWarning, which is
        // returned as the shop.
        d.tap(d.label("?"));
        d.tap(d.find(ButtonRow.class).buttons[0]);
        return ((GameScreen) d.scene()).coinWarning;
    }

    static List<String> texts(SceneNode node) {
        List<TextLabel> labels = new ArrayList<TextLabel>();
        GameDriver.collect(node, TextLabel.class, labels);
        List<String> texts = new ArrayList<String>();
        for (TextLabel label : labels) {
            texts.add(label.text);
        }
        return texts;
    }

    @Test
    public void coinShopShowsOneTilePerPackWithTitleOrPrice() {
        GameDriver d = GameDriver.start();
        d.tap(d.label("English")).frames(5);
        // A pack with a title shows the title instead of its price, so "for Bag of gold" appears
        // and "for $2.99" does not.
        ScreenHolder.textures.getProduct(PuzzleState.getWordName(1)).title = "Bag of gold";
        LevelSelectScreen2 shop = openShop(ring(d, "English"));

        assertTrue(shop.isEnabled());
        assertEquals(4, shop.buttons.length);
        List<String> texts = texts(shop);
        assertTrue(texts.toString(), texts.contains("for $0.99"));
        assertTrue(texts.toString(), texts.contains("for Bag of gold"));
        assertFalse(texts.toString(), texts.contains("for $2.99"));
        assertTrue(texts.toString(), texts.contains("for $9.99"));
        assertTrue(texts.toString(), texts.contains("9000"));
    }

    @Test
    public void buyCoinsUnpaidKeepsCoinsPaidAddsAndSaves() {
        GameDriver d = ring(GameDriver.start(), "English");

        // No payNextFlow yet, so a_2 answers code 1, the coins stay 0 and the shop closes.
        d.tap(openShop(d).buttons[1]);
        assertEquals(0, PuzzleState.getCoins());
        assertFalse(((GameScreen) d.scene()).coinWarning.isEnabled());
        // A cancelled flow (Play Billing's code 1) only gives the board back: no message.
        assertNull(d.label("SUCCESS"));

        a_2.payNextFlow();
        d.tap(openShop(d).buttons[1]);
        // buttons[1] is the 1500-coin pack; the coins are added and a thank-you message is shown.
        assertEquals(1500, PuzzleState.getCoins());
        assertTrue(d.texts().toString(), d.texts().contains("1500"));
        String shown = d.texts().toString().replace('\n', ' ');
        assertTrue(shown, shown.contains("SUCCESS, OK, Thank you for your purchase"));

        // The coins were saved with the purchase, so the new activity reads 1500 again.
        d.restart();
        assertEquals(1500, PuzzleState.getCoins());
    }

    @Test
    public void purchaseStoreStateRules() {
        GameDriver.start();
        // A store that was never opened refuses purchase with "Store not open".
        PurchaseStore store = new PurchaseStore().init();
        store.registerProducts(new String[] {"a"}, 1);
        assertFails("Store not open", () -> store.purchase(new Level().init(), null));

        // A backend whose open fails.
        store.backend = new BillingManager() {
            @Override
            public void setProducts(Product[] products) {
            }

            @Override
            public int getState() {
                return -1;
            }
        };
        final int[] result = {0};
        store.open((code, items) -> result[0] = code);
        assertFails("Store already open", () -> store.open(null));
        assertFails("Store currently busy", () -> store.purchase(new Level().init(), null));
        // Until NetworkManager.update() runs, the open is pending and other calls are refused as
        // busy; after it, the callback gets -1 and the state drops to 0.
        NetworkManager.update();
        assertEquals(-1, result[0]);
        assertEquals(0, store.state);
        assertFails("Store not open", () -> store.purchase(new Level().init(), null));
        // After the failure the store can be opened again; it sits in state 2 until the next
        // update.
        store.open((code, items) -> result[0] = code);
        assertEquals(2, store.state);
    }

    /**
     * Passes only if call throws a RuntimeException with exactly this message; no throw at all
     * fails the test.
     */
    static void assertFails(String message, Runnable call) {
        try {
            call.run();
            fail("no failure: " + message);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
