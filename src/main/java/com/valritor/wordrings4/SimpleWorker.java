/*
 * App subclass whose constructor passes the activity and surface view straight to App.
 */
package com.valritor.wordrings4;

class SimpleWorker extends App {

    public SimpleWorker(BaseActivity activity, BaseActivity.BaseSurfaceView surfaceView) {
        super(activity,surfaceView);
    }
}
