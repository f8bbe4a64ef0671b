/*
 * Base type whose final self() returns the instance itself, typed as Chainable2.
 */
package com.valritor.wordrings4;

abstract class Chainable2 {

    public final Chainable2 self()
    {
        return this;
    }
}
