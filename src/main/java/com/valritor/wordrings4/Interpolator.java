package com.valritor.wordrings4;

/**
 * An easing curve that can sit in the Easing table.
 */
interface Interpolator extends Easing2 {
}
