/*
 * Orders two scene nodes by ascending z-order by returning the first node's getZOrder minus the
 * second's; configure calls super.self and returns the same instance.
 */
package com.valritor.wordrings4;

class DepthComparator extends Comparison {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Util.cast(SceneNode.class, obj).getZOrder() - Util.cast(SceneNode.class, obj2).getZOrder();
    }

    public final DepthComparator configure() {
        super.self();
        return this;
    }
}
