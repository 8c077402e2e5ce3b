/*
 * Adapts a Boolean callback into one taking an Integer. invoke maps the number to true only when
 * it equals 1, and passes false for every other value, including null.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntToBooleanAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Function1<Boolean, Unit> $callback;

    public IntToBooleanAction(Function1<? super Boolean, Unit> lVar) {
        super(1);
        this.$callback = (Function1<Boolean, Unit>) lVar;
    }

    @Override
    public Unit invoke(Integer num) {
        handleValue(num);
        return Unit.INSTANCE;
    }

    public final void handleValue(Integer num) {
        // For example, 1 gives true, while 0 or 2 give false; the null check comes first, so a
        // null is never unboxed.
        this.$callback.invoke(Boolean.valueOf(num != null && num.intValue() == 1));
    }
}
