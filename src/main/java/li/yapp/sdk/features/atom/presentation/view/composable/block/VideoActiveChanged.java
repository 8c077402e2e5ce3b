/*
 * Callback that copies each boolean it receives into a shared MutableState, which
 * VideoPlayerBlockContent remembers and reads as the video's active flag.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoActiveChanged extends Lambda implements Function1 {
    public final MutableState<Boolean> $visibleState;

    public VideoActiveChanged(MutableState<Boolean> mutableState) {
        super(1);
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null argument fails when it is unboxed, before anything is stored.
        this.$visibleState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
        return Unit.INSTANCE;
    }
}
