/*
 * Renders the book reader screen for the captured activity. It passes the activity's view model
 * and a ReaderActivityFinishAction, so the screen can close that activity.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import fl.o_2;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

public final class BookReaderContent extends m_2 implements p_2 {
    public final YLBookReaderActivity this$0;

    public BookReaderContent(YLBookReaderActivity yLBookReaderActivity) {
        super(2);
        this.this$0 = yLBookReaderActivity;
    }

    @Override // sl.p_2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // Masking with 11 turns flags of 2 or 6 into 2. If t() also returns true, v() runs and
        // BookReaderScreen is not called; any other flag value, such as 3, renders the screen.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.v();
        } else {
            BookReaderScreenKt.BookReaderScreen(YLBookReaderActivity._access$getViewModel(this.this$0), new ReaderActivityFinishAction(this.this$0), composer, 8);
        }
        return o_2.a;
    }
}
