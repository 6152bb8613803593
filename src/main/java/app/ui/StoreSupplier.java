package app.ui;

import Q3.NullaryFunction;
import R3.FunctionBase;
import j0.BaseFragment;

/**
 * Supplies, on each call, either the fragment itself or one of three objects read from its host,
 * chosen by variant. Nothing is cached, so requireHost runs again on every invoke.
 */
public final class StoreSupplier
extends FunctionBase
implements NullaryFunction {
    public final int variant;
    public final BaseFragment fragment;

    public StoreSupplier(int variant, BaseFragment fragment) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0, 4, 8 and 24 return the fragment. 1, 5, 9, 12, 15, 18, 21, 25 and 28 call e(). 3, 7,
        // 11, 14, 17, 20, 23 and 27 call h(). Every other value calls a().
        switch (this.variant) {
            case 0: {
                return this.fragment;
            }
            case 1: {
                return this.fragment.requireHost().e();
            }
            case 2: {
                return this.fragment.requireHost().a();
            }
            case 3: {
                return this.fragment.requireHost().h();
            }
            case 4: {
                return this.fragment;
            }
            case 5: {
                return this.fragment.requireHost().e();
            }
            case 6: {
                return this.fragment.requireHost().a();
            }
            case 7: {
                return this.fragment.requireHost().h();
            }
            case 8: {
                return this.fragment;
            }
            case 9: {
                return this.fragment.requireHost().e();
            }
            case 10: {
                return this.fragment.requireHost().a();
            }
            case 11: {
                return this.fragment.requireHost().h();
            }
            case 12: {
                return this.fragment.requireHost().e();
            }
            case 13: {
                return this.fragment.requireHost().a();
            }
            case 14: {
                return this.fragment.requireHost().h();
            }
            case 15: {
                return this.fragment.requireHost().e();
            }
            case 16: {
                return this.fragment.requireHost().a();
            }
            case 17: {
                return this.fragment.requireHost().h();
            }
            case 18: {
                return this.fragment.requireHost().e();
            }
            case 19: {
                return this.fragment.requireHost().a();
            }
            case 20: {
                return this.fragment.requireHost().h();
            }
            case 21: {
                return this.fragment.requireHost().e();
            }
            case 22: {
                return this.fragment.requireHost().a();
            }
            case 23: {
                return this.fragment.requireHost().h();
            }
            case 24: {
                return this.fragment;
            }
            case 25: {
                return this.fragment.requireHost().e();
            }
            case 26: {
                return this.fragment.requireHost().a();
            }
            case 27: {
                return this.fragment.requireHost().h();
            }
            case 28: {
                return this.fragment.requireHost().e();
            }
        }
        // Negative variants and those above 28 also end here, so 29 behaves like 2.
        return this.fragment.requireHost().a();
    }
}
