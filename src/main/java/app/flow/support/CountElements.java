package app.flow.support;

import Q3.p_2;

import R3.i;

public final class CountElements extends i implements p_2 {
    public static final CountElements INSTANCE = new CountElements(2);

    public CountElements(int arity) {
        super(arity);
    }

    /**
     * Folding step that adds one to the running count and ignores the element, so 0 becomes 1.
     */
    public final Object h(Object obj, Object obj2) {
        return Integer.valueOf(((Number) obj).intValue() + 1);
    }
}
