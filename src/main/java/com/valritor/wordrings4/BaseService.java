/*
 * Every lifecycle hook is empty by default, so a service overrides only the events it needs.
 * Release work belongs in dispose, which onDestroy calls.
 */
package com.valritor.wordrings4;

import android.content.Intent;
import android.os.Bundle;

/**
 * A part of the app that follows the activity's lifecycle; the activity forwards each callback to
 * every service in App.services.
 */
abstract class BaseService {
    public void onCreate(Bundle bundle) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * A subclass that overrides onDestroy must call super, or dispose is skipped.
     */
    public void onDestroy() {
        dispose();
    }

    /** Releases what the service holds. */
    public void dispose() {
    }
}
