package com.valritor.wordrings4;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;

import java.util.List;

import platform.CutoutHelper;

public class MonkeyGame extends GameActivity {

    public static class GameView extends GameActivity.BaseView {
        public GameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    // immersive full-screen system UI flags
    private void hideSystemUi() {
        view.setSystemUiVisibility(4871);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        // The cutout mode is only set on API 28 and later.
        if (Build.VERSION.SDK_INT >= 28) {
            CutoutHelper.setMode(getWindow().getAttributes(), 1);
        }
        view = (GameView) findViewById(R.id.gameView);
        // Also called from onResume, so the flags are reapplied each time the activity returns to
        // the foreground.
        hideSystemUi();
        game = new SimpleWorker(this, view);
        try {
            GameBootstrap.initConfig();
            GameBootstrap.startApp();
            // Every service receives the same bundle, which is null on a fresh start.
            for (BaseService service : (List<BaseService>) game.services) {
                service.onCreate(bundle);
            }
        } catch (RuntimeException e) {
            game.reportError(e);
            finish();
            return;
        }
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
