/*
 * Item body for a lazy list over page indices. For each index it runs the composer skip check, and
 * otherwise calls content with the index, pageWidth and pageHeight wrapped in Dp, the composer and
 * the index's change flag. Width and height are fixed at construction, so every item receives the
 * same size.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import fl.Unit;

import n1.Composer;

import o3.Dp;

import sl.Function4;
import sl.Function5;

import tl.Intrinsics;
import tl.Lambda;

public final class PageDimensionItemsLambda extends Lambda implements Function4 {
    public final Function5<Integer, Dp, Dp, Composer, Integer, Unit> content;
    public final float pageWidth;
    public final float pageHeight;

    public PageDimensionItemsLambda(Function5<? super Integer, ? super Dp, ? super Dp, ? super Composer, ? super Integer, Unit> content, float pageWidth, float pageHeight) {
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
        // An empty index slot under mask 112 is filled from composer.changed(i), with 32 for
        // changed and 16 for unchanged.
        if (($changed & 112) == 0) {
            $changed |= ($composer.changed(i) ? 32 : 16);
        }
        if (($changed & 721) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The shift by 3 and mask 14 move the index flag down for content, e.g. 32 becomes 4
            // and 16 becomes 2.
            this.content.invoke(Integer.valueOf(i), new Dp(this.pageWidth), new Dp(this.pageHeight), $composer, (($changed >> 3) & 14));
        }
        return Unit.INSTANCE;
    }
}
