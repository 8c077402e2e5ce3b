/*
 * Reacts to a new location by rebuilding the form's page list through the view model and pushing
 * it into a MediatorLiveData of pages. The location itself is only cast, never read; the rebuilt
 * pages come from the view model's own state.
 */
package form2.listeners;

import android.location.Location;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class LocationPagesObserver implements Observer {
    public final Form2ViewModel viewModel;
    public final MediatorLiveData pagesLiveData;

    public LocationPagesObserver(final Form2ViewModel viewModel, final MediatorLiveData pagesLiveData) {
        this.viewModel = viewModel;
        this.pagesLiveData = pagesLiveData;
    }

    @Override
    public final void onChanged(final Object it) {
        // Any emitted value that is not a Location throws ClassCastException here.
        final Location location = (Location)it;
        final Form2ViewModel viewModel = this.viewModel;
        final MediatorLiveData pages = this.pagesLiveData;
        // The rebuild runs on every emission, even when the result turns out unchanged.
        final List createModifiedPages = Form2ViewModel._access$createModifiedPages(viewModel);
        // Publish only when the pages actually changed.
        if (!Objects.equals(createModifiedPages, pages.getValue())) {
            pages.setValue(createModifiedPages);
        }
    }
}
