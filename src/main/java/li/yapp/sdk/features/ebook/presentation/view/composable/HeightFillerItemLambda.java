/*
 * Fills the space left below a scaled page. The scale is containerWidth over the page's height,
 * applied to the page width, and any positive remainder of containerHeight is passed with
 * containerWidth into a value from a2.f_2.a_2.b that goes to kg.a_2.c. Image-list data takes its
 * size from v_2.b0 of its page data, PDF data uses the size of its last page, and any other
 * BookPagesData subtype throws pg.p_2. The composer skip check runs before any of this.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import android.util.Size;

import gl.v_2;

import fl.Unit;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;

import n1.Composer;

import sl.Function3;

import tl.Intrinsics;
import tl.Lambda;

public final class HeightFillerItemLambda extends Lambda implements Function3 {
    public final BookPagesData pagesData;
    public final float containerWidth;
    public final float containerHeight;

    public HeightFillerItemLambda(BookPagesData pagesData, float containerWidth, float containerHeight) {
        super(3);
        this.pagesData = pagesData;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        b1.b_2 $this$item = (b1.b_2) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skips only when, under mask 81, bit 16 alone is set and the composer is skipping; bit 1
        // or 64 forces the measurement to run.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Scale the last page and fill what is left of the container
            float scale;
            int pageWidth;
            if (this.pagesData instanceof BookImageListPagesData) {
                BookImageListPagesData imageListData = (BookImageListPagesData) this.pagesData;
                scale = this.containerWidth / v_2.b0(imageListData.getPageData()).getHeight();
                pageWidth = v_2.b0(imageListData.getPageData()).getWidth();
            } else {
                if (!(this.pagesData instanceof BookPdfPagesData)) {
                    throw new pg.p_2();
                }
                // Indexes are zero-based, so with a page count of 10 this reads the size of page
                // 9.
                Size pageSize = ((BookPdfPagesData) this.pagesData).getPageSize(this.pagesData.getPageCount() - 1);
                scale = this.containerWidth / pageSize.getHeight();
                pageWidth = pageSize.getWidth();
            }
            float scaledPageWidth = scale * pageWidth;
            // Example: containerWidth 300 and a page 600 high and 400 wide give scale 0.5 and 200;
            // with containerHeight 500 the leftover is 300.
            float buttonSpace = this.containerHeight - scaledPageWidth;
            // A zero or negative leftover emits nothing, so a page that fills or overflows the
            // container gets no filler.
            if (buttonSpace > 0.0f) {
                kg.a_2.c(androidx.compose.foundation.layout.i_2.q(androidx.compose.foundation.layout.i_2.g(a2.f_2.a_2.b, this.containerWidth), buttonSpace), $composer);
            }
        }
        return Unit.INSTANCE;
    }
}
