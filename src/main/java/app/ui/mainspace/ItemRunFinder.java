/*
 * Given a block and its index in the captured blueprint list, returns the run of ItemViewBlueprint
 * entries that directly follow it, each wrapped in a MeasureItem with its own index. The run stops
 * at the first non-item entry or at the end of the list. If the entry right after the block is not
 * an item, the result is empty. A block index of -1 makes the check start at position 0.
 */
package app.ui.mainspace;

import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class ItemRunFinder extends Lambda implements Function1 {
    public final List<ViewBlueprint> blueprints;

    public ItemRunFinder(List<? extends ViewBlueprint> blueprints) {
        super(1);
        this.blueprints = (List<ViewBlueprint>) blueprints;
    }

    @Override
    public final Object invoke(Object p0) {
        MeasureItem block = (MeasureItem) p0;
        Intrinsics.checkNotNullParameter(block, "block");

        int nextIndex = block.index + 1;
        // getOrNull returns null past the end of the list, and null also fails the instanceof
        // test, so a block in the last position yields an empty list.
        if (!(CollectionsKt.getOrNull(this.blueprints, nextIndex) instanceof ItemViewBlueprint)) {
            return EmptyList.INSTANCE;
        }

        List item = this.blueprints.subList(nextIndex, this.blueprints.size());
        Iterator iter = item.iterator();
        int firstNonItem = 0;
        while (true) {
            if (!iter.hasNext()) {
                firstNonItem = -1;
                break;
            }
            if (!(iter.next() instanceof ItemViewBlueprint)) {
                break;
            }
            firstNonItem++;
        }

        // A count of -1 means no non-item followed, so the run covers the whole sublist. A count
        // of 0 cannot occur, because the first entry is an item.
        if (firstNonItem <= 0) {
            firstNonItem = item.size();
        }

        // For [block, item, item, block] with a block index of 0, the count is 2 and the range is
        // 1..2. For [block, item, item], the count is -1, it becomes size 2, and the range is also
        // 1..2.
        IntProgression intRange = new IntRange(nextIndex, (firstNonItem - 1) + nextIndex);

        ArrayList<MeasureItem> result = new ArrayList<>();
        Iterator iterator = ((Iterable) intRange).iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            Object blueprint = this.blueprints.get(index);
            MeasureItem item2 = null;
            if (blueprint instanceof ItemViewBlueprint) {
                item2 = new MeasureItem(index, (ItemViewBlueprint) blueprint);
            }
            if (item2 != null) {
                result.add(item2);
            }
        }

        return result;
    }
}
