/*
 * Lets a Kotlin one-argument function be registered wherever an androidx Observer is expected, and
 * gives the wrapper value semantics based on that function. onChanged forwards each value to the
 * function. getFunctionDelegate hands the same function to any other adapter's equals, so two
 * wrappers compare by what they wrap. hashCode delegates to the function so that equal wrappers
 * hash alike. Each method switches on variant, but in every method every case, default included,
 * runs the same statement, so no result here depends on variant.
 */
package app.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a one-argument function as an {@link Observer}; two adapters are equal
 * when they wrap equal functions.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Stored and switched on by every method, yet it selects nothing: any int, including negatives
     * and values above 27 that land in default, gives identical behavior. It is also left out of
     * equals and hashCode, which keeps those two consistent with each other.
     */
    public final int variant;
    /**
     * The only source of behavior and identity: onChanged forwards to it, and both equals and hashCode are
     * derived from it alone.
     */
    public final Function1 function;

    /**
     * Neither argument is checked. A null function is stored as is and fails only later, with a
     * NullPointerException from onChanged or hashCode.
     */
    public ObserverAdapter(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    /**
     * Implements the FunctionAdapter hook that equals relies on: another adapter's equals calls
     * this to get the function it compares against. Returning anything other than the stored field
     * would break equality between adapters wrapping the same function.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        // Cases 0 through 27 and default all return the same field, so a new variant value needs
        // no new case here, because default already covers it.
        switch (this.variant) {
            case 0: {
                return this.function;
            }
            case 1: {
                return this.function;
            }
            case 2: {
                return this.function;
            }
            case 3: {
                return this.function;
            }
            case 4: {
                return this.function;
            }
            case 5: {
                return this.function;
            }
            case 6: {
                return this.function;
            }
            case 7: {
                return this.function;
            }
            case 8: {
                return this.function;
            }
            case 9: {
                return this.function;
            }
            case 10: {
                return this.function;
            }
            case 11: {
                return this.function;
            }
            case 12: {
                return this.function;
            }
            case 13: {
                return this.function;
            }
            case 14: {
                return this.function;
            }
            case 15: {
                return this.function;
            }
            case 16: {
                return this.function;
            }
            case 17: {
                return this.function;
            }
            case 18: {
                return this.function;
            }
            case 19: {
                return this.function;
            }
            case 20: {
                return this.function;
            }
            case 21: {
                return this.function;
            }
            case 22: {
                return this.function;
            }
            case 23: {
                return this.function;
            }
            case 24: {
                return this.function;
            }
            case 25: {
                return this.function;
            }
            case 26: {
                return this.function;
            }
            case 27: {
                return this.function;
            }
            // Values outside 0 to 27, such as 28 or -1, arrive here and get the same field as
            // every other case.
            default: {
                return this.function;
            }
        }
    }

    /**
     * Listener callback that passes the value straight to the function, with no null check and no
     * filtering. Whatever the function throws propagates to whoever called onChanged.
     */
    @Override
    public final void onChanged(Object value) {
        // The value is passed on as an untyped Object with no cast, so any type mismatch shows up
        // inside the function rather than in this method.
        switch (this.variant) {
            case 0: {
                // The function's return value is discarded, since onChanged returns nothing. This
                // class holds no state of its own, so whether repeated or concurrent calls are
                // acceptable depends only on the wrapped function.
                this.function.invoke(value);
                return;
            }
            case 1: {
                this.function.invoke(value);
                return;
            }
            case 2: {
                this.function.invoke(value);
                return;
            }
            case 3: {
                this.function.invoke(value);
                return;
            }
            case 4: {
                this.function.invoke(value);
                return;
            }
            case 5: {
                this.function.invoke(value);
                return;
            }
            case 6: {
                this.function.invoke(value);
                return;
            }
            case 7: {
                this.function.invoke(value);
                return;
            }
            case 8: {
                this.function.invoke(value);
                return;
            }
            case 9: {
                this.function.invoke(value);
                return;
            }
            case 10: {
                this.function.invoke(value);
                return;
            }
            case 11: {
                this.function.invoke(value);
                return;
            }
            case 12: {
                this.function.invoke(value);
                return;
            }
            case 13: {
                this.function.invoke(value);
                return;
            }
            case 14: {
                this.function.invoke(value);
                return;
            }
            case 15: {
                this.function.invoke(value);
                return;
            }
            case 16: {
                this.function.invoke(value);
                return;
            }
            case 17: {
                this.function.invoke(value);
                return;
            }
            case 18: {
                this.function.invoke(value);
                return;
            }
            case 19: {
                this.function.invoke(value);
                return;
            }
            case 20: {
                this.function.invoke(value);
                return;
            }
            case 21: {
                this.function.invoke(value);
                return;
            }
            case 22: {
                this.function.invoke(value);
                return;
            }
            case 23: {
                this.function.invoke(value);
                return;
            }
            case 24: {
                this.function.invoke(value);
                return;
            }
            case 25: {
                this.function.invoke(value);
                return;
            }
            case 26: {
                this.function.invoke(value);
                return;
            }
            case 27: {
                this.function.invoke(value);
                return;
            }
            // The default case forwards exactly like the numbered cases, so an unexpected variant
            // still delivers every value.
            default: {
                this.function.invoke(value);
                return;
            }
        }
    }

    /**
     * Equality ignores variant: adapters built with variants 3 and 12 around equal functions are
     * equal. Any object implementing both Observer and FunctionAdapter can match, not only another
     * ObserverAdapter. The other side is read through getFunction rather than its field.
     */
    @Override
    public final boolean equals(Object object) {
        // Traced cases: for another ObserverAdapter wrapping the same lambda f, both instanceof
        // checks pass and areEqual(f, f) returns true. For a plain Observer that is not a
        // FunctionAdapter, the second check fails and the result is false. For null, the first
        // check already fails.
        switch (this.variant) {
            case 0: {
                if (!(object instanceof Observer)) break;
                // Being an Observer alone is not enough. Without a function to compare, the object
                // falls through to false.
                if (!(object instanceof FunctionAdapter)) break;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls
                // this.function.equals. This line therefore does not throw for a null function,
                // unlike hashCode. Symmetry between two adapters rests on the wrapped functions'
                // equals being symmetric.
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 1: {
                // This case and each later case, including default, repeat case 0's three steps
                // unchanged, so an edit to the comparison must be copied into all twenty-nine
                // branches.
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 2: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 3: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 4: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 5: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 6: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 7: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 8: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 9: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 10: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 11: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 12: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 13: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 14: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 15: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 16: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 17: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 18: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 19: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 20: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 21: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 22: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 23: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 24: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 25: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 26: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            case 27: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
            // The default branch compares exactly like the numbered ones, which is why the variant
            // of this adapter never changes the outcome.
            default: {
                if (!(object instanceof Observer)) break;
                if (!(object instanceof FunctionAdapter)) break;
                return Intrinsics.areEqual(this.function, ((FunctionAdapter)object).getFunctionDelegate());
            }
        }
        // Reached only through a break, that is, when one of the two instanceof checks failed. No
        // case falls through past its own return.
        return false;
    }

    /**
     * Returns the wrapped function's hash unchanged, so adapters that are equal under equals hash
     * alike as long as the function's equals and hashCode agree. For example, two adapters around
     * one lambda instance give the same hash and count as one key in a HashMap or HashSet. Any
     * registry that compares observers by equals will likewise see them as the same observer.
     */
    @Override
    public final int hashCode() {
        // Variant does not enter the hash, matching its absence from equals, so adapters with
        // variants 3 and 12 around one function land in the same bucket.
        switch (this.variant) {
            case 0: {
                return this.function.hashCode();
            }
            case 1: {
                return this.function.hashCode();
            }
            case 2: {
                return this.function.hashCode();
            }
            case 3: {
                return this.function.hashCode();
            }
            case 4: {
                return this.function.hashCode();
            }
            case 5: {
                return this.function.hashCode();
            }
            case 6: {
                return this.function.hashCode();
            }
            case 7: {
                return this.function.hashCode();
            }
            case 8: {
                return this.function.hashCode();
            }
            case 9: {
                return this.function.hashCode();
            }
            case 10: {
                return this.function.hashCode();
            }
            case 11: {
                return this.function.hashCode();
            }
            case 12: {
                return this.function.hashCode();
            }
            case 13: {
                return this.function.hashCode();
            }
            case 14: {
                return this.function.hashCode();
            }
            case 15: {
                return this.function.hashCode();
            }
            case 16: {
                return this.function.hashCode();
            }
            case 17: {
                return this.function.hashCode();
            }
            case 18: {
                return this.function.hashCode();
            }
            case 19: {
                return this.function.hashCode();
            }
            case 20: {
                return this.function.hashCode();
            }
            case 21: {
                return this.function.hashCode();
            }
            case 22: {
                return this.function.hashCode();
            }
            case 23: {
                return this.function.hashCode();
            }
            case 24: {
                return this.function.hashCode();
            }
            case 25: {
                return this.function.hashCode();
            }
            case 26: {
                return this.function.hashCode();
            }
            case 27: {
                return this.function.hashCode();
            }
            // The default branch covers every variant above 27 and all negative values with the
            // same delegation.
            default: {
                return this.function.hashCode();
            }
        }
    }
}
