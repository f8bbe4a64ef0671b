/*
 * Routes every dialog button or level choice to the dialog's listener with the chosen index.
 */
package com.valritor.wordrings4;

/**
 * Hands a dialog's tap or choice to the dialog's listener.
 */
abstract class Navigator {

    static void onButton(DialogPanel dialog, int index) {
        onDialogResult(dialog, index);
    }

    static void openLevel(DialogPanel dialog, int index) {
        onDialogResult(dialog, index);
    }

    static void onDialogResult(DialogPanel dialog, int index) {
        // A dialog with no listener drops the choice without error.
        if (dialog.listener != null)
            dialog.listener.onDialogClosed(dialog, index);
    }
}
