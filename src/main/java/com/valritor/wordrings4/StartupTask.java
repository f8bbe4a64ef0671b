/*
 * An empty run, so calling it before the first scene has no effect.
 */
package com.valritor.wordrings4;

/**
 * Start-up work run by GameContext.startGame before the first scene; Android needs none.
 */
class StartupTask {
    public final void run() {
    }
}
