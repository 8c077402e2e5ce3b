/*
 * Suspend lambda taking three ints, a boolean and a continuation; invoke builds a fresh instance
 * around that continuation and runs its body at once, and the body ends by throwing
 * NotImplementedError.
 */
package ebook;

import kotlin.jvm.functions.Function5;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt$TestThumbnail$thumbnailData$1", f = "BookThumbnail.kt", l = {}, m = "invokeSuspend")
public final class ThumbnailDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public ThumbnailDataCoroutine(kotlin.coroutines.Continuation<? super ThumbnailDataCoroutine> continuation) {
        super(5, (kotlin.coroutines.Continuation) continuation);
    }

    // throwOnFailure rethrows any failure carried in the resume value; otherwise execution reaches
    // the NotImplementedError, so no value is returned.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        throw new kotlin.NotImplementedError("An operation is not implemented.");
    }

    // The four casts only check argument types; a mismatch throws ClassCastException before the
    // coroutine body runs.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ((Number) obj).intValue();
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        ((Boolean) obj4).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj5;
        new ThumbnailDataCoroutine(continuation).invokeSuspend(kotlin.Unit.INSTANCE);
        throw null;
    }
}
