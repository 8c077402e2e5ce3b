/*
 * Zero-argument factory that captures the density, the three content lambdas for groups, blocks
 * and items, the items state and the main space state. The item list is read from itemsState when
 * invoke runs, not when the factory is constructed, so each provider is built from the list
 * current at that moment.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;

import app.ui.mainspace.ContentSizeChangeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * 現在のアイテム一覧から [AtomSpaceItemProvider] を生成する。
 */
public final class MainSpaceItemProviderFactory extends Lambda implements Function0 {

    public final Density density;
    public final Function4<GroupViewBlueprint, Modifier, Composer, Integer, Unit> groupContent;
    public final Function4<BlockViewBlueprint, Modifier, Composer, Integer, Unit> blockContent;
    public final Function4<ItemViewBlueprint, Modifier, Composer, Integer, Unit> itemContent;
    public final State<List<AtomSpaceItemProvider.Item>> itemsState;
    /**
     * Used only to construct the ContentSizeChangeListener given to each provider.
     */
    public final MainSpaceState state;

    public MainSpaceItemProviderFactory(Density density, Function4 groupContent, Function4 blockContent, Function4 itemContent,
                                        State itemsState, MainSpaceState mainSpaceState) {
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
        // Each call allocates a new provider and a new listener. Nothing is cached here, so reuse
        // depends on the caller keeping the result.
        return new AtomSpaceItemProvider(
                itemsState.getValue(),
                density,
                groupContent,
                blockContent,
                itemContent,
                new ContentSizeChangeListener(state)
        );
    }
}
