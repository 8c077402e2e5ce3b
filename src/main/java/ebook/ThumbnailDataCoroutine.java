package ebook;

import sl.s_2;

/**
 * Suspend lambda taking three ints, a boolean and a continuation; it never yields a value.
 */
@ll.e_2(c = "li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt$TestThumbnail$thumbnailData$1", f = "BookThumbnail.kt", l = {}, m = "invokeSuspend")
public final class ThumbnailDataCoroutine extends ll.i_2 implements s_2 {
    public ThumbnailDataCoroutine(jl.d_2<? super ThumbnailDataCoroutine> continuation) {
        super(5, (jl.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kl.a_2 suspended = kl.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the body runs.
        fl.j_2.b(obj);
        // Every call ends here with an exception.
        throw new fl.g_2("An operation is not implemented.");
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ((Number) obj).intValue();
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        ((Boolean) obj4).booleanValue();
        jl.d_2 continuation = (jl.d_2) obj5;
        // Starting a new instance always throws inside invokeSuspend, so nothing after this line
        // runs.
        new ThumbnailDataCoroutine(continuation).invokeSuspend(fl.o_2.a);
        throw null;
    }
}
