/*
 * Keeps at most one loaded ad in rewardedAd and posts every SDK call to the app's handler.
 * initialize sets the unit id and starts the SDK. loadRewardedAd needs a ConsentManager instance,
 * and it either requests an ad or shows the consent form and retries. The load callbacks set or
 * clear rewardedAd, which isLoaded reads and showRewardedAd uses.
 */
package com.valritor.wordrings4;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

//
// full-screen ad manager
class AdManager {
    // loaded ad, or null
    private g1.a_2 rewardedAd;

    // id of the ad unit
    private String adUnitId = "";

    // whether the network was initialized
    private boolean initialized = false;

    // consent dialog
    private ConsentManager consentForm = new ConsentManager();

    //
    // init ad manager
    void initialize(String id, String altId, ScreenBase parent) {
        // adUnitId comes from altId; while it is empty, loadRewardedAd requests nothing.
        adUnitId = altId;

        App.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Initialize the Google Mobile Ads SDK.
                MobileAds.a(App.getInstance().getActivity(), new b1.c_2() {
                    @Override
                    public void a(final b1.b_2 initializationStatus) {
                    }
                });
            }
        });
    }

    // check if an ad is loaded
    boolean isLoaded() {
        // True from when the load callback stores an ad until a load failure or either listener
        // callback nulls the field.
        return rewardedAd != null;
    }

    void loadRewardedAd() {
        // Without a consent manager, nothing is requested and no form is shown.
        if (ConsentManager.instance == null) {
            Log.d("[Monkey NetworkAdManager]", "User messaging platform is not initialized");
            return;
        }
        // With consent response, you can request ads.
        int consentStatus = ConsentManager.instance.getConsentStatus();
        // Statuses 1 and 3 allow a request; any other value leads to the consent form.
        if (consentStatus == 1 || consentStatus == 3) {
            App.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (adUnitId.length() > 0) {
                        // Request a new ad.
                        v0.f_2 adRequest =
                                new v0.f_2.a_2().c();
                        g1.a_2.b(
                                App.getInstance().getActivity(),
                                adUnitId,
                                adRequest,
                                new g1.b_2() {
                                    @Override
                                    public void a(v0.l_2 loadAdError) {
                                        // Handle the error.
                                        Log.d("[Monkey NetworkAdManager]", "Ad failed to load: " + loadAdError.toString());
                                        // With no ad held, isLoaded is false and showRewardedAd
                                        // returns at once.
                                        rewardedAd = null;
                                    }

                                    @Override
                                    public void b(Object il) {
                                        // The success callback receives a plain Object, so it is
                                        // cast before c stores it.
                                        c((g1.a_2) il);
                                    }

                                    public void c(final g1.a_2 ad) {
                                        rewardedAd = ad;

                                        // Either callback of this listener nulls the field, so a
                                        // fresh loadRewardedAd call is needed before the next
                                        // show.
                                        rewardedAd.c(new v0.k_2() {
                                            @Override
                                            public void b() {
                                                // it's time for the next ad
                                                rewardedAd = null;
                                            }

                                            @Override
                                            public void c(v0.a_2 p0) {
                                                // it's time for the next ad
                                                rewardedAd = null;

                                                Log.d("[Monkey NetworkAdManager]", "Ad failed to show: " + p0.toString());
                                            }
                                        });
                                    }
                                }
                        );
                    }
                }
            });
        } else {
            // On a positive result the whole method reruns and re-reads the status; if the status
            // is still neither 1 nor 3, the form is shown again.
            ConsentManager.instance.showConsentForm(
                    new BooleanCallback() {
                        @Override
                        public void onResult(boolean isOk) {
                        if (isOk) {
                            loadRewardedAd();
                        }
                        }
                    }
            );
        }

    }

    void showRewardedAd() {
        if (rewardedAd == null) {
            return;
        }
        // The display call, like the other SDK calls here, runs on the app's handler with the
        // current activity.
        App.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                rewardedAd.e(App.getInstance().getActivity());
            }
        });
    }
}
