/*
 * Comparison that orders two IntHolders by value and two JsonStrings by String.compareTo,
 * returning -1, 0 or 1. In the fallback branches, identical references compare 0, a null first
 * argument sorts lower, a null second argument sorts higher, and any other pairing compares equal.
 */
package com.valritor.wordrings4;

import helpers.Guards;

class ObjectComparator extends Comparison {

    public final ObjectComparator reset() {
        super.self();
        return this;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        if (Util.cast(IntHolder.class, obj) != null && Util.cast(IntHolder.class, obj2) != null) {
            // Values 3 and 7 give -1; the result is a sign, not a difference, so it cannot
            // overflow.
            if ((Util.cast(IntHolder.class, obj).value) < ((Util.cast(IntHolder.class, obj2).value)))
                return -1;
            else if ((Util.cast(IntHolder.class, obj).value) > ((Util.cast(IntHolder.class, obj2).value)))
                return 1;
            else
                return 0;
        } else if (Util.cast(EmptyBase.class, obj) != null && Util.cast(EmptyBase.class, obj2) != null) {
            Guards.check(Util.cast(EmptyBase.class, obj));
            throw null;
        } else if (Util.cast(JsonString.class, obj) != null && Util.cast(JsonString.class, obj2) != null) {
            if ((Util.cast(JsonString.class, obj).value).compareTo(((Util.cast(JsonString.class, obj2).value))) < 0)
                return -1;
            else if ((Util.cast(JsonString.class, obj).value).compareTo(((Util.cast(JsonString.class, obj2).value))) > 0)
                return 1;
            else
                return 0;
        } else if (obj == obj2) {
            return 0;
        } else {
            if (obj == null)
                return -1;
            else if (obj2 == null)
                return 1;
            else
                return 0;
        }
    }
}
