/*
 * Renders the image part of an item at full width, passing the image URI, appearance and margin
 * from the VerticalItemCViewBlueprint to AtomImage.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

public final class VerticalItemCImageContent extends Lambda implements Function2 {
    public final VerticalItemCViewBlueprint blueprint;

    public VerticalItemCImageContent(VerticalItemCViewBlueprint verticalItemCViewBlueprint) {
        super(2);
        this.blueprint = verticalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags masked with 11 equal 2 and the composer reports it is skipping,
        // skipToGroupEnd keeps the earlier output and AtomImage is not called again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fraction of 1f gives the full available width.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            VerticalItemCViewBlueprint verticalItemCViewBlueprint = this.blueprint;
            AtomImageKt.AtomImage(modifier, verticalItemCViewBlueprint.getImageUri(), verticalItemCViewBlueprint.getImageAppearance(), verticalItemCViewBlueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
