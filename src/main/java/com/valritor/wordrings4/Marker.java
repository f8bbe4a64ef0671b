/*
 * Abstract class with no members, usable only as a base type.
 */
package com.valritor.wordrings4;

abstract class Marker {
}
