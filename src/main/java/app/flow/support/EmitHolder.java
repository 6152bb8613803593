package app.flow.support;

import Q3.q;

public abstract class EmitHolder {

    /**
     * Aliases the existing singleton, so no new instance is created per use.
     */
    public static final q EMIT = EmitReference.INSTANCE;
}
