/*
 * A stateless predicate over Modifier.Element, shared through INSTANCE, that tells whether an
 * element equals a horizontally centered, bounded wrapContentWidth modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierCompanionMatcher extends Lambda implements Function1 {
    public static final ModifierCompanionMatcher INSTANCE = new ModifierCompanionMatcher();

    public ModifierCompanionMatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object element) {
        Modifier.Element element2 = (Modifier.Element) element;
        Intrinsics.checkNotNullParameter(element2, "it");
        // The comparison modifier is rebuilt on each call and matched with equals, not identity; a
        // null element throws at the parameter check.
        return Intrinsics.areEqual(element2, SizeKt.wrapContentWidth(Modifier.Companion, Alignment.Companion.getCenterHorizontally(), false));
    }
}
