/*
 * Reads the PDF.js reader's current state from a Compose State holder and yields the error type
 * only when that state is an error.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.view.model.ErrorType;

public final class PdfJsErrorTypeProvider extends Lambda<ErrorType> implements Function0<ErrorType> {
    public final State<? extends PdfJsReaderViewModel.State> $stateHolder;

    public PdfJsErrorTypeProvider(State<? extends PdfJsReaderViewModel.State> stateHolder) {
        super(0);
        this.$stateHolder = stateHolder;
    }

    @Override // Function0
    public final ErrorType invoke() {
        // The value is read on every call, so the result follows the holder's latest state rather
        // than the state at construction.
        PdfJsReaderViewModel.State state = this.$stateHolder.getValue();
        // Any state that is not State.Error becomes null here. A loading state therefore gives
        // null, while an Error state gives its own error type.
        PdfJsReaderViewModel.State.Error error = (PdfJsReaderViewModel.State.Error) (state instanceof PdfJsReaderViewModel.State.Error ? state : null);
        if (error != null) {
            return error.getErrorType();
        }
        return null;
    }
}
