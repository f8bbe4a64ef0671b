package com.valritor.wordrings4;

/**
 * What Node.createStage builds; nothing is read from it.
 */
class Stage {
}
