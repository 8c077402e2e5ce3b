/*
 * Refreshes the free-word search history list. invoke receives the new entries and replaces the
 * contents of the history RecyclerView's adapter with them.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import androidx.recyclerview.widget.RecyclerView;

import fl.o_2;

import java.util.Collection;
import java.util.List;

import li.yapp.sdk.databinding.FragmentValviLiaFreeWordSearchBinding;

import sl.l;

import tl.m_2;

public final class FreeWordSearchHistoryLambda extends m_2 implements l {
    public final YLValviLiaFreeWordSearchFragment fragment;

    public FreeWordSearchHistoryLambda(YLValviLiaFreeWordSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        FragmentValviLiaFreeWordSearchBinding binding = this.fragment.binding;
        YLValviLiaFreeWordSearchFragment.HistoryAdapter historyAdapter = null;
        RecyclerView historyList;
        // This is null when the binding, its history list or its adapter is absent. It also stays
        // null when the adapter is of another type, and in both cases nothing is updated.
        RecyclerView.Adapter adapter = (binding == null || (historyList = binding.historyList) == null) ? null : historyList.getAdapter();
        if (adapter instanceof YLValviLiaFreeWordSearchFragment.HistoryAdapter) {
            historyAdapter = (YLValviLiaFreeWordSearchFragment.HistoryAdapter) adapter;
        }
        YLValviLiaFreeWordSearchFragment.HistoryAdapter adapter2 = historyAdapter;
        if (adapter2 != null) {
            // Clearing before addAll makes the adapter hold exactly the new list rather than
            // appending to it. notifyDataSetChanged then tells the RecyclerView that every row may
            // have changed.
            adapter2.items.clear();
            adapter2.items.addAll((Collection) list);
            adapter2.notifyDataSetChanged();
        }
        return o_2.a;
    }
}
