/*
 * Lets a plain two-argument composable be used where an outer accessory container expects a
 * BoxScope-receiver body. The receiver is verified non-null but never passed on.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class OuterAccessoryContainerWrapper extends Lambda implements Function3 {

    public final Function2<Composer, Integer, Unit> content;

    public OuterAccessoryContainerWrapper(Function2<? super Composer, ? super Integer, Unit> content) {
        super(3);
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Integer num;
        BoxScope outerAccessoryContainer = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(outerAccessoryContainer, "$this$OuterAccessoryContainer");
        // Example: flags 16 with getSkipping() true skip. Flags 18 give 18 & 81 = 16 and also
        // skip. Flags 0 give 0 and run content.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            num = 0;
            // Content is always called with 0 as its change value.
            this.content.invoke(composer, num);
        }
        return Unit.INSTANCE;
    }
}
