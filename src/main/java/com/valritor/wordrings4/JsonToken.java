package com.valritor.wordrings4;

/**
 * A scanned JSON token made of an integer type code and a value. All three static factories
 * overwrite and return the single shared instance, so each new token replaces the previous one and
 * must be read before the next one is requested.
 */
class JsonToken {

    int type;
    Object value;

    JsonToken() {
        type = 0;
        value = null;
    }

    public static JsonToken ofInt(int type, int n) {

        JsonToken.shared.type = type;
        JsonToken.shared.value = new IntHolder().setValue(n);

        return JsonToken.shared;
    }

    public static JsonToken ofString(int type, String s) {

        JsonToken.shared.type = type;
        JsonToken.shared.value = new JsonString().setValue(s);

        return JsonToken.shared;
    }

    public static JsonToken of(int type, Object val) {

        JsonToken.shared.type = type;
        JsonToken.shared.value = val;

        return JsonToken.shared;
    }

    public final JsonToken set(int type, Object val) {
        this.type = type;
        this.value = val;

        return this;
    }

    /**
     * Integer tokens (type 13) are shown through IntHolder and type 9 as NULL. Other tokens with a
     * value show their JsonString text, and a token with no value, such as the -1 error token,
     * gives Null value.
     */
    public final String valueText() {
        if (this.type == 11) {
            new StringBuilder().append("");
            Conversions.Boxed.toText(Util.cast(EmptyBase.class, this.value));
            throw null;
        }

        if (this.type == 13) {
            return "" + Util.cast(IntHolder.class, this.value).toText();
        }

        if (this.type == 9) {
            return "NULL";
        }

        if (this.value != null) {
            return Util.cast(JsonString.class, this.value).getValue();
        }

        return "Null value";
    }

    public final String describe() {
        return "JSONToken - type: " + type + ", value: " + valueText();
    }

    static JsonToken shared;
}
