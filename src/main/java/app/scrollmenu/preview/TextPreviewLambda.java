/*
 * Compose callback of arity two that draws the scroll-menu test text. invoke reads the Composer
 * and discards the int second argument. It then calls the test text function with the stored
 * $$changed flags, their low bit set, after they pass through a.a_2.H.
 */
package app.scrollmenu.preview;

import kotlin.Unit;

import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBarKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class TextPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public TextPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ScrollMenuBarKt._access$TestScrollMenuText(composer, a.a_2.H(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
