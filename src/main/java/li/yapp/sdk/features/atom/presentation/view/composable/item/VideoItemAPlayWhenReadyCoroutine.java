package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import dispatch.d0_2;

/**
 * One-shot coroutine that pushes the paused state to the mediator; it never suspends, so it
 * completes in a single step.
 */
@ll.e_2(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoItemAPlayWhenReadyCoroutine extends ll.i_2 implements sl.p_2 {
    public final VideoPlayerMediator mediator;
    public final boolean paused;

    public VideoItemAPlayWhenReadyCoroutine(VideoPlayerMediator videoPlayerMediator, boolean paused, jl.d_2<? super VideoItemAPlayWhenReadyCoroutine> continuation) {
        super(2, (jl.d_2) continuation);
        this.mediator = videoPlayerMediator;
        this.paused = paused;
    }

    @Override
    public final jl.d_2<fl.o_2> create(Object obj, jl.d_2<?> continuation) {
        // Each launch gets a new instance carrying the same mediator and paused flag, so the
        // coroutine holds no state between runs.
        return (jl.d_2<fl.o_2>) (jl.d_2) new VideoItemAPlayWhenReadyCoroutine(this.mediator, this.paused, (jl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoItemAPlayWhenReadyCoroutine) (Object) create((d0_2) obj, (jl.d_2) obj2)).invokeSuspend(fl.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kl.a_2 coroutineSingletons = kl.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before touching the mediator.
        fl.j_2.b(obj);
        // The flag is inverted: paused true stops play-when-ready, paused false enables it.
        this.mediator.setPlayWhenReady(!this.paused);
        return fl.o_2.a;
    }
}
