/*
 * Supplies the items of a LazyRow for a horizontal scroll block. Given the LazyListScope receiver,
 * it reads the item list from the captured content and registers that many items in a single call.
 * That call receives a key function, a second per-item function over the same list, and an item
 * body that also gets the content, blueprint, item renderer and visibility state. The list is read
 * once per invocation, so the count and every item lambda share one list object.
 */
package app.horizontalscroll;

import functions.Function1;
import functions.Function4;

import java.util.List;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.Unit;

import lazy.LazyListScope;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3;

import runtime.Composer;
import runtime.MutableState;

import ui.Modifier;

public final class HorizontalScrollRowContent extends Lambda implements Function1 {
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> $itemContent;
    public final MutableState<Boolean> $visibleState;

    public HorizontalScrollRowContent(HorizontalScrollBlockViewBlueprint.Content content, HorizontalScrollBlockViewBlueprint blueprint, Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent, MutableState<Boolean> visibleState) {
        super(1);
        this.$content = content;
        this.$blueprint = blueprint;
        this.$itemContent = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object o1) {
        LazyListScope $this$LazyRow = (LazyListScope) o1;
        Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        // getItems is called only once here; the content itself is captured again below so the
        // item body can read more from it than the list.
        List<HorizontalScrollBlockViewBlueprint.Item> items = this.$content.getItems();
        // The null test on keyProvider below decides whether any key function is passed; when it
        // is non-null, the provider is wrapped together with the list.
        ItemKeyProvider keyProvider = ItemKeyProvider.INSTANCE;
        final List<HorizontalScrollBlockViewBlueprint.Item> list = items;
        final HorizontalScrollBlockViewBlueprint.Content content = this.$content;
        final HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint = this.$blueprint;
        final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> itemContent = this.$itemContent;
        final MutableState<Boolean> mutableState = this.$visibleState;
        // The count is list.size(), so an empty list registers zero items. The item body is built
        // once per invocation with the same content, blueprint, renderer and visibility state, so
        // every item sees those four values.
        $this$LazyRow.c(list.size(), keyProvider != null ? new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1(keyProvider, list) : null, new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2(list), new v1.a_2(-1091073711, new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3(list, content, horizontalScrollBlockViewBlueprint, itemContent, mutableState), true));
        return Unit.INSTANCE;
    }
}
