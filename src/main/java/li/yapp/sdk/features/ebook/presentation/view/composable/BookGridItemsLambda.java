/*
 * Renders one grid cell per page index. invoke receives the grid item scope, the index, the
 * composer and change flags, and decides whether the cell can be skipped. Otherwise it calls
 * BookGridListContainerKt.ThumbnailItemContainer with the index, the page count and first-image
 * aspect ratio from the loaded state, and the selection callback. The cell's inner body is a
 * LoadedPageContentLambda that later calls the stored content function with this state and index.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookGridItemsLambda extends Lambda implements Function4 {
    /**
     * Read on every invocation for page count and aspect ratio; the field is final, so a different
     * state needs a new instance.
     */
    public final BookReaderViewModel.State.Loaded state;
    public final Function1<Integer, Unit> onPageSelected;
    public final Function4<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit> content;

    public BookGridItemsLambda(BookReaderViewModel.State.Loaded state, Function1<? super Integer, Unit> onPageSelected, Function4<? super BookReaderViewModel.State.Loaded, ? super Integer, ? super Composer, ? super Integer, Unit> content) {
        super(4);
        this.state = state;
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
        this.content = (Function4<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope $this$items = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p1;
        int i = ((Number) p2).intValue();
        Composer $composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When the index bits under mask 112 are empty, asks the composer whether i changed and
        // records 32 for changed or 16 for unchanged.
        if (($changed & 112) == 0) {
            $changed |= ($composer.changed(i) ? 32 : 16);
        }
        // Skips only when bits 16 and 128 are set and bits 1, 64 and 512 are clear; a changed
        // index sets 32 instead of 16 and so forces the cell to render.
        if (($changed & 721) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Shifting right by 3 and masking with 14 moves the index flag into the callee's first
            // slot, e.g. 16 becomes 2 and 32 becomes 4.
            BookGridListContainerKt.ThumbnailItemContainer(i, this.state.getPageData().getPageCount(), this.state.getFirstImageAspectRatio(), this.onPageSelected, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -1637542609, true, new LoadedPageContentLambda(this.content, this.state, i)), $composer, (($changed >> 3) & 14) | 24576, 0);
        }
        return Unit.INSTANCE;
    }
}
