/*
 * Dialog click handler that moves the form view model to its Exit screen, whatever button was
 * pressed.
 */
package form2.listeners;

import android.content.DialogInterface;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final Form2ViewModel viewModel;

    public ExitDialogClickListener(final Form2ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        final Form2ViewModel viewModel = this.viewModel;
        // Writes the view model's mutable screen LiveData directly with setValue, which needs the
        // main thread that dialog click callbacks run on.
        viewModel.mutableScreen.setValue(new Form2ViewModel.Screen.Exit(""));
    }
}
