/*
 * Fills the space left below a page scaled to the container width. The scale is containerWidth
 * over the page width, applied to the page height, and any positive remainder of containerHeight
 * goes, with containerWidth, into a value from a2.f_2.a_2.b passed to kg.a_2.c. Image-list data
 * reads its size from v_2.b0 of its page data, PDF data uses its last page, and any other
 * BookPagesData subtype throws pg.p_2.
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

public final class WidthFillerItemLambda extends Lambda implements Function3 {
    public final BookPagesData pagesData;
    public final float containerWidth;
    public final float containerHeight;

    public WidthFillerItemLambda(BookPagesData pagesData, float containerWidth, float containerHeight) {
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
        // Under mask 81 the item skips only when bit 16 alone is set and the composer is skipping.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Scale the last page and fill what is left of the container
            float scale;
            int pageHeight;
            if (this.pagesData instanceof BookImageListPagesData) {
                BookImageListPagesData imageListData = (BookImageListPagesData) this.pagesData;
                scale = this.containerWidth / v_2.b0(imageListData.getPageData()).getWidth();
                pageHeight = v_2.b0(imageListData.getPageData()).getHeight();
            } else {
                if (!(this.pagesData instanceof BookPdfPagesData)) {
                    throw new pg.p_2();
                }
                // The last page is pageCount - 1, so a page count of 10 reads page 9.
                Size pageSize = ((BookPdfPagesData) this.pagesData).getPageSize(this.pagesData.getPageCount() - 1);
                scale = this.containerWidth / pageSize.getWidth();
                pageHeight = pageSize.getHeight();
            }
            // Example: containerWidth 300 and a page 600 wide and 800 high give scale 0.5 and 400;
            // with containerHeight 700 the leftover is 300.
            float scaledPageHeight = scale * pageHeight;
            float buttonSpace = this.containerHeight - scaledPageHeight;
            // Zero or negative leftover emits nothing, so tall pages get no filler.
            if (buttonSpace > 0.0f) {
                kg.a_2.c(androidx.compose.foundation.layout.i_2.g(androidx.compose.foundation.layout.i_2.q(a2.f_2.a_2.b, this.containerWidth), buttonSpace), $composer);
            }
        }
        return Unit.INSTANCE;
    }
}
