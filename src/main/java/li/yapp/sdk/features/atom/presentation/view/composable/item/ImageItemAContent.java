/*
 * Shows an image item's picture inside box-scoped content, passing AtomImage a full-width,
 * vertically centered wrap-height modifier along with the blueprint's image URI and appearance,
 * and no margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument content lambda for an image item. Its receiver scope is of type BoxScope.
 */
public final class ImageItemAContent extends Lambda implements Function3 {
    public final ImageItemAViewBlueprint $blueprint;

    public ImageItemAContent(ImageItemAViewBlueprint imageItemAViewBlueprint) {
        super(3);
        this.$blueprint = imageItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        BoxScope scope = (BoxScope) receiver;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // The BoxScope receiver is null-checked and otherwise unused, so the image takes no box
        // alignment from it.
        Intrinsics.checkNotNullParameter(scope, "$this$InnerAccessoryContainer");
        // Skipping follows the mask-81 rule: changed values such as 16 or 18 give 16, and only
        // then, with a skipping composer, is the image left as it was.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            Modifier modifier = SizeKt.wrapContentHeight(baseModifier, Alignment.Companion.getCenterVertically(), false);
            ImageItemAViewBlueprint imageItemAViewBlueprint = this.$blueprint;
            // Both the margin slot and the next argument are null here, and the last integer is
            // 24, where the other image lambdas pass a margin and 16.
            AtomImageKt.AtomImage(modifier, imageItemAViewBlueprint.getImageUri(), imageItemAViewBlueprint.getImageAppearance(), null, null, composer2, 70, 24);
        }
        return Unit.INSTANCE;
    }
}
