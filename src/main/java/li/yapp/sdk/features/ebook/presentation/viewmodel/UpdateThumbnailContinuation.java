/*
 * Holds the state of a suspended updateThumbnail call on BookReaderViewModel. When it resumes, it
 * stores the resumed value and calls back into updateThumbnail with itself as the continuation.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import jl.Continuation;

import ll.ContinuationImpl;
import ll.DebugMetadata;

@DebugMetadata(c = "li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel", f = "BookReaderViewModel.kt", l = {243}, m = "updateThumbnail")
public final class UpdateThumbnailContinuation extends ContinuationImpl {
    public Object result;
    // Stores the step number of the suspended call; the sign bit is set separately on resume.
    public int label;
    public final BookReaderViewModel this$0;

    public UpdateThumbnailContinuation(BookReaderViewModel this$0, Continuation<? super UpdateThumbnailContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the step number kept in the lower
        // bits is unchanged.
        this.label |= Integer.MIN_VALUE;
        // Passes null, false and 0 for the other arguments and this object as the continuation.
        return BookReaderViewModel._access$updateThumbnail(this.this$0, null, false, 0, this);
    }
}
