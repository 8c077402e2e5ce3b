package nq;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.ebook.presentation.view.Hilt_YLBookReaderActivity;

/**
 * Implements OnContextAvailableListener by forwarding its single callback to the activity's inject call; holds the
 * activity for its whole life.
 */
public final class BookReaderInjector implements OnContextAvailableListener {
    public final Hilt_YLBookReaderActivity activity;

    public BookReaderInjector(Hilt_YLBookReaderActivity hilt_YLBookReaderActivity) {
        this.activity = hilt_YLBookReaderActivity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
