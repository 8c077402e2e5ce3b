/*
 * Forwards a click on a point card cell to the content fragment's view model, calling onCellClick
 * with the component captured at construction.
 */
package pointcard.observers;

import android.view.View;

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;

public final class CellClickListener implements View.OnClickListener {
    public final YLPointCardContentFragment fragment;
    public final PointCardLayout.Component component;

    public CellClickListener(YLPointCardContentFragment fragment, PointCardLayout.Component component) {
        this.fragment = fragment;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up at click time, not at construction.
        YLPointCardContentFragment._access$getViewModel(this.fragment).onCellClick(this.component);
    }
}
