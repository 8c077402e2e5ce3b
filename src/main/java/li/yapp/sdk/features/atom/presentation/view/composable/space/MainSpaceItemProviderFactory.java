package li.yapp.sdk.features.atom.presentation.view.composable.space;

import a2.f_2;

import fl.o_2;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;

import app.ui.mainspace.ContentSizeChangeListener;

import n1.i1_2;
import n1.j_2;
import n1.m3_2;

import sl.r_2;

import tl.m_2;

/**
 * 現在のアイテム一覧から [AtomSpaceItemProvider] を生成する。
 */
public final class MainSpaceItemProviderFactory extends m_2 implements sl.a_2 {

    public final o3.c_2 density;
    public final r_2<GroupViewBlueprint, f_2, j_2, Integer, o_2> groupContent;
    public final r_2<BlockViewBlueprint, f_2, j_2, Integer, o_2> blockContent;
    public final r_2<ItemViewBlueprint, f_2, j_2, Integer, o_2> itemContent;
    public final m3_2<List<AtomSpaceItemProvider.Item>> itemsState;
    public final MainSpaceState state;

    public MainSpaceItemProviderFactory(o3.c_2 density, r_2 groupContent, r_2 blockContent, r_2 itemContent,
                                        i1_2 itemsState, MainSpaceState mainSpaceState) {
        super(0);
        this.density = density;
        this.groupContent = groupContent;
        this.blockContent = blockContent;
        this.itemContent = itemContent;
        this.itemsState = itemsState;
        this.state = mainSpaceState;
    }

    @Override
    public final Object invoke() {
        // A new provider is built from the current item list on each call, with size changes
        // reported to the shared state.
        return new AtomSpaceItemProvider(
                MainSpaceKt._access$MainSpaceContents$lambda$1(itemsState),
                density,
                groupContent,
                blockContent,
                itemContent,
                new ContentSizeChangeListener(state)
        );
    }
}
