/*
 * Copies a shop-detail card's state from a YLShopDetailCardViewModel onto its views: shop texts,
 * text colors, card and background colors, and the visibility of several containers. Calls to
 * setViewModel and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock, re-reads only the LiveData values whose
 * bits are set, re-registers an observer for each, and then writes the values to the views. The
 * nested color LiveData can only be reached through the designConfig value, so a change to
 * designConfig re-reads every color as well. onFieldChange routes each observer callback by its
 * local id (0–15) to a handler that sets that id's bit.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardShopDetailBindingImpl extends CardShopDetailBinding  {

    /**
     * Maps the layout ids of views that have no binding expression to fixed slots (12–20) in the
     * array that mapBindings fills, so the constructor can find them by index; for example
     * R.id.scroll lands in slot 12 and is passed on as the NestedScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.slide_bar_container, 13);
        sViewsWithIds.put(R.id.top_container, 14);
        sViewsWithIds.put(R.id.info_container, 15);
        sViewsWithIds.put(R.id.shop_location_container, 16);
        sViewsWithIds.put(R.id.favorite_square_image, 17);
        sViewsWithIds.put(R.id.favorite_image, 18);
        sViewsWithIds.put(R.id.shop_tag_container, 19);
        sViewsWithIds.put(R.id.route_button, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public CardShopDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 21 slots. The count
        // must exceed the highest slot used, which is 20 (the ComposeView). The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private CardShopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed up is the number of observable local fields, one for each LiveData id 0–15
        // used by updateLiveDataRegistration and onFieldChange. The order of the casts must match
        // the parameter order of the parent constructor; swapping two slots would fail the cast or
        // bind the wrong view.
        super(bindingComponent, root, 16
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Each view taken from slots 0–11 has its tag cleared here, so the tags used to locate it
        // while mapping are not left on the view afterwards.
        this.card.setTag(null);
        this.detailContainer.setTag(null);
        this.favoriteContainer.setTag(null);
        this.imageList.setTag(null);
        // rootLayout (slot 2) is a field of this class rather than of the parent, so it is
        // assigned and untagged here.
        this.rootLayout = (android.widget.FrameLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.parent.setTag(null);
        this.progressContainer.setTag(null);
        this.shopAddress.setTag(null);
        this.shopDescription.setTag(null);
        this.shopDistance.setTag(null);
        this.shopName.setTag(null);
        this.slideBar.setTag(null);
        // invalidateAll runs last, after every field is set, so the first binding pass applies
        // every value to views that already exist.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 17. Every mask in executeBindings includes 0x20000,
                // so this one bit makes every block re-read its LiveData and re-apply its value.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or a full
            // invalidation, counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, while a
        // non-YLShopDetailCardViewModel passed for viewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YLShopDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLShopDetailCardViewModel ViewModel) {
        // Bit 16 (0x10000) is part of every mask in executeBindings, so a new view model, or null,
        // causes every LiveData to be fetched again from it and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // notifyPropertyChanged informs anyone observing this binding itself; requestRebind then
        // schedules executeBindings to apply the new values.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here are the same ones given as the first argument to
        // updateLiveDataRegistration in executeBindings. For example, id 10 is the designConfig
        // LiveData and sets bit 0x400. An id with no case returns false, so nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDesignConfigShopAddressColor((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDesignConfigShopDistanceColor((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDesignConfigBackgroundColor((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDesignConfigContentBackgroundColor((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelImageListVisibility((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibility((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelShowFavorite((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelDesignConfigSlideBarColor((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelShopDescription((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelShopDistance((LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelDesignConfig((LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelDesignConfigShopDescriptionColor((LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelDetailVisibility((LiveData) object, fieldId);
            case 13 :
                return onChangeViewModelDesignConfigShopNameColor((LiveData) object, fieldId);
            case 14 :
                return onChangeViewModelShopName((LiveData) object, fieldId);
            case 15 :
                return onChangeViewModelShopAddress((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same pattern: only a BR._all notification, which is how LiveData
     * changes arrive here, sets its bit and returns true to report a change. Any other field id is
     * ignored and returns false. Detail visibility uses bit 12 (0x1000).
     */
    private boolean onChangeViewModelDetailVisibility(LiveData ViewModelDetailVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigSlideBarColor(LiveData ViewModelDesignConfigSlideBarColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 appears in all seven color masks in executeBindings, so a new DesignConfig value
     * re-reads each nested color LiveData and moves the observers over to the new ones.
     */
    private boolean onChangeViewModelDesignConfig(LiveData ViewModelDesignConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopName(LiveData ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopNameColor(LiveData ViewModelDesignConfigShopNameColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigContentBackgroundColor(LiveData ViewModelDesignConfigContentBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(LiveData ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDistance(LiveData ViewModelShopDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0 is tested with bit 10, the designConfig bit, in mask 0x30401, so the address color is
     * refreshed whether its own LiveData fired or the enclosing config was replaced.
     */
    private boolean onChangeViewModelDesignConfigShopAddressColor(LiveData ViewModelDesignConfigShopAddressColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopAddress(LiveData ViewModelShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDescription(LiveData ViewModelShopDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageListVisibility(LiveData ViewModelImageListVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopDescriptionColor(LiveData ViewModelDesignConfigShopDescriptionColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopDistanceColor(LiveData ViewModelDesignConfigShopDistanceColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigBackgroundColor(LiveData ViewModelDesignConfigBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFavorite(LiveData ViewModelShowFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and reset in one locked step. A change that arrives during this pass sets
        // new bits and schedules another pass, instead of being erased by a later reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        YLShopDetailCardViewModel ViewModel = mViewModel;
        // These defaults are what the views receive when the view model or a LiveData is null.
        // safeUnbox maps a null Integer to 0, which means View.VISIBLE for a visibility and a
        // transparent color for a color.
        int viewModelImageListVisibilityGetValue = 0;
        int viewModelProgressVisibilityGetValue = 0;
        int viewModelShowFavoriteGetValue = 0;
        java.lang.String viewModelShopDescriptionGetValue = null;
        java.lang.String viewModelShopDistanceGetValue = null;
        int viewModelShopAddressColor = 0;
        int viewModelShopDistanceColor = 0;
        int viewModelBackgroundColor = 0;
        int viewModelContentBackgroundColor = 0;
        int viewModelSlideBarColor = 0;
        int viewModelShopDescriptionColor = 0;
        int viewModelShopNameColor = 0;
        int viewModelDetailVisibilityGetValue = 0;
        java.lang.String viewModelShopNameGetValue = null;
        java.lang.String viewModelShopAddressGetValue = null;

        // 0x3ffff covers bits 0–17, that is, every flag this class defines.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Worked mask: 0x30010 is bit 4 (imageListVisibility) plus bit 16 (view model) plus
            // bit 17 (full rebind), so this block runs for any of those three causes.
            if ((dirtyFlags & 0x30010L) != 0) {
                    // viewModel.imageListVisibility
                    LiveData<java.lang.Integer> ViewModelImageListVisibility = null;
                    if (ViewModel != null) {
                        ViewModelImageListVisibility = ViewModel.getImageListVisibility();
                    }
                    // The observer for local id 4 is pointed at the current LiveData, even when
                    // that is null, so later changes reach onFieldChange case 4 only from the
                    // LiveData the view model now returns.
                    updateLiveDataRegistration(4, ViewModelImageListVisibility);
                    viewModelImageListVisibilityGetValue = ViewDataBinding.safeUnbox(ViewModelImageListVisibility != null ? ViewModelImageListVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    // viewModel.progressVisibility
                    LiveData<java.lang.Integer> ViewModelProgressVisibility = null;
                    if (ViewModel != null) {
                        ViewModelProgressVisibility = ViewModel.getProgressVisibility();
                    }
                    updateLiveDataRegistration(5, ViewModelProgressVisibility);
                    viewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(ViewModelProgressVisibility != null ? ViewModelProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    // viewModel.showFavorite
                    LiveData<java.lang.Integer> ViewModelShowFavorite = null;
                    if (ViewModel != null) {
                        ViewModelShowFavorite = ViewModel.getShowFavorite();
                    }
                    updateLiveDataRegistration(6, ViewModelShowFavorite);
                    viewModelShowFavoriteGetValue = ViewDataBinding.safeUnbox(ViewModelShowFavorite != null ? ViewModelShowFavorite.getValue() : null);
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                    // viewModel.shopDescription
                    LiveData<java.lang.String> ViewModelShopDescription = null;
                    if (ViewModel != null) {
                        ViewModelShopDescription = ViewModel.getShopDescription();
                    }
                    updateLiveDataRegistration(8, ViewModelShopDescription);
                    // String values are not unboxed, so a null LiveData or a null value leaves the
                    // text null and setText receives null.
                    if (ViewModelShopDescription != null) {
                        viewModelShopDescriptionGetValue = ViewModelShopDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                    // viewModel.shopDistance
                    LiveData<java.lang.String> ViewModelShopDistance = null;
                    if (ViewModel != null) {
                        ViewModelShopDistance = ViewModel.getShopDistance();
                    }
                    updateLiveDataRegistration(9, ViewModelShopDistance);
                    if (ViewModelShopDistance != null) {
                        viewModelShopDistanceGetValue = ViewModelShopDistance.getValue();
                    }
            }
            // 0x32c8f covers bits 0–3, 7, 10, 11 and 13, plus 16 and 17. The designConfig LiveData
            // must be read whenever any color is dirty, because each nested color LiveData is
            // reached only through its current value.
            if ((dirtyFlags & 0x32c8fL) != 0) {
                    // viewModel.designConfig
                    LiveData<YLShopDetailCardViewModel.DesignConfig> ViewModelDesignConfig = null;
                    if (ViewModel != null) {
                        ViewModelDesignConfig = ViewModel.getDesignConfig();
                    }
                    // Registered under id 10 before the nested colors, so that replacing the
                    // DesignConfig sets bit 0x400 and the next pass walks into the new object.
                    updateLiveDataRegistration(10, ViewModelDesignConfig);
                    YLShopDetailCardViewModel.DesignConfig viewModelDesignConfig = null;
                    if (ViewModelDesignConfig != null) {
                        viewModelDesignConfig = ViewModelDesignConfig.getValue();
                    }

                if ((dirtyFlags & 0x30401L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetShopAddressColor = null;
                        // If the DesignConfig value is null, the nested registration is cleared
                        // with null and the color falls back to 0.
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetShopAddressColor = viewModelDesignConfig.getShopAddressColor();
                        }
                        updateLiveDataRegistration(0, viewModelDesignConfigGetShopAddressColor);
                        viewModelShopAddressColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopAddressColor != null ? viewModelDesignConfigGetShopAddressColor.getValue() : null);
                }
                if ((dirtyFlags & 0x30402L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetShopDistanceColor = null;
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetShopDistanceColor = viewModelDesignConfig.getShopDistanceColor();
                        }
                        updateLiveDataRegistration(1, viewModelDesignConfigGetShopDistanceColor);
                        viewModelShopDistanceColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopDistanceColor != null ? viewModelDesignConfigGetShopDistanceColor.getValue() : null);
                }
                if ((dirtyFlags & 0x30404L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetBackgroundColor = null;
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetBackgroundColor = viewModelDesignConfig.getBackgroundColor();
                        }
                        updateLiveDataRegistration(2, viewModelDesignConfigGetBackgroundColor);
                        viewModelBackgroundColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetBackgroundColor != null ? viewModelDesignConfigGetBackgroundColor.getValue() : null);
                }
                if ((dirtyFlags & 0x30408L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetContentBackgroundColor = null;
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetContentBackgroundColor = viewModelDesignConfig.getContentBackgroundColor();
                        }
                        updateLiveDataRegistration(3, viewModelDesignConfigGetContentBackgroundColor);
                        viewModelContentBackgroundColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetContentBackgroundColor != null ? viewModelDesignConfigGetContentBackgroundColor.getValue() : null);
                }
                if ((dirtyFlags & 0x30480L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetSlideBarColor = null;
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetSlideBarColor = viewModelDesignConfig.getSlideBarColor();
                        }
                        updateLiveDataRegistration(7, viewModelDesignConfigGetSlideBarColor);
                        viewModelSlideBarColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetSlideBarColor != null ? viewModelDesignConfigGetSlideBarColor.getValue() : null);
                }
                // 0x30c00 is bit 11 (description color) plus bit 10 (designConfig), plus the
                // view-model and full-rebind bits.
                if ((dirtyFlags & 0x30c00L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetShopDescriptionColor = null;
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetShopDescriptionColor = viewModelDesignConfig.getShopDescriptionColor();
                        }
                        updateLiveDataRegistration(11, viewModelDesignConfigGetShopDescriptionColor);
                        viewModelShopDescriptionColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopDescriptionColor != null ? viewModelDesignConfigGetShopDescriptionColor.getValue() : null);
                }
                // 0x32400 is bit 13 (shop name color) plus bit 10, plus bits 16 and 17.
                if ((dirtyFlags & 0x32400L) != 0) {
                        LiveData<java.lang.Integer> viewModelDesignConfigGetShopNameColor = null;
                        if (viewModelDesignConfig != null) {
                            viewModelDesignConfigGetShopNameColor = viewModelDesignConfig.getShopNameColor();
                        }
                        updateLiveDataRegistration(13, viewModelDesignConfigGetShopNameColor);
                        viewModelShopNameColor = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopNameColor != null ? viewModelDesignConfigGetShopNameColor.getValue() : null);
                }
            }
            // 0x31000 is bit 12 (detailVisibility) plus bits 16 and 17. Because designConfig is
            // not part of it, this block is independent of the color blocks above.
            if ((dirtyFlags & 0x31000L) != 0) {
                    // viewModel.detailVisibility
                    LiveData<java.lang.Integer> ViewModelDetailVisibility = null;
                    if (ViewModel != null) {
                        ViewModelDetailVisibility = ViewModel.getDetailVisibility();
                    }
                    updateLiveDataRegistration(12, ViewModelDetailVisibility);
                    viewModelDetailVisibilityGetValue = ViewDataBinding.safeUnbox(ViewModelDetailVisibility != null ? ViewModelDetailVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                    // viewModel.shopName
                    LiveData<java.lang.String> ViewModelShopName = null;
                    if (ViewModel != null) {
                        ViewModelShopName = ViewModel.getShopName();
                    }
                    updateLiveDataRegistration(14, ViewModelShopName);
                    if (ViewModelShopName != null) {
                        viewModelShopNameGetValue = ViewModelShopName.getValue();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                    // viewModel.shopAddress
                    LiveData<java.lang.String> ViewModelShopAddress = null;
                    if (ViewModel != null) {
                        ViewModelShopAddress = ViewModel.getShopAddress();
                    }
                    updateLiveDataRegistration(15, ViewModelShopAddress);
                    if (ViewModelShopAddress != null) {
                        viewModelShopAddressGetValue = ViewModelShopAddress.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30408L) != 0) {
            this.card.setCardBackgroundColor(viewModelContentBackgroundColor);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.detailContainer.setVisibility(viewModelDetailVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.favoriteContainer.setVisibility(viewModelShowFavoriteGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            this.imageList.setVisibility(viewModelImageListVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30404L) != 0) {
            // A new ColorDrawable is created each time the background bit is dirty; the root
            // layout's background is replaced rather than recolored.
            this.rootLayout.setBackground(new ColorDrawable(viewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.progressContainer.setVisibility(viewModelProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Address text (bit 15) and address color (bits 0 and 10) are written under separate
            // masks, so a color change alone does not reset the text.
            TextViewBindingAdapter.setText(this.shopAddress, viewModelShopAddressGetValue);
        }
        if ((dirtyFlags & 0x30401L) != 0) {
            TextViewBindingAdapterKt.setTextColor(this.shopAddress, viewModelShopAddressColor, null, null);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(this.shopDescription, viewModelShopDescriptionGetValue);
        }
        if ((dirtyFlags & 0x30c00L) != 0) {
            TextViewBindingAdapterKt.setTextColor(this.shopDescription, viewModelShopDescriptionColor, null, null);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.shopDistance, viewModelShopDistanceGetValue);
        }
        if ((dirtyFlags & 0x30402L) != 0) {
            TextViewBindingAdapterKt.setTextColor(this.shopDistance, viewModelShopDistanceColor, null, null);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(this.shopName, viewModelShopNameGetValue);
        }
        if ((dirtyFlags & 0x32400L) != 0) {
            TextViewBindingAdapterKt.setTextColor(this.shopName, viewModelShopNameColor, null, null);
        }
        if ((dirtyFlags & 0x30480L) != 0) {
            // The slide bar is a CardView colored through setCardBackgroundColor. Its value comes
            // from bit 7 or a designConfig change, via mask 0x30480.
            this.slideBar.setCardBackgroundColor(viewModelSlideBarColor);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.designConfig.shopAddressColor
        flag 1 (0x2L): viewModel.designConfig.shopDistanceColor
        flag 2 (0x4L): viewModel.designConfig.backgroundColor
        flag 3 (0x8L): viewModel.designConfig.contentBackgroundColor
        flag 4 (0x10L): viewModel.imageListVisibility
        flag 5 (0x20L): viewModel.progressVisibility
        flag 6 (0x40L): viewModel.showFavorite
        flag 7 (0x80L): viewModel.designConfig.slideBarColor
        flag 8 (0x100L): viewModel.shopDescription
        flag 9 (0x200L): viewModel.shopDistance
        flag 10 (0x400L): viewModel.designConfig
        flag 11 (0x800L): viewModel.designConfig.shopDescriptionColor
        flag 12 (0x1000L): viewModel.detailVisibility
        flag 13 (0x2000L): viewModel.designConfig.shopNameColor
        flag 14 (0x4000L): viewModel.shopName
        flag 15 (0x8000L): viewModel.shopAddress
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
