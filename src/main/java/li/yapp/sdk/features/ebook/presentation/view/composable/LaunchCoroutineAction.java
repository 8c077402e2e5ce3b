/*
 * No-argument callback that starts a coroutine in the held scope running a
 * SavePositionSuspendLambda built from the view model, the onDone callback and the page state.
 * invoke returns as soon as the coroutine is launched and does not wait for it, so whatever that
 * lambda does happens later.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LaunchCoroutineAction extends Lambda implements Function0 {
    public final CoroutineScope coroutineScope;
    public final BookReaderViewModel viewModel;
    public final Function0<Unit> onDone;
    public final MutableIntState pageState;

    public LaunchCoroutineAction(CoroutineScope coroutineScope, BookReaderViewModel viewModel, Function0<Unit> onDone, MutableIntState pageState) {
        super(0);
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body at once; each call launches a separate
        // coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePositionSuspendLambda(this.viewModel, this.onDone, this.pageState));
        return Unit.INSTANCE;
    }
}
