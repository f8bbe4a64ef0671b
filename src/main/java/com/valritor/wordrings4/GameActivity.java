/*
 * Extends BaseActivity with a view type for its GL surface, plus fields for that view and the App
 * running on it; both are null until assigned.
 */
package com.valritor.wordrings4;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The game's activity: its GL view and the host glue built over it.
 */
abstract class GameActivity extends BaseActivity {

    public static abstract class BaseView extends BaseActivity.BaseSurfaceView {
        public BaseView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    BaseView view;
    App game;
}
