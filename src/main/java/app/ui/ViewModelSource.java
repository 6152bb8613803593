package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner for a view-model delegate: some indices return the fragment, others a value
 * from Q(), which is why each caller's index matters.
 */
public final class ViewModelSource extends Lambda implements Function0 {
    public final int index;
    public final j0.y_2 owner;

    public ViewModelSource(final int index, final j0.y_2 owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                // Indices above 20 fall through to the fragment itself.
                return this.owner;
            }
            case 20: {
                return this.owner;
            }
            case 19: {
                return this.owner;
            }
            case 18: {
                return this.owner;
            }
            case 17: {
                return this.owner.Q().h();
            }
            case 16: {
                return this.owner.Q().a();
            }
            case 15: {
                return this.owner.Q().e();
            }
            case 14: {
                return this.owner;
            }
            case 13: {
                return this.owner.Q().h();
            }
            case 12: {
                return this.owner.Q().a();
            }
            case 11: {
                return this.owner.Q().e();
            }
            case 10: {
                return this.owner.Q().h();
            }
            case 9: {
                return this.owner.Q().a();
            }
            case 8: {
                return this.owner.Q().e();
            }
            case 7: {
                return this.owner;
            }
            case 6: {
                return this.owner.Q().h();
            }
            case 5: {
                return this.owner.Q().a();
            }
            case 4: {
                return this.owner.Q().e();
            }
            case 3: {
                return this.owner.Q().h();
            }
            case 2: {
                return this.owner.Q().a();
            }
            case 1: {
                return this.owner.Q().e();
            }
            case 0: {
                return this.owner;
            }
        }
    }
}
