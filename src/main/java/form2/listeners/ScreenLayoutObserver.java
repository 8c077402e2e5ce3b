/*
 * Picks the form's starting screen from a newly loaded layout, then refreshes whether the next
 * button is enabled. The screen value is written first and updateNextButtonEnabled is called after
 * it.
 */
package form2.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ScreenLayoutObserver implements Observer {
    public final MutableLiveData screenLiveData;
    public final Form2ViewModel viewModel;

    public ScreenLayoutObserver(final MutableLiveData screenLiveData, final Form2ViewModel viewModel) {
        this.screenLiveData = screenLiveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Object layoutInfo) {
        final FormLayoutInfo it = (FormLayoutInfo)layoutInfo;
        final MutableLiveData screen = this.screenLiveData;
        final Form2ViewModel viewModel = this.viewModel;
        // When the layout's appearance says to show a list, the List screen gets the appearance's
        // list settings. Otherwise the Input screen gets the input settings, with 0 and null as
        // its other arguments.
        screen.setValue(it.getAppearance().getShowList() ? new Form2ViewModel.Screen.List(it.getAppearance().getList()) : new Form2ViewModel.Screen.Input(it.getAppearance().getInput(), 0, null));
        viewModel.updateNextButtonEnabled();
    }
}
