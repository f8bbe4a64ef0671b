/*
 * Abstract base type that declares no fields or methods.
 */
package com.valritor.wordrings4;

abstract class EmptyBase{
}
