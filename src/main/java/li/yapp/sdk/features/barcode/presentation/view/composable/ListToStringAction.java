/*
 * Turns a list of detected barcodes into one result string and forwards it. invoke calls the
 * stored selector with the fixed index and the list, then hands any non-empty string to the result
 * callback.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListToStringAction extends Lambda<Unit> implements Function1<List<? extends Barcode>, Unit> {
    public final Function2<Integer, List<? extends Barcode>, String> $this_invoke;
    /**
     * Captured at construction, so the same index goes with every list this callback receives.
     */
    public final int $selectedIndex;
    public final Function1<String, Unit> $onResult;

    public ListToStringAction(Function2<? super Integer, ? super List<? extends Barcode>, String> function2, int i, Function1<? super String, Unit> lVar) {
        super(1);
        this.$this_invoke = (Function2<Integer, List<? extends Barcode>, String>) (Function2) function2;
        this.$selectedIndex = i;
        this.$onResult = (Function1<String, Unit>) lVar;
    }

    @Override
    public Unit invoke(List<? extends Barcode> list) {
        handleList(list);
        return Unit.INSTANCE;
    }

    public final void handleList(List<? extends Barcode> list) {
        String str = this.$this_invoke.invoke(Integer.valueOf(this.$selectedIndex), list);
        // An empty selection is dropped, so onResult only ever sees non-empty text; a null from
        // the selector would throw here.
        if (str.length() > 0) {
            this.$onResult.invoke(str);
        }
    }
}
