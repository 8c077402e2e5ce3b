/*
 * Binds the shop map fragment's layout to a YLShopMapViewModel by driving the visibility of the
 * empty-message card, the map container and the shop pager from three LiveData integers on the
 * view model. A LiveData emission or a new view model sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the object's lock and updates only the
 * views whose bits are set. invalidateAll, called from the constructor, makes the first pass read
 * and observe all three values.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel;

public class FragmentShopMapBindingImpl extends FragmentShopMapBinding {

    /**
     * Slots 4 to 8 of the bindings array receive the views found by these IDs. Slots 0 to 3 hold
     * the root and the three views whose visibility is bound.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_content, 4);
        sViewsWithIds.put(R.id.emptyMessageTextView, 5);
        sViewsWithIds.put(R.id.navigation_bar_container, 6);
        sViewsWithIds.put(R.id.loading_screen, 7);
        sViewsWithIds.put(R.id.detail_card, 8);
    }

    public FragmentShopMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentShopMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observed LiveData slots, local field IDs 0 to 2.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[8]
            , (CardView) bindings[1]
            , (TextView) bindings[5]
            , (ComposeView) bindings[7]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (ViewPager) bindings[3]
            );
        // Clears the binding tags on the bound views and the root layout, then records this
        // binding on the root.
        this.emptyMessageCardView.setTag(null);
        this.map.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.shopList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in each of the three masks in executeBindings, so the first pass
                // reads and observes every visibility value.
                mDirtyFlags = 0x10L;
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
     * Only BR.viewModel is handled; other IDs return false without changing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLShopMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three masks, so a new view model causes its three LiveData to be fetched,
     * observed and reapplied on the next pass.
     */
    public void setViewModel(@Nullable YLShopMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots used in executeBindings: 0 shop list, 1 empty message, 2 map. Any
        // other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShopListVisibility((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyMessageVisibility((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMapVisibility((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShopListVisibility(LiveData ViewModelShopListVisibility, int fieldId) {
        // Only a whole-object change counts; other field IDs return false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessageVisibility(LiveData ViewModelEmptyMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapVisibility(LiveData ViewModelMapVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags together under the lock lets a change arriving mid-pass
        // set a new bit and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each visibility defaults to 0, which is what safeUnbox returns for a null Integer. 0 is
        // View.VISIBLE, so a missing view model, LiveData or value leaves the view shown.
        Integer viewModelShopListVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShopListVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility = 0;
        LiveData viewModelEmptyMessageVisibility = null;
        LiveData viewModelShopListVisibility = null;
        Integer viewModelEmptyMessageVisibilityGetValue = null;
        LiveData viewModelMapVisibility = null;
        YLShopMapViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMapVisibility = 0;
        Integer viewModelMapVisibilityGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the shop list bit 0x1 plus the view model and initial bits. For example, an
            // emission from emptyMessageVisibility alone gives dirtyFlags 0x2, which only the 0x1a
            // test matches, so only emptyMessageCardView changes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopListVisibility
                        viewModelShopListVisibility = viewModel.getShopListVisibility();
                    }
                    // Points the observer in slot 0 at the current LiveData; null, when no view
                    // model is set, stops observing.
                    updateLiveDataRegistration(0, viewModelShopListVisibility);


                    if (viewModelShopListVisibility != null) {
                        // read viewModel.shopListVisibility.getValue()
                        viewModelShopListVisibilityGetValue = (Integer) viewModelShopListVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shopListVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShopListVisibility = ViewDataBinding.safeUnbox(viewModelShopListVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyMessageVisibility
                        viewModelEmptyMessageVisibility = viewModel.getEmptyMessageVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyMessageVisibility);


                    if (viewModelEmptyMessageVisibility != null) {
                        // read viewModel.emptyMessageVisibility.getValue()
                        viewModelEmptyMessageVisibilityGetValue = (Integer) viewModelEmptyMessageVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyMessageVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility = ViewDataBinding.safeUnbox(viewModelEmptyMessageVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapVisibility
                        viewModelMapVisibility = viewModel.getMapVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelMapVisibility);


                    if (viewModelMapVisibility != null) {
                        // read viewModel.mapVisibility.getValue()
                        viewModelMapVisibilityGetValue = (Integer) viewModelMapVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mapVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMapVisibility = ViewDataBinding.safeUnbox(viewModelMapVisibilityGetValue);
            }
        }
        // The Integer held by the LiveData is passed unchanged to setVisibility.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyMessageCardView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.map.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMapVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.shopList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShopListVisibility);
        }
    }
    /**
     * The initializer runs after the superclass constructor but before the constructor body, whose
     * invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shopListVisibility
        flag 1 (0x2L): viewModel.emptyMessageVisibility
        flag 2 (0x4L): viewModel.mapVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
