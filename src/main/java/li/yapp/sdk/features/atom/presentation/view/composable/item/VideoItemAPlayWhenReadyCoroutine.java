/*
 * A coroutine body that sets the mediator's play-when-ready state to the opposite of the paused
 * flag captured at construction. It runs straight through in one step and never suspends.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoItemAPlayWhenReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerMediator mediator;
    // Captured when the coroutine is built: true makes invokeSuspend pass false to
    // setPlayWhenReady, and false makes it pass true.
    public final boolean paused;

    public VideoItemAPlayWhenReadyCoroutine(VideoPlayerMediator videoPlayerMediator, boolean paused, Continuation<? super VideoItemAPlayWhenReadyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mediator = videoPlayerMediator;
        this.paused = paused;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance carrying the same mediator and flag, so separate runs
        // share no state beyond the mediator itself.
        return (Continuation<Unit>) (Continuation) new VideoItemAPlayWhenReadyCoroutine(this.mediator, this.paused, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls create and then invokeSuspend with Unit. The first argument must be a
        // CoroutineScope and the second a Continuation, or the casts throw ClassCastException.
        return ((VideoItemAPlayWhenReadyCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the mediator is touched.
        ResultKt.throwOnFailure(obj);
        this.mediator.setPlayWhenReady(!this.paused);
        return Unit.INSTANCE;
    }
}
