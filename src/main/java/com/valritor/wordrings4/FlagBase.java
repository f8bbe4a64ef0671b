/*
 * Abstract base holding an enabled flag, false until set; init returns this.
 */
package com.valritor.wordrings4;

abstract class FlagBase extends Chainable2 {
  boolean enabled = false;

  public final FlagBase init() {
    super.self();
    return this;
  }
}
