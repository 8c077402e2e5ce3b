/*
 * A no-argument function that does nothing and returns Unit.
 */
package pointcard.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final int INT_DEFAULT_INDEX;

    static {
        INT_DEFAULT_INDEX = 0;
        // Class initialization builds one instance and keeps no reference to it.
        new EmptyAction();
    }

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
