/*
 * Click handler for a search-history row: it looks up the word at its bound position in the
 * adapter's items and passes that word to the view model's onHistoryItemClick.
 */
package app.valvilia.listeners;

import android.view.View;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final YLValviLiaFreeWordSearchFragment.HistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(YLValviLiaFreeWordSearchFragment.HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, so the list must still hold that index at click
        // time, or List.get throws.
        String word = adapter.items.get(position);
        adapter.viewModel.onHistoryItemClick(word);
    }
}
