/*
 * Closes the captured book reader activity. BookReaderContent hands it to BookReaderScreen as the
 * screen's finish action.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ReaderActivityFinishAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final YLBookReaderActivity this$0;

    public ReaderActivityFinishAction(YLBookReaderActivity yLBookReaderActivity) {
        super(0);
        this.this$0 = yLBookReaderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is fixed at construction, so each call finishes that same instance and
        // returns Unit.
        this.this$0.finish();
        return Unit.INSTANCE;
    }
}
