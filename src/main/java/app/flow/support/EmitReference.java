package app.flow.support;

import I3.d_2;

import Q3.q;

import R3.g_2;

import e4.c_2;

public final class EmitReference extends g_2 implements q {
    public static final EmitReference INSTANCE = new EmitReference(3, c_2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * The receiver comes first, then the value and the continuation, in the same order as the emit
     * signature.
     */
    public final Object g(Object obj, Object obj2, Object obj3) {
        return ((c_2) obj).b(obj2, (d_2) obj3);
    }
}
