package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;

import n1.i1_2;
import n1.m3_2;

import tl.m_2;

/**
 * Supplies the current error type, or null for any state that is not Error.
 */
public final class PdfJsErrorTypeProvider extends m_2 implements sl.a_2 {
    public final m3_2<PdfJsReaderViewModel.State> $stateHolder;

    public PdfJsErrorTypeProvider(i1_2 i1_2Var) {
        super(0);
        this.$stateHolder = i1_2Var;
    }

    @Override // sl.a_2
    public final Object invoke() {
        PdfJsReaderViewModel.State state = this.$stateHolder.getValue();
        PdfJsReaderViewModel.State.Error error = (PdfJsReaderViewModel.State.Error) (state instanceof PdfJsReaderViewModel.State.Error ? state : null);
        if (error != null) {
            return error.getErrorType();
        }
        return null;
    }
}
