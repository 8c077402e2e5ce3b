/*
 * Pairs a blueprint with its int position in a blueprint list. Equality needs both the same index
 * and equal blueprints, and the hash combines the two.
 */
package app.ui.mainspace;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureItem<T extends ViewBlueprint> {
    /**
     * May be -1, which BlockIndexMapper stores when a block is not found in its list.
     */
    public final int index;
    public final T blueprint;

    public MeasureItem(int index, T blueprint) {
        Intrinsics.checkNotNullParameter(blueprint, "blueprint");
        this.index = index;
        this.blueprint = blueprint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeasureItem)) return false;
        MeasureItem other = (MeasureItem) o;
        if (this.index != other.index) return false;
        return Intrinsics.areEqual(this.blueprint, other.blueprint);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.index);
        // For example, index 2 with a blueprint hash of 5 gives 2 * 31 + 5 = 67.
        result = (result * 31) + this.blueprint.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MeasureItem(index=" + this.index + ", blueprint=" + this.blueprint + ")";
    }
}
