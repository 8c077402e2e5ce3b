/*
 * Toggles a list cell's favorite state on a click by asking the list view model for the opposite
 * of the cell's current isFavorite value. A FavoriteSwitchUpdater built from the grid binding and
 * the cell is passed to the view model.
 */
package app.valvilia.listeners;

import android.view.View;

import li.yapp.sdk.databinding.CellValviLiaListGridBinding;
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;

public final class FavoriteClickListener implements View.OnClickListener {
    public final YLValviLiaListFragment fragment;
    public final CellValviLiaListGridBinding binding;
    public final YLValviLiaCell cell;

    public FavoriteClickListener(YLValviLiaListFragment fragment, YLValviLiaCell cell, CellValviLiaListGridBinding binding) {
        this.fragment = fragment;
        this.cell = cell;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // The target value is read from the cell at click time, so a cell showing favorite asks
        // for false, and one that doesn't asks for true.
        fragment.getViewModel().changeFavoriteStatus(cell.getFavoriteId(), !cell.isFavorite(), new YLValviLiaListFragment.ItemListAdapter.FavoriteSwitchUpdater(binding, cell));
    }
}
