/*
 * Factory whose create makes no new object and returns the same instance.
 */
package com.valritor.wordrings4;

/**
 * Held in Gl.factory (set in initConfig); no present class reads it.
 */
class GraphicsFactory {
	public final GraphicsFactory create() {
		return this;
	}
}
