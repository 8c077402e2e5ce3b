/*
 * Click handler that toggles the selected bar index held in a shared Compose state, so one tap
 * selects a bar and a second tap on the same bar clears the selection.
 */
package app.healthcare.preview;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 同じインデックスが選択済みなら選択を解除し、そうでなければそのインデックスを選択する
public final class BarGraphSelectionSetter extends Lambda implements Function1 {
    public final MutableState<Integer> state;

    public BarGraphSelectionSetter(MutableState<Integer> state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        Integer selected = state.getValue();
        // For example, with 3 selected, a tap on 3 gives null and a tap on 5 gives 5.
        state.setValue(
                selected == null || selected.intValue() != index ? Integer.valueOf(index) : null);
        return Unit.INSTANCE;
    }
}
