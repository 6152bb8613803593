package app.inject;

import app.components.ComponentFactory;
import app.components.Qualified;
import app.coroutines.ExecutorDispatcher;
import app.internal.Intrinsics;
import app.qualifiers.BackgroundQualifier;
import app.qualifiers.BlockingQualifier;
import app.qualifiers.LightweightQualifier;
import app.qualifiers.UiQualifier;
import app.viewmodel.LazyViewModel;

import java.util.concurrent.Executor;

/**
 * One shared instance per executor kind; kind picks which qualified Executor is wrapped.
 */
public final class ExecutorFactory implements ComponentFactory {
    public static final ExecutorFactory UI_FACTORY = new ExecutorFactory(0);
    public static final ExecutorFactory BLOCKING_FACTORY = new ExecutorFactory(1);
    public static final ExecutorFactory BACKGROUND_FACTORY = new ExecutorFactory(2);
    public static final ExecutorFactory LIGHTWEIGHT_FACTORY = new ExecutorFactory(3);
    /**
     * 0 is UI, 1 is blocking, 2 is background; any other value falls through to lightweight.
     */
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override // app.components.ComponentFactory
    public final Object create(LazyViewModel c) {
        // kind selects which qualified executor gets wrapped in a dispatcher
        switch (this.kind) {
            case 0:
                // Fails through the null check if the container holds no executor bound under this
                // qualifier.
                Executor executor = (Executor) c.get(new Qualified(UiQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher(executor);
            case 1:
                Executor executor2 = (Executor) c.get(new Qualified(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor2, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher(executor2);
            case 2:
                Executor executor3 = (Executor) c.get(new Qualified(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor3, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher(executor3);
            default:
                Executor executor4 = (Executor) c.get(new Qualified(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor4, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher(executor4);
        }
    }
}
