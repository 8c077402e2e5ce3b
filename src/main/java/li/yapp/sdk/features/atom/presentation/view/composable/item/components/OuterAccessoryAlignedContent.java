/*
 * Body for an outer accessory container that hands the wrapped content a full-width, vertically
 * centered modifier. The BoxScope receiver is only null-checked. When the call is not skipped,
 * content receives the new modifier, the composer and a fixed flag value.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class OuterAccessoryAlignedContent extends Lambda implements Function3 {

    /**
     * [OuterAccessoryContainer] の中身を表示する。
     */
    public final Function3<Modifier, Composer, Integer, Unit> content;

    /**
     * The ComposableLambda is cast without a check, so it must accept the Modifier, Composer and
     * Integer arguments that invoke passes.
     */
    public OuterAccessoryAlignedContent(ComposableLambda content) {
        super(3);
        this.content = (Function3) content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier;
        BoxScope outerAccessoryContainer = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(outerAccessoryContainer, "$this$OuterAccessoryContainer");
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxWidth(1f) takes the whole available width. wrapContentHeight with unbounded
            // false centers the content vertically while keeping it within the incoming maximum
            // height.
            modifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Alignment.Companion.getCenterVertically(), false);
            // 54 is passed in place of intValue, so the caller's flags are not forwarded.
            this.content.invoke(modifier, composer, 54);
        }
        return Unit.INSTANCE;
    }
}
