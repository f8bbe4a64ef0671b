package com.valritor.wordrings4;

//
// Downloads ad data as JSON.
//
class AdLoader implements LoadListener {
    // number of request
    int req = -1;

    // current url path
    String url = "";

    // base url
    static String baseUrl;

    // current requests
    RequestList requests = new RequestList().init();

    /**
     * Runs for each finished request. The slot is nulled rather than removed, so later requests
     * stay at the index equal to the number sendRequest returned.
     */
    @Override
    public final void onLoaded(HttpRequestTask response) {

        // Stays 0 when the response is not in the list, so such errors are logged as request 0.
        int id = 0;

        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i) == response) {
                // remove this request
                requests.set(i, null);
                id = i;
                break;
            }
        }

        // Only HTTP 200 is parsed; any other status leaves the ads and settings unchanged.
        if (response.getStatusCode() != 200) {
            Util.log("Error in req:" + id + " status: " + response.getStatusCode());
            return;
        }

        parseAds(response.getResponse());
    }

    //
    // set json url
    public final AdLoader setUrl(String head) {
        url = head;
        return this;
    }

    //
    // reward of the current ad, or 0
    public final int getReward() {
        if (currentAd != null) {
            return currentAd.getInt("reward", 0);
        } else {
            return 0;
        }
    }

    //
    // text of the current ad, or empty string
    public final String getText() {
        if (currentAd != null) {
            // Keys are per language, e.g. languageIndex 3 reads "text_3".
            return currentAd.getString("text_" + PuzzleState.languageIndex, "");
        } else {
            return "";
        }
    }

    //
    // title of the current ad, or empty string
    public final String getTitle() {
        if (currentAd != null) {
            return currentAd.getString("title_" + PuzzleState.languageIndex, "");
        } else {
            return "";
        }
    }

    //
    // app id of the current ad, or empty string
    public final String getAppId() {
        if (currentAd != null) {
            return currentAd.getString("appId", "");
        } else {
            return "";
        }
    }

    // are we loaded yet
    boolean loaded = false;

    // list of all ads
    AdList ads = null;

    // current ad
    JsonObject currentAd = null;

    //
    // pick an ad for displaying
    public final boolean pickAd() {
        // Each call counts down every blocked ad by one, so skips expire after a number of picks.
        if (!loaded) return false;
        int picked = -1;
        boolean adDecreased = false;
        int maxP = -1;
        for (int i = 0; i < ads.size(); i++) {
            JsonObject ad = ads.get(i);
            String adId = ad.getString("adId", "");
            if (adId.length() == 0) continue;
            int times = GameState.saveData.getInt(adId, 0);
            if (times > 0) {
                GameState.saveData.putInt(adId, times - 1);
                adDecreased = true;
                continue;
            }
            // Ads without a priority default to -1 and never beat the starting maxP, so they are
            // never picked. On ties the earlier ad wins.
            int p = ad.getInt("priority", -1);
            if (p > maxP && isValidAd(ad)) {
                picked = i;
                maxP = p;
            }
        }
        if (adDecreased) {
            // Saved once after the loop instead of once per ad.
            GameState.saveData.save(false);
        }
        if (picked >= 0) {
            currentAd = ads.get(picked);
            return true;
        }
        // currentAd keeps its previous value when nothing qualifies.
        return false;
    }

    //
    // check if the ad is valid
    public final boolean isValidAd(JsonObject ad) {
        // An ad qualifies only with an appId plus a title and text for the current level.
        String appId = ad.getString("appId", "");
        if (appId.length() == 0) return false;
        String title = ad.getString("title_" + PuzzleState.languageIndex, "");
        if (title.length() == 0) return false;
        String text = ad.getString("text_" + PuzzleState.languageIndex, "");
        return text.length() != 0;
    }

    //
    // parse all ads
    public final void parseAds(String response) {
        // strip the UTF-8 byte order mark
        response = Util.replace(response, String.valueOf((char) 65279), "");

        Message root = JsonCodec.parseDocument(response);
        if (root.type == -1) {
            Util.log("JSON error parsing ad data");
            return;
        }
        JsonObject list = Util.cast(JsonObject.class, root);
        adData = list;
        // Each setting is overridden only when its key is present.
        if (adData.properties.containsKey("ratingMode")) {
            GameBootstrap.ratingMode = adData.getInt("ratingMode", GameBootstrap.ratingMode);
        }
        if (adData.properties.containsKey("adFrequency")) {
            GameBootstrap.initialCoins = adData.getInt("adFrequency", GameBootstrap.initialCoins);
        }
        if (adData.properties.containsKey("firstAdIn")) {
            GameBootstrap.startLevel = adData.getInt("firstAdIn", GameBootstrap.startLevel);
        }

        // Early returns leave ads and loaded as they were, but adData and the settings above are
        // already applied.
        if (!adData.properties.containsKey("ads")) {
            Util.log("No ad data found");
            return;
        }
        JsonArray ads1 = Util.cast(JsonArray.class, adData.getValue("ads"));
        if (ads1 == null) {
            Util.log("Cannot read ad data array");
            return;
        }
        // A fresh list replaces the old one, so entries never pile up across loads.
        ads = new AdList().init();
        MessageEnumerator it = ads1.items.iterator();
        while (it.hasNext()) {
            Message item = it.nextObject();
            JsonObject jo = Util.cast(JsonObject.class, item);
            ads.add(jo);
        }
        loaded = true;
    }

    // extra ad data
    JsonObject adData = null;

    // mark an ad as watched, so it won't show up again
    public final void markAdWatched() {
        if (currentAd != null) {
            // 1000 blocks the ad for the next 1000 calls to pickAd.
            GameState.saveData.putInt(currentAd.getString("adId", "ad_id"), 1000);
            GameState.saveData.save(false);
        }
    }

    // mark an ad as skipped, so it won't show up again for the next few picks
    public final void markAdSkipped() {
        if (currentAd != null) {
            // 5 blocks the ad for the next five calls to pickAd.
            GameState.saveData.putInt(currentAd.getString("adId", "ad_id"), 5);
            GameState.saveData.save(false);
        }
    }

    //
    // send out request: load next ad
    public final int sendRequest() {
        // Request numbers start at 0 because req begins at -1.
        req++;
        HttpRequestTask r = new HttpRequestTask().openRequest("GET", AdLoader.baseUrl + url, this);
        requests.add(r);
        r.send();
        return req;
    }
}
