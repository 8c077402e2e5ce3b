/*
 * Draws one entry of a horizontal strip of page thumbnails. Index 0 and index getPageCount() + 1
 * become spacers sized by $leadingSpacing and $trailingSpacing, and any other index shows page
 * index - 1. The constructor captures the sizes, the states and the callback once, and invoke
 * reads them for each item. A thumbnail item gets a BookThumbnailSelectAction built from index,
 * $pagerState and $listState, and a click action, PageSelectAction, built from index,
 * $onPageClick, $readerState, page and $scrollState. Each action is cached between calls and
 * rebuilt only on the conditions below. The concrete type of $pagesData then decides whether image
 * or PDF content goes inside the box.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import app.analytics.v0_2;

import androidx.compose.ui.node.d_2;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;

import n1.Composer;
import n1.f1_2;
import n1.g1_2;
import n1.r2_2;
import n1.t1_2;

import app.data.wg_2;

import t2.MeasurePolicy;

import tl.Intrinsics;

/**
 * Called through invoke with four arguments: the item scope, the item index, the Composer and the
 * changed-flags integer, matching the arity passed to super(4).
 */
public final class BookThumbnailItemContent extends tl.Lambda implements sl.Function4 {
    public final float $leadingSpacing;
    public final BookPagesData $pagesData;
    public final float $trailingSpacing;
    public final float $selectedThumbnailSize;
    public final float $thumbnailSize;
    /**
     * Not called here; it is passed unchanged into every PageSelectAction built for a thumbnail.
     */
    public final sl.Function1<BookReaderPageState, fl.Unit> $onPageClick;
    public final BookReaderPageState $readerState;
    public final g1_2 $pagerState;
    public final f1_2 $listState;
    public final g1_2 $scrollState;
    /**
     * Source of PDF page images; $pagesData supplies only the page count, the page size and the
     * image-list data.
     */
    public final ThumbnailViewData $thumbnailData;

    public BookThumbnailItemContent(
            float leadingSpacing,
            float trailingSpacing,
            float selectedThumbnailSize,
            float thumbnailSize,
            f1_2 listState,
            g1_2 pagerState,
            g1_2 scrollState,
            sl.Function1 onPageClick,
            BookPagesData pagesData,
            BookReaderPageState readerState,
            ThumbnailViewData thumbnailData) {
        super(4);
        this.$leadingSpacing = leadingSpacing;
        this.$pagesData = pagesData;
        this.$trailingSpacing = trailingSpacing;
        this.$selectedThumbnailSize = selectedThumbnailSize;
        this.$thumbnailSize = thumbnailSize;
        this.$onPageClick = onPageClick;
        this.$readerState = readerState;
        this.$pagerState = pagerState;
        this.$listState = listState;
        this.$scrollState = scrollState;
        this.$thumbnailData = thumbnailData;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        b1.b_2 receiver = (b1.b_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f(receiver, "$this$items");
        // When bits 0x70 are clear, the index flag is filled in here: 32 if composer.i(index)
        // returns true, otherwise 16. Later code treats exactly 32 as a changed index.
        if ((changed & 0x70) == 0) {
            changed |= composer.i(index) ? 32 : 16;
        }
        // When the masked flags equal 144 and composer.t() returns true, only composer.v() runs
        // and this item emits no content.
        if ((changed & 0x2d1) == 144 && composer.t()) {
            composer.v();
        } else {
            a2.Modifier.Companion modifier = a2.Modifier.Companion.b;
            // With getPageCount() of 5, index 0 takes this branch and index 6 takes the trailing
            // branch. An index such as 3 falls through to the thumbnail branch as page 2.
            if (index == 0) {
                // Leading spacer
                composer.e(1559521867);
                a2.Modifier modifier2 = androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.i_2.q(modifier, $leadingSpacing), g2.s_2.m);
                a1.i_2.a(modifier2, composer, 0);
                composer.F();
            } else if (index == $pagesData.getPageCount() + 1) {
                // Trailing spacer
                composer.e(1559522146);
                a2.Modifier modifier3 = androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.i_2.q(modifier, $trailingSpacing), g2.s_2.m);
                a1.i_2.a(modifier3, composer, 0);
                composer.F();
            } else {
                // Thumbnail of the page at index - 1
                composer.e(1559522405);
                int page = index - 1;
                // The selected size applies when the value read from $pagerState equals index
                // itself, not page, so item 3 (page 2) is enlarged when that value is 3.
                float thumbnailSize = BookThumbnailKt._access$BookThumbNail$lambda$1($pagerState) == index ? $selectedThumbnailSize : $thumbnailSize;
                composer.e(1559522717);
                int indexChangedBits = changed & 0x70;
                boolean indexChanged = indexChangedBits == 32;
                Object selectAction = composer.g();
                Composer.Companion.a empty = Composer.Companion.a;
                // The stored BookThumbnailSelectAction is reused unless the index flag is 32 or
                // nothing has been stored yet. A reused action keeps the index it was built with.
                if (indexChanged || selectAction == empty) {
                    selectAction = new BookThumbnailSelectAction(index, $pagerState, $listState);
                    composer.B(selectAction);
                }
                composer.F();
                a2.Modifier modifier4 = androidx.compose.foundation.c_2.c(wg_2.m(modifier, (sl.Function1) selectAction), g2.s_2.g);
                composer.e(1559523043);
                boolean indexChangedForClick = indexChangedBits == 32;
                boolean onPageClickChanged = composer.k($onPageClick);
                boolean readerStateChanged = composer.H($readerState);
                boolean pageChanged = composer.i(page);
                // Any one of the four flags, or an empty slot, forces a new PageSelectAction, so a
                // new callback, reader state or page never runs through an action built for older
                // values.
                boolean shouldRecreate = onPageClickChanged | indexChangedForClick | readerStateChanged | pageChanged;
                Object clickAction = composer.g();
                if (shouldRecreate || clickAction == empty) {
                    clickAction = new PageSelectAction(index, $onPageClick, $readerState, page, $scrollState);
                    composer.B(clickAction);
                }
                composer.F();
                a2.Modifier modifier5 = androidx.compose.foundation.e_2.c(modifier4, false, (sl.Function0) clickAction, 7);
                // Box layout node holding the thumbnail content
                composer.e(733328855);
                MeasurePolicy measurePolicy = a1.i_2.c(a2.Alignment.Companion.a, false, composer);
                composer.e(-1323940314);
                int compositeKeyHash = composer.C();
                t1_2 currentCompositionLocalMap = composer.y();
                d_2.a constructor = v2.ComposeUiNode.Companion.b_5;
                v1.a_2 skippableContent = t2.r_2.b(modifier5);
                if (!(composer.u() instanceof n1.Applier)) {
                    ad.a_2.m();
                    throw null;
                }
                composer.s();
                if (composer.m()) {
                    composer.l(constructor);
                } else {
                    composer.z();
                }
                v0_2.f(composer, measurePolicy, v2.ComposeUiNode.Companion.e);
                v0_2.f(composer, currentCompositionLocalMap, v2.ComposeUiNode.Companion.d_4);
                v2.ComposeUiNode.Companion.a setCompositeKeyHash = v2.ComposeUiNode.Companion.f;
                if (composer.m() || !Intrinsics.a(composer.g(), compositeKeyHash)) {
                    qd.h_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                d0.g_2.d(0, skippableContent, new r2_2<>(composer), composer, 2058660585);
                // Image-list data indexes getPageData() by page, PDF data draws from
                // $thumbnailData, and any other BookPagesData subtype leaves the box empty.
                if (this.$pagesData instanceof BookImageListPagesData) {
                    composer.e(-806060653);
                    BookThumbnailKt._access$ImageContent_TDGSqEk((BookImageListPagesData.PageData) ((BookImageListPagesData) this.$pagesData).getPageData().get(page), page, thumbnailSize, composer, 0);
                    composer.F();
                } else if (this.$pagesData instanceof BookPdfPagesData) {
                    composer.e(-806060298);
                    PdfPages pages = this.$thumbnailData.getPages();
                    // A PDF thumbnail appears only once $thumbnailData has pages and getPage(page)
                    // returns non-null; until then the box has no content.
                    if (pages != null) {
                        PdfPages.Page pdfPage = pages.getPage(page);
                        composer.e(-806060154);
                        if (pdfPage != null) {
                            composer.e(-1507433884);
                            if (!o3.f_2.m(thumbnailSize, 0)) {
                                // The image comes from $thumbnailData, while the page size for the
                                // same page index comes from $pagesData.
                                BookThumbnailKt._access$PdfContent_rAjV9yQ(pdfPage, thumbnailSize, ((BookPdfPagesData) this.$pagesData).getPageSize(page), composer, 512);
                            }
                            composer.F();
                            fl.Unit unit = fl.Unit.a;
                        }
                        composer.F();
                    }
                    composer.F();
                } else {
                    composer.e(-806059556);
                    composer.F();
                }
                composer.F();
                composer.G();
                composer.F();
                composer.F();
                composer.F();
            }
        }
        return fl.Unit.a;
    }
}
