/*
 * One shared static slot; assigning it replaces any earlier dialog.
 */
package com.valritor.wordrings4;

// The dialog box on show; initConfig clears it.
abstract class DialogBox {
    static DialogBox current;
}
