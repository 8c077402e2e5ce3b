/*
 * One-argument callback that receives an o3.l value and compares the shared current-page state
 * with this thumbnail's page. Only on a match does it write the shifted a field into the page
 * offset state.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import n1.f1_2;
import n1.g1_2;

import fl.Unit;

import sl.Function1;

import tl.Lambda;

public final class BookThumbnailSelectAction extends Lambda implements Function1 {
    public final int $page;
    public final g1_2 $currentPageState;
    public final f1_2 $pageOffsetState;

    public BookThumbnailSelectAction(int $page, g1_2 $currentPageState, f1_2 $pageOffsetState) {
        super(1);
        this.$page = $page;
        this.$currentPageState = $currentPageState;
        this.$pageOffsetState = $pageOffsetState;
    }

    @Override
    public final Object invoke(Object p1) {
        long it = ((o3.l) p1).a;
        // Thumbnails for other pages return without writing, so they cannot overwrite the offset
        // of the page being shown.
        if (BookThumbnailKt._access$BookThumbNail$lambda$1(this.$currentPageState) == this.$page) {
            // The upper 32 bits of the packed value hold the first dimension
            BookThumbnailKt._access$BookThumbNail$lambda$19(this.$pageOffsetState, (int) (it >> 32));
        }
        return Unit.INSTANCE;
    }
}
