/*
 * Concrete binding for the search screen. It maps the layout's views into slots 1 to 6, watches
 * two LiveData values of the view model and pushes them into the views. Any change, whether a new
 * view model or a LiveData update, sets a dirty bit and requests a rebind. executeBindings then
 * clears the flags and reapplies every binding from the current view model.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of activity_pr_search (slot 0 is the root, found by its layout tag).
 */
public class ActivityDrasaTraBindingImpl extends ActivityDrasaTraBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the bindings[] indices that the constructor casts. mapBindings is
        // asked for 7 slots: slot 0 plus these six.
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.search_bar_text, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.result_count, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.result_list, 6);
    }

    private long mDirtyFlags = -1;

    public ActivityDrasaTraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityDrasaTraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for resultData and slot 1 for resultCount, both registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true. executeBindings does not test
            // single bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed LiveData change counts as relevant, so each update leads to a full
        // rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel viewModel = mViewModel;
        // With no view model, the method returns after clearing the flags and binds nothing.
        if (viewModel == null) {
            return;
        }
        // Registering before reading makes later changes to these LiveData values reach
        // onFieldChange and rebind.
        updateLiveDataRegistration(0, viewModel.getResultData());
        updateLiveDataRegistration(1, viewModel.getResultCount());
        // The progress view shows only while resultData holds Action.Loading. Any other value,
        // including null, hides it.
        progress.setVisibility(viewModel.getResultData().getValue() == li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel.Action.Loading ? View.VISIBLE : View.GONE);
        resultCount.setText(viewModel.getResultCount().getValue());
        resultCount.setOnClickListener(v -> viewModel.onResultCountClick());
        cancelButton.setOnClickListener(v -> viewModel.onCancelClick());
        // Only the keyboard's search action is consumed; it searches with the typed text. Other
        // actions return false, so their default handling continues.
        searchBarText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(v.getText().toString());
                return true;
            }
            return false;
        });
    }
}
