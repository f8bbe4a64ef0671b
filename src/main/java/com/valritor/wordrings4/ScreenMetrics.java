/*
 * Platform helpers: a clock-based integer seed, and the safe top and bottom insets that a display
 * cutout leaves, read from the app's root view.
 */
package com.valritor.wordrings4;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

abstract class ScreenMetrics {

    /** Milliseconds of the clock, as a seed. */
    public static int now() {
        // The cast keeps only the low 32 bits of the millisecond count, so the value wraps and can
        // be negative.
        return (int) System.currentTimeMillis();
    }

    /**
     * The screen's top and bottom insets in pixels: the room a display cutout takes, which scenes
     * leave free.
     */
    public static float[] getSize() {
        float[] size = new float[2];
        // The cutout calls need API level 28; older devices always get two zeros.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets insets = App.getInstance().getView().getRootWindowInsets();
            // Insets are null while the view is not attached, and that case also gives zeros.
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                size[0] = cutout.getSafeInsetTop();
                size[1] = cutout.getSafeInsetBottom();
            }
        }
        return size;
    }
}
