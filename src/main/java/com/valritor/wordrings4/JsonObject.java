/*
 * A JSON object built on an insertion-ordered map. The typed getters fall back to a default only
 * when a key is absent, the typed putters wrap plain values through JsonCodec, and toJson writes
 * the entries compactly in first-put order, recursing into each value's own toJson.
 */
package com.valritor.wordrings4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: values by name, printed in the order they were first put.
 */
class JsonObject extends Message {
    Map<String, Message> properties;

    // Calls no virtual init: SavedData.init calls this.
    public final JsonObject asObject() {
        super.init();
        type = 1;
        // A new map drops any earlier properties; putting an existing key again replaces its value
        // but keeps its first position.
        properties = new LinkedHashMap<String, Message>();
        return this;
    }

    public final Message getValue(String key) {
        return properties.get(key);
    }

    public final void putValue(String key, Message value) {
        properties.put(key, value);
    }

    public final int getInt(String key, int defaultValue) {
        Message v = properties.get(key);
        // A present key always uses that value's own asInt, whatever its type; the default applies
        // only when the key is absent.
        return v == null ? defaultValue : v.asInt();
    }

    public final boolean getBool(String key, boolean defaultValue) {
        Message v = properties.get(key);
        return v == null ? defaultValue : v.getValue();
    }

    public final String getString(String key, String defaultValue) {
        Message v = properties.get(key);
        // The display string is used, so a string value comes back without quotes.
        return v == null ? defaultValue : v.toDisplayString();
    }

    public final void putInt(String key, int value) {
        putValue(key, JsonCodec.newNumber(value));
    }

    public final void putBool(String key, boolean value) {
        putValue(key, JsonCodec.newBoolean(value));
    }

    public final void putString(String key, String value) {
        putValue(key, JsonCodec.newString(value));
    }

    /**
     * No whitespace: the tokenizer ends a number only at a space, ',', '}' or ']'.
     */
    @Override
    public final String toJson() {
        // Only an initial size guess of 8 characters per entry plus the braces: 3 entries give 26.
        TextBuilder sb = new TextBuilder().withCapacity(properties.size() * 8 + 2);
        sb.append("{");
        boolean first = true;
        for (Map.Entry<String, Message> e : properties.entrySet()) {
            // A comma goes before every entry except the first.
            if (first) first = false;
            else sb.append(",");
            // Example: keys a and b holding 1 and true produce {"a":1,"b":true}.
            sb.append("\"" + JsonCodec.escape(e.getKey()) + "\":" + e.getValue().toJson());
        }
        sb.append("}");
        return sb.build();
    }
}
