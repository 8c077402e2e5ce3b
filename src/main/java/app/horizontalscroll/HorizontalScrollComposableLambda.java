/*
 * Re-runs the horizontal scroll body with the blueprint, content and item renderer captured at
 * construction. It takes a Composer and an int and ignores the int's value. It passes the composer
 * to HorizontalScrollKt._access$InnerHorizontalScroll together with a flags value derived from the
 * captured changed bits, then returns Unit.
 */
package app.horizontalscroll;

import functions.Function2;
import functions.Function4;

import jvm.Lambda;

import lang.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import runtime.Composer;

import ui.Modifier;

public final class HorizontalScrollComposableLambda extends Lambda implements Function2 {
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> $itemContent;
    public final int $$changed;

    public HorizontalScrollComposableLambda(HorizontalScrollBlockViewBlueprint blueprint, HorizontalScrollBlockViewBlueprint.Content content, Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent, int changed) {
        super(2);
        this.$blueprint = blueprint;
        this.$content = content;
        this.$itemContent = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // The stored changed bits are ORed with 1 before going through a.a_2.H, so its input
        // always has the lowest bit set; for example, a stored 6 becomes 7 and a stored 7 stays 7.
        int updatedChanged = a.a_2.H(this.$$changed | 1);
        HorizontalScrollBlockViewBlueprint.Content content = this.$content;
        Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> itemContent = this.$itemContent;
        HorizontalScrollKt._access$InnerHorizontalScroll(this.$blueprint, content, itemContent, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
