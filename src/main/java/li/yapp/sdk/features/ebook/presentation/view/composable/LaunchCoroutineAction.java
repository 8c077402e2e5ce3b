package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import n1.g1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Starts the reader coroutine block in the given scope each time it is invoked.
 */
public final class LaunchCoroutineAction extends Lambda implements Function0 {
    public final lo.d0_2 coroutineScope;
    public final BookReaderViewModel viewModel;
    public final Function0<Unit> onDone;
    public final g1_2 pageState;

    public LaunchCoroutineAction(lo.d0_2 coroutineScope, BookReaderViewModel viewModel, Function0<Unit> onDone, g1_2 pageState) {
        super(0);
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        // No context or start option is passed; the mask 3 uses the defaults for both, so every
        // call launches a new coroutine.
        lo.e_2.b(this.coroutineScope, null, 0, new ReaderScreenCoroutineBlock(this.viewModel, this.onDone, this.pageState, null), 3);
        return Unit.INSTANCE;
    }
}
