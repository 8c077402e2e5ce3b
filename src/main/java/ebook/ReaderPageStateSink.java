/*
 * Stateless one-argument function that accepts a BookReaderPageState, rejects null through
 * Kotlin's parameter check and a wrong type through the cast, and otherwise returns Unit.
 */
package ebook;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

public final class ReaderPageStateSink extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ReaderPageStateSink INSTANCE = new ReaderPageStateSink();

    public ReaderPageStateSink() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((BookReaderPageState) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
