package com.valritor.wordrings4;

/**
 * Game state kept as a JSON object and stored through GameContext. load parses the saved text and
 * keeps an empty object when nothing was stored. save serialises the object, first raising "ver"
 * by one (starting from 0 when it is absent) if asked.
 */
class SavedData extends JsonObject {

    SavedData() {
    }

    public final SavedData init() {

        super.asObject();

        return this;
    }

    public static SavedData load() {

        String data = GameContext.loadState();

        SavedData saved = new SavedData().init();
        if (data.length() > 0) {
            saved.properties = (Util.cast(JsonObject.class, JsonCodec.parseDocument(data))).properties;
        }
        return saved;
    }

    public final void save(boolean bumpVersion) {

        if (bumpVersion) {
            putInt("ver", getInt("ver", 0) + 1);
        }

        GameContext.saveState(toJson());
    }
}
