/*
 * One-argument callback that unboxes the incoming Number to an int page index and passes it,
 * together with the held MutableIntState, to the accessor in BookReaderScreenKt, then returns
 * Unit.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PageChangeLambda extends Lambda implements Function1 {
    public final MutableIntState pageState;

    public PageChangeLambda(MutableIntState pageState) {
        super(1);
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        int it = ((Number) p1).intValue();
        BookReaderScreenKt._access$BookReaderScreen$lambda$13$lambda$10(this.pageState, it);
        return Unit.INSTANCE;
    }
}
