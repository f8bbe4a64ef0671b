/*
 * Static holder for shared game state: target frame rate, save data, sounds, entity list and the
 * scene being shown. setScreen swaps currentScreen, wrapped in activeScreen's begin and end
 * transition calls when an active screen exists.
 */
package com.valritor.wordrings4;

abstract class GameState {
    static int targetFps;

    static BaseApp activeScreen;

    static SavedData saveData;

    static SoundManager soundManager;

    static float transitionTime;

    static LayeredScene currentScreen;

    static int transitionStyle;

    static boolean transitioning;

    static EntityList entities;

    static boolean loading;

    static boolean needsRedraw;


    public static void setScreen(LayeredScene nextScreen, boolean activateNext, boolean deactivatePrev) {
        if (activeScreen != null) {
            activeScreen.beginTransition(false);
        }

        if (deactivatePrev && currentScreen != null) {
            currentScreen.onLeave();
        }

        // currentScreen is replaced whatever it held. onLeave runs on the old scene before onEnter
        // runs on the new one, and each runs only when its flag is set.
        currentScreen = nextScreen;
        if (activateNext) {
            currentScreen.onEnter();
        }

        if (activeScreen != null) {
            activeScreen.endTransition(false);
        }
    }
}
