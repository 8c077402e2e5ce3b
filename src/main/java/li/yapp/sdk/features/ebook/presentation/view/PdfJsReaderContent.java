/*
 * Compose content for the PDF.js reader activity: it draws the reader layer with the captured
 * activity and the current value of the captured error state.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.core.presentation.view.model.ErrorType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PdfJsReaderContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final State<? extends ErrorType> $errorState;
    public final YLPdfJsReaderActivity this$0;

    public PdfJsReaderContent(State<? extends ErrorType> errorState, YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(2);
        this.$errorState = errorState;
        this.this$0 = yLPdfJsReaderActivity;
    }

    /**
     * The error value is read inside composition, so the layer is drawn with whatever the state
     * holds when this group runs.
     */
    @Override // Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // Masking the change flags with 11 gives 2 for inputs such as 2 or 6. If the composer also
        // reports skipping, the group is skipped and the layer is not redrawn; any other flag
        // value, such as 3, draws it.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The layer itself is PdfJsReaderLayer (PdfJsReaderLayer.kt).
            PdfJsReaderLayerKt.PdfJsReaderLayer(this.$errorState.getValue(), this.this$0, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
