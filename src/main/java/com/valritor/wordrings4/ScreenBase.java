/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.valritor.wordrings4;

abstract class ScreenBase {
}
