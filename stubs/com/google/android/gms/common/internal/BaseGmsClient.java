// Stand-in for the Google Mobile Ads SDK internal type BaseGmsClient (Play services client base).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public abstract class BaseGmsClient {
    public interface BaseConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
