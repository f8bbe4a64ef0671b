/*
 * Abstract base holding an enabled flag, false until set; init returns this.
 */
package com.valritor.wordrings4;

abstract class OptionBase extends Chainable {
    boolean enabled = false;

    public final OptionBase init() {
        super.self();
        return this;
    }
}
