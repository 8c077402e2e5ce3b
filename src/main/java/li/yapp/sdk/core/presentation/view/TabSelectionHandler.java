package li.yapp.sdk.core.presentation.view;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function taking a tab position and passing it to YLTabBar.selectTab with a flag saying whether
 * it is the last route item, computed only when lastTabCheck is set.
 */
public final class TabSelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final boolean lastTabCheck;
    public final YLTabBar tabBar;

    public TabSelectionHandler(boolean lastTabCheck, YLTabBar tabBar) {
        super(1);
        this.lastTabCheck = lastTabCheck;
        this.tabBar = tabBar;
    }

    @Override
    public final Unit invoke(Integer value) {
        int position = ((Number) value).intValue();
        boolean isLastTab = false;
        if (this.lastTabCheck) {
            // With 5 routeItems, position 4 counts as last; without lastTabCheck the flag stays
            // false.
            if (this.tabBar.routeItems.size() - 1 == position) {
                isLastTab = true;
            }
        }
        this.tabBar.selectTab(position, isLastTab);
        return Unit.INSTANCE;
    }
}
