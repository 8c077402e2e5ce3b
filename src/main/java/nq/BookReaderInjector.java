package nq;

import e.b_2;

import li.yapp.sdk.features.ebook.presentation.view.Hilt_YLBookReaderActivity;

/**
 * Implements b_2 by forwarding its single callback to the activity's inject call; holds the
 * activity for its whole life.
 */
public final class BookReaderInjector implements b_2 {
    public final Hilt_YLBookReaderActivity activity;

    public BookReaderInjector(Hilt_YLBookReaderActivity hilt_YLBookReaderActivity) {
        this.activity = hilt_YLBookReaderActivity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
