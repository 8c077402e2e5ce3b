package app.product.ui;

import android.view.View;

import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;

/**
 * Click on a content tab of the product list: the tab's tag holds its index, and that tab is
 * selected. switchIndex picks the action; 0 is the only one the list uses.
 */
public final class ContentTabClickListener implements View.OnClickListener {
    public final int switchIndex;
    public final YLProductFragment fragment;

    public ContentTabClickListener(int switchIndex, YLProductFragment fragment) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any other switchIndex, or a tag that is not a String, makes the click do nothing. A
        // String tag must be a decimal int, or parseInt throws.
        if (switchIndex == 0 && view.getTag() instanceof String) {
            fragment.selectContentTab(Integer.parseInt((String) view.getTag()));
        }
    }
}
