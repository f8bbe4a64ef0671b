package com.valritor.wordrings4;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the JSON parser and printer that saves, settings and the ad feed rest on. */
@RunWith(RobolectricTestRunner.class)
public class JsonCodecTest {
    @Before
    public void sharedToken() {
        // As GameBootstrap.initConfig sets it before any parse.
        JsonToken.shared = new JsonToken().set(-1, null);
    }

    @Test
    public void parsesNestingEscapesAndNumbers() {
        JsonObject o = (JsonObject) JsonCodec.parseDocument(" {\"a\": {\"b\": [1, -2, [], {}], \"c\": {\"d\": null}},\n"
                + "\"s\": \"q\\\"b\\\\s\\/l\\nn\\u00e9\\t\", \"f\": -2.5e1 , \"i\": 42 , \"t\": true, \"x\": false}");
        assertEquals(1, o.type);
        JsonObject a = (JsonObject) o.getValue("a");
        assertEquals("[1,-2,[],{}]", a.getValue("b").toJson());
        assertEquals(7, ((JsonObject) a.getValue("c")).getValue("d").type);
        assertEquals("q\"b\\s/l\nné\t", o.getString("s", ""));
        assertEquals(-25f, o.getValue("f").asFloat(), 0f);
        assertEquals(-25, o.getInt("f", 0));
        assertEquals(42, o.getInt("i", 0));
        assertEquals(7, o.getInt("missing", 7));
        assertTrue(o.getBool("t", false));
        assertFalse(o.getBool("x", true));
        assertEquals(2, JsonCodec.parseDocument("[{\"k\":[[3]]}]").type);
        // comments are skipped, also one that ends in several asterisks
        assertEquals(3, ((JsonObject) JsonCodec.parseDocument("{\"a\": /* x **/ 3 // y\n}")).getInt("a", 0));

        // What putString/putInt/putBool print parses back to the same values.
        JsonObject w = new JsonObject().asObject();
        w.putString("k\"", "a\"b\\c/\nd\r\té\u0001");
        w.putInt("n", -7);
        w.putBool("b", true);
        w.putValue("o", o.getValue("a"));
        String text = w.toJson();
        JsonObject r = (JsonObject) JsonCodec.parseDocument(text);
        assertEquals("a\"b\\c/\nd\r\té\u0001", r.getString("k\"", ""));
        assertEquals(-7, r.getInt("n", 0));
        assertTrue(r.getBool("b", false));
        assertEquals(text, r.toJson());
    }

    @Test
    public void malformedDocumentsGiveStatusMinusOne() {
        String[] bad = { "", "42", "\"text\"", "{\"a\":1,}", "[1,]", "{\"a\" 1}", "{true:1}", "[1 2]", "{\"a\":1 \"b\":2}",
                "{\"a\":\"b}", "{\"a\":[1}", "{\"a\":tru}", "[1", "{\"a\":}", "[,]" };
        for (String doc : bad) {
            assertEquals(doc, -1, JsonCodec.parseDocument(doc).type);
        }
    }
}
