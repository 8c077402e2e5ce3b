/*
 * Binds the shop list fragment's layout to a YLShopListViewModel. It colors the cancel button
 * text, the search bar card, its container background and the search icon tint from four LiveData
 * colors held by the view model's design config, and it sends cancel-button clicks to the view
 * model. Each LiveData change or view model swap sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and refreshes only the
 * views whose bits are set. The constructor must call invalidateAll so the first pass reads every
 * color and attaches the click listener.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;

/**
 * The binding is itself the click listener target, so the single callback created in the
 * constructor lands in _internalCallbackOnClick.
 */
public class FragmentShopListBindingImpl extends FragmentShopListBinding implements OnClickListener.Listener {

    /**
     * Gives the views found by these IDs their slots in the array that mapBindings fills: the
     * search text field gets slot 5 and the list gets slot 6. Slots 0 to 4 hold the root and the
     * views bound by expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar_text, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentShopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentShopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, local field IDs 0 to 3, shared by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (RecyclerView) bindings[6]
            , (CardView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (YLAutoCompleteTextView) bindings[5]
            );
        // Clears the binding tags left on the bound views and the root layout; setRootTag then
        // records this binding on the root view.
        this.cancelButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.searchBar.setTag(null);
        this.searchBarContainer.setTag(null);
        this.searchBarIcon.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so the first executeBindings pass has a
        // listener to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them. 0x20 is in every mask that executeBindings
        // tests, so one pass re-reads all four colors and sets the click listener.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other ID returns false and leaves the binding untouched.
     * A non-null value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLShopListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four color masks, so a new view model makes the next pass re-fetch its
     * design config, move the observers to the new LiveData objects and reapply every color.
     */
    public void setViewModel(@Nullable YLShopListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots passed to updateLiveDataRegistration: 0 cancel text color, 1 icon
        // color, 2 search bar background, 3 text box color. Any other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelButtonTextColor((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSearchBarIconColor((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSearchBarBackgroundColor((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSearchBarTextBoxColor((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelButtonTextColor(LiveData ViewModelCancelButtonTextColor, int fieldId) {
        // Only a whole-object change sets a bit; any other field ID returns false and counts as no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the outer 0x3f check and the icon-tint mask 0x32.
     */
    private boolean onChangeViewModelSearchBarIconColor(LiveData ViewModelSearchBarIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchBarBackgroundColor(LiveData ViewModelSearchBarBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchBarTextBoxColor(LiveData ViewModelSearchBarTextBoxColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every color defaults to 0, which is what safeUnbox gives for a null Integer. A missing
        // view model, design config, LiveData or value therefore yields a fully transparent color.
        Integer viewModelCancelButtonTextColorViewModelDesignConfigGetCancelButtonTextColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCancelButtonTextColor = 0;
        Integer viewModelSearchBarIconColorViewModelDesignConfigGetSearchBarIconColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarIconColor = 0;
        Integer viewModelSearchBarBackgroundColorViewModelDesignConfigGetSearchBarBackgroundColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarBackgroundColor = 0;
        Integer viewModelSearchBarTextBoxColorViewModelDesignConfigGetSearchBarTextBoxColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarTextBoxColor = 0;
        YLShopListViewModel viewModel = mViewModel;
        LiveData viewModelDesignConfigGetCancelButtonTextColor = null;
        YLShopListViewModel.DesignConfig viewModelDesignConfig = null;
        LiveData viewModelDesignConfigGetSearchBarIconColor = null;
        LiveData viewModelDesignConfigGetSearchBarBackgroundColor = null;
        LiveData viewModelDesignConfigGetSearchBarTextBoxColor = null;

        // The design config is fetched once here and shared by the four blocks below.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.designConfig
                    viewModelDesignConfig = viewModel.getDesignConfig();
                }

            // 0x31 is the cancel color bit plus the view model and initial bits. For example, if
            // only the icon color LiveData emits, dirtyFlags is 0x2: this test fails, and only the
            // 0x32 block and the icon tint run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelDesignConfig != null) {
                        // read viewModel.designConfig.getCancelButtonTextColor()
                        viewModelDesignConfigGetCancelButtonTextColor = viewModelDesignConfig.getCancelButtonTextColor();
                    }
                    // Points the observer in slot 0 at the current LiveData, replacing the one
                    // watched before. Null, when the view model or config is absent, drops the
                    // observer.
                    updateLiveDataRegistration(0, viewModelDesignConfigGetCancelButtonTextColor);

                    if (viewModelDesignConfigGetCancelButtonTextColor != null) {
                        // read viewModel.designConfig.getCancelButtonTextColor().getValue()
                        viewModelCancelButtonTextColorViewModelDesignConfigGetCancelButtonTextColorGetValue = (Integer) viewModelDesignConfigGetCancelButtonTextColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.designConfig.getCancelButtonTextColor().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCancelButtonTextColor = ViewDataBinding.safeUnbox(viewModelCancelButtonTextColorViewModelDesignConfigGetCancelButtonTextColorGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelDesignConfig != null) {
                        // read viewModel.designConfig.getSearchBarIconColor()
                        viewModelDesignConfigGetSearchBarIconColor = viewModelDesignConfig.getSearchBarIconColor();
                    }
                    updateLiveDataRegistration(1, viewModelDesignConfigGetSearchBarIconColor);

                    if (viewModelDesignConfigGetSearchBarIconColor != null) {
                        // read viewModel.designConfig.getSearchBarIconColor().getValue()
                        viewModelSearchBarIconColorViewModelDesignConfigGetSearchBarIconColorGetValue = (Integer) viewModelDesignConfigGetSearchBarIconColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.designConfig.getSearchBarIconColor().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarIconColor = ViewDataBinding.safeUnbox(viewModelSearchBarIconColorViewModelDesignConfigGetSearchBarIconColorGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelDesignConfig != null) {
                        // read viewModel.designConfig.getSearchBarBackgroundColor()
                        viewModelDesignConfigGetSearchBarBackgroundColor = viewModelDesignConfig.getSearchBarBackgroundColor();
                    }
                    updateLiveDataRegistration(2, viewModelDesignConfigGetSearchBarBackgroundColor);

                    if (viewModelDesignConfigGetSearchBarBackgroundColor != null) {
                        // read viewModel.designConfig.getSearchBarBackgroundColor().getValue()
                        viewModelSearchBarBackgroundColorViewModelDesignConfigGetSearchBarBackgroundColorGetValue = (Integer) viewModelDesignConfigGetSearchBarBackgroundColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.designConfig.getSearchBarBackgroundColor().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarBackgroundColor = ViewDataBinding.safeUnbox(viewModelSearchBarBackgroundColorViewModelDesignConfigGetSearchBarBackgroundColorGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelDesignConfig != null) {
                        // read viewModel.designConfig.getSearchBarTextBoxColor()
                        viewModelDesignConfigGetSearchBarTextBoxColor = viewModelDesignConfig.getSearchBarTextBoxColor();
                    }
                    updateLiveDataRegistration(3, viewModelDesignConfigGetSearchBarTextBoxColor);

                    if (viewModelDesignConfigGetSearchBarTextBoxColor != null) {
                        // read viewModel.designConfig.getSearchBarTextBoxColor().getValue()
                        viewModelSearchBarTextBoxColorViewModelDesignConfigGetSearchBarTextBoxColorGetValue = (Integer) viewModelDesignConfigGetSearchBarTextBoxColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.designConfig.getSearchBarTextBoxColor().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarTextBoxColor = ViewDataBinding.safeUnbox(viewModelSearchBarTextBoxColorViewModelDesignConfigGetSearchBarTextBoxColorGetValue);
            }
        }
        // The listener is attached only when the initial bit is set. It reads the view model at
        // click time, so later setViewModel calls need no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapterKt.setTextColor(this.cancelButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCancelButtonTextColor, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The text box color fills the searchBar card. The background color below gives
            // searchBarContainer a new ColorDrawable on each change.
            this.searchBar.setCardBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarTextBoxColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.searchBarContainer.setBackground(new ColorDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarBackgroundColor));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.searchBarIcon.setImageTintList(ColorStateList.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchBarIconColor));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time; when none is set the click does nothing. Otherwise
        // onCancelClick runs, whatever the sourceId.
        YLShopListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCancelClick();
        }
    }

    /**
     * The initializer runs after the superclass constructor but before this constructor's body,
     * whose invalidateAll replaces the value with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.designConfig.cancelButtonTextColor
        flag 1 (0x2L): viewModel.designConfig.searchBarIconColor
        flag 2 (0x4L): viewModel.designConfig.searchBarBackgroundColor
        flag 3 (0x8L): viewModel.designConfig.searchBarTextBoxColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
