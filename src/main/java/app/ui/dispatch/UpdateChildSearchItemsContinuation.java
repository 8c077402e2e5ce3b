/*
 * Saved state for a suspended call to the search view model's updateChildSearchItems. Its mutable
 * fields keep that function's locals across suspension points. invokeSuspend records the resumed
 * value, sets the sign bit of the state field pageIndex, and re-enters the function with this
 * object. The function then continues from the saved point instead of starting afresh.
 */
package app.ui.dispatch;

import jl.Continuation;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

import ll.ContinuationImpl;
import ll.DebugMetadata;

@DebugMetadata(c = "li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel", f = "YLValviLiaSearchViewModel.kt", l = {554,
        555, 566, 570}, m = "updateChildSearchItems")
public final class UpdateChildSearchItemsContinuation extends ContinuationImpl {
    public Object childItems;
    public final YLValviLiaSearchViewModel model;
    public Object parentItem;
    public String query;
    public Object result;
    public int pageIndex;

    public UpdateChildSearchItemsContinuation(YLValviLiaSearchViewModel yLValviLiaSearchViewModel, Continuation<? super UpdateChildSearchItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.model = yLValviLiaSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.pageIndex |= Integer.MIN_VALUE;
        return YLValviLiaSearchViewModel._access$updateChildSearchItems(this.model, null, null, this);
    }
}
