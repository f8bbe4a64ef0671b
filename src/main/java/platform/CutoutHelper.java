/*
 * Writes the given mode into the params' cutout field; nothing changes on screen until those
 * params reach a window.
 */
package platform;

import android.view.WindowManager;

/**
 * Display cutout handling, kept apart because its field exists only from API 28.
 */
public class CutoutHelper {
    public static void setMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
