/*
 * Selects a book in a series when its cell is clicked. It does this by passing the cell's index
 * within the series data to the fragment's view model.
 */
package nq;

import android.view.View;

import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BookSeriesCellClickListener implements View.OnClickListener {
    public final YLBookFragment fragment;
    public final YLBookSeriesCell cell;
    public final YLBookSeriesData data;

    public BookSeriesCellClickListener(YLBookFragment yLBookFragment, YLBookSeriesData yLBookSeriesData, YLBookSeriesCell yLBookSeriesCell) {
        this.fragment = yLBookFragment;
        this.data = yLBookSeriesData;
        this.cell = yLBookSeriesCell;
    }

    @Override
    public final void onClick(View view) {
        YLBookFragment.Companion companion = YLBookFragment.Companion;
        YLBookFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        YLBookSeriesData data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        YLBookSeriesCell cell = this.cell;
        Intrinsics.checkNotNullParameter(cell, "$cell");
        YLBookViewModel viewModel = fragment.getViewModel();
        // When no view model is available, the click does nothing.
        if (viewModel != null) {
            // indexOf uses equals, so if equal cells repeat, the first match's index is chosen. A
            // cell absent from the list yields -1, which is passed on unchanged.
            viewModel.selectBook(data.getCells().indexOf(cell));
        }
    }
}
