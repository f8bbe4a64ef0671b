/*
 * Activity entry point. onCreate inflates the layout and, on API 28 and above, lets content extend
 * into short-edge display cutouts. It then finds the game view, hides the system bars, creates the
 * SimpleWorker, runs the bootstrap and each service's onCreate, and launches the game. onResume
 * re-applies the immersive flags after the activity returns.
 */
package com.valritor.wordrings4;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import platform.CutoutHelper;

public class MonkeyGame extends GameActivity {

    /**
     * The constructor that takes an AttributeSet lets the layout inflater create this view from
     * R.layout.main.
     */
    public static class GameView extends GameActivity.BaseView {
        public GameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    // immersive full-screen system UI flags
    private void hideSystemUi() {
        // With IMMERSIVE_STICKY, a swipe reveals the hidden bars only temporarily.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        // The cutout mode constant exists only from API 28 (P), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutHelper.setMode(getWindow().getAttributes(),
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        view = (GameView) findViewById(R.id.gameView);
        // This must follow the findViewById assignment, because hideSystemUi dereferences view.
        hideSystemUi();
        game = new SimpleWorker(this, view);
        try {
            GameBootstrap.initConfig();
            GameBootstrap.startApp();
            for (BaseService service : game.services) {
                service.onCreate(bundle);
            }
        } catch (RuntimeException e) {
            game.reportError(e);
            finish();
            return;
        }
        // If no callback exists after setup, the activity also closes instead of launching.
        if (game.getCallback() == null) {
            finish();
            return;
        }
        game.launch();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }
}
