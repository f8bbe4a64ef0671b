/*
 * Key tree ordered by String.compareTo, which is case-sensitive and compares UTF-16 code units;
 * init runs initTree and returns this.
 */
package com.valritor.wordrings4;

class StringOrder extends StringKeyTree {

    @Override
    public final int compare(String first, String second) {
        return first.compareTo(second);
    }

    public final StringOrder init() {
        super.initTree();
        return this;
    }
}
