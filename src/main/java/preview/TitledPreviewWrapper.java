/*
 * Function object that draws MessageDialogPreviewWithTitle into the Composer given as its first
 * argument. Each invoke ORs 1 into the $$changed$ flags stored at construction and passes them
 * through updateChangedFlags. The second argument is cast to Number and otherwise ignored.
 */
package preview;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.view.dialog.composable.MessageDialogKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class TitledPreviewWrapper extends Lambda implements Function2 {

    public final int $$changed$;

    public TitledPreviewWrapper(int $changed) {
        super(2);
        this.$$changed$ = $changed;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        MessageDialogKt.MessageDialogPreviewWithTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$ | 1));
        return Unit.INSTANCE;
    }
}
