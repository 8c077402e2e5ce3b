/*
 * Sets the Compose semantics test tag of a node to "icon", so tests can find that element by tag;
 * the function holds no state, so the single INSTANCE can be reused.
 */
package li.yapp.sdk.core.presentation.view.composable;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IconSemanticsLambda extends Lambda implements Function1 {
    public static final IconSemanticsLambda INSTANCE = new IconSemanticsLambda();

    public IconSemanticsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) o;
        // A null receiver throws here, before the tag is set.
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        semantics.set(SemanticsProperties.INSTANCE.getTestTag(), "icon");
        return Unit.INSTANCE;
    }
}
