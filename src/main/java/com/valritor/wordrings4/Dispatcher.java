/*
 * Holds one shared EventQueue in a static field, null until assigned.
 */
package com.valritor.wordrings4;

abstract class Dispatcher {
    static EventQueue queue;
}
