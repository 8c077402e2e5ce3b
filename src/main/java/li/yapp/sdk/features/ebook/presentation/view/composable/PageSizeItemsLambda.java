/*
 * Lazy-list item body that draws each page index at a fixed size. After the skip check it calls
 * content with the index, pageWidth and pageHeight as Dp values, the composer and the index flag.
 * The sizes are fixed at construction and shared by all items.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import fl.Unit;

import n1.Composer;

import o3.Dp;

import sl.Function4;
import sl.Function5;

import tl.Intrinsics;
import tl.Lambda;

public final class PageSizeItemsLambda extends Lambda implements Function4 {
    public final Function5<Integer, Dp, Dp, Composer, Integer, Unit> content;
    public final float pageWidth;
    public final float pageHeight;

    public PageSizeItemsLambda(Function5<? super Integer, ? super Dp, ? super Dp, ? super Composer, ? super Integer, Unit> content, float pageWidth, float pageHeight) {
        super(4);
        this.content = (Function5<Integer, Dp, Dp, Composer, Integer, Unit>) content;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        b1.b_2 $this$items = (b1.b_2) p1;
        int i = ((Number) p2).intValue();
        Composer $composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // If no flag under mask 112 is set for the index, composer.changed(i) decides between 32
        // and 16.
        if (($changed & 112) == 0) {
            $changed |= ($composer.changed(i) ? 32 : 16);
        }
        // Skipping needs bits 16 and 128 set and 1, 64 and 512 clear; an index marked 32 never
        // skips.
        if (($changed & 721) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            this.content.invoke(Integer.valueOf(i), new Dp(this.pageWidth), new Dp(this.pageHeight), $composer, (($changed >> 3) & 14));
        }
        return Unit.INSTANCE;
    }
}
