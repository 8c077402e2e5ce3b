/*
 * Maps each block of a vertical group to a MeasureItem that holds the block and its position in a
 * flat blueprint list, found by reference identity. The function's argument is only null-checked.
 * The output depends only on the captured group and list, and it keeps the group's block order.
 */
package app.ui.mainspace;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockIndexMapper extends Lambda implements Function1 {
    public final GroupViewBlueprint groupBlueprint;
    public final List<ViewBlueprint> itemBlueprints;

    public BlockIndexMapper(GroupViewBlueprint groupBlueprint, List<? extends ViewBlueprint> itemBlueprints) {
        super(1);
        this.groupBlueprint = groupBlueprint;
        this.itemBlueprints = (List<ViewBlueprint>) itemBlueprints;
    }

    @Override
    public final Object invoke(Object p0) {
        MeasureItem measureItem = (MeasureItem) p0;
        Intrinsics.checkNotNullParameter(measureItem, "it");

        // The captured group must be a VerticalGroupViewBlueprint, or this cast throws
        // ClassCastException.
        Iterable<BlockViewBlueprint> blocks = ((VerticalGroupViewBlueprint) this.groupBlueprint).getBlocks();
        // The capacity is the block count when blocks is a Collection, and 10 otherwise.
        ArrayList<MeasureItem<BlockViewBlueprint>> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));

        for (BlockViewBlueprint block : blocks) {
            // The index stays -1 when the block is not in the list; for example, a list of [a, b]
            // and block c yields MeasureItem(-1, c).
            int indexOf = -1;

            // Equivalente a itemBlueprints.indexOfFirst { it === block }
            for (int i = 0; i < itemBlueprints.size(); i++) {
                if (itemBlueprints.get(i) == block) {
                    indexOf = i;
                    break;
                }
            }

            result.add(new MeasureItem<>(indexOf, block));
        }

        return result;
    }
}
