package app.flow.support;

import G0.e_2;

public abstract class NullSentinels {

    /**
     * One shared instance, created once when the class loads.
     */
    public static final e_2 NULL_SENTINEL = new e_2("NULL", 4);
}
