package com.valritor.wordrings4;

// an object that works with signals
interface Interactive {
    // process an incoming signal
    boolean isInteractive();
}
