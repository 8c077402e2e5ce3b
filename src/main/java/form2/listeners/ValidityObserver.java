/*
 * Recomputes whether the whole form is valid whenever a watched source changes, and writes the
 * result as a Boolean to a MediatorLiveData. It scans the view model's warningsByKey map first and
 * scans errorsByKey only when no warning is set. The changed value passed in is ignored. A key
 * whose set is null or empty counts as clear.
 */
package form2.listeners;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ValidityObserver implements Observer {
    public final Form2ViewModel viewModel;
    public final MediatorLiveData validityLiveData;

    public ValidityObserver(final Form2ViewModel viewModel, final MediatorLiveData validityLiveData) {
        this.viewModel = viewModel;
        this.validityLiveData = validityLiveData;
    }

    @Override
    public final void onChanged(final Object it) {
        final Form2ViewModel viewModel = this.viewModel;
        MutableLiveData validityLiveData;
        final MutableLiveData liveData = this.validityLiveData;
        // The form is valid only when no entry holds any warning or error.
        boolean noWarnings;
        if (viewModel.warningsByKey.isEmpty()) {
            noWarnings = true;
        }
        else {
            noWarnings = true;
            final Iterator<Map.Entry<String, MutableLiveData<Set<String>>>> iterator = viewModel.warningsByKey.entrySet().iterator();
            // Stops at the first non-empty set, since one warning already makes the form invalid.
            while (iterator.hasNext()) {
                final Set<String> set = iterator.next().getValue().getValue();
                // A LiveData that has not been given a value returns null, which is treated like
                // an empty set.
                if ((set != null) ? set.isEmpty() : true) {
                    continue;
                }
                noWarnings = false;
                break;
            }
        }
        boolean valid;
        // Errors are only checked when there are no warnings. Example: warnings {a: empty, b:
        // null} with errors {c: {x}} gives false, while both maps empty gives true.
        if (noWarnings) {
            boolean noErrors;
            if (viewModel.errorsByKey.isEmpty()) {
                noErrors = true;
            }
            else {
                noErrors = true;
                final Iterator<Map.Entry<String, MutableLiveData<Set<String>>>> errorIterator = viewModel.errorsByKey.entrySet().iterator();
                while (errorIterator.hasNext()) {
                    final Set<String> errorSet = errorIterator.next().getValue().getValue();
                    if ((errorSet != null) ? errorSet.isEmpty() : true) {
                        continue;
                    }
                    noErrors = false;
                    break;
                }
            }
            if (noErrors) {
                valid = true;
                validityLiveData = liveData;
            }
            else {
                valid = false;
                validityLiveData = liveData;
            }
        }
        else {
            valid = false;
            validityLiveData = liveData;
        }
        // setValue rather than postValue, so this must run on the main thread, where LiveData
        // observers are called.
        validityLiveData.setValue(valid);
    }
}
