/*
 * Composable body for one grid cell. It holds the content function, the loaded state and the page
 * index, and on invoke either skips or calls content with the state, the boxed index, the composer
 * and flags of 0. BookGridItemsLambda builds one per index.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class LoadedPageContentLambda extends Lambda implements Function2 {
    public final Function4<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit> content;
    public final BookReaderViewModel.State.Loaded state;
    public final int index;

    public LoadedPageContentLambda(Function4<? super BookReaderViewModel.State.Loaded, ? super Integer, ? super Composer, ? super Integer, Unit> content, BookReaderViewModel.State.Loaded state, int index) {
        super(2);
        this.content = (Function4<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit>) content;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Skips only when, under mask 11, bit 2 alone is set and the composer reports skipping;
        // bit 1 or 8 makes content run.
        if ((((Number) p2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Flags of 0 mark no argument as known-unchanged for content.
            this.content.invoke(this.state, Integer.valueOf(this.index), $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
