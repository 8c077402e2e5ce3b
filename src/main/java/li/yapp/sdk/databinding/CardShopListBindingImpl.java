/*
 * Binds a shop-list card layout to a YLShopListCardViewModel through a bit set of dirty flags in
 * mDirtyFlags. Setting the view model, calling invalidateAll, or a change in any observed LiveData
 * sets a bit and asks for a rebind. executeBindings then takes and clears the flags under the lock
 * and re-reads only the LiveData whose bits are set. It re-registers observers on those LiveData
 * and pushes text, text colours, backgrounds and favourite visibility onto the views. The six
 * design colours are reached through the DesignConfig LiveData, so the config must be read before
 * any of its colour LiveData. Bits 0x1000 (view model replaced) and 0x2000 (invalidated) are part
 * of every mask, so either one forces a full refresh.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for the shop card layout; the superclass view fields such as card,
 * favoriteContainer and the four shop TextViews are filled from the bindings array in the private
 * constructor.
 */
public class CardShopListBindingImpl extends CardShopListBinding  {

    /**
     * Maps four view ids that carry no binding expression to fixed slots 7 to 10 of the array
     * mapBindings fills, so they can still be handed to the superclass as fields; slots 0 to 6
     * hold the views that carry bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 7);
        sViewsWithIds.put(R.id.shop_location_container, 8);
        sViewsWithIds.put(R.id.favorite_square_image, 9);
        sViewsWithIds.put(R.id.favorite_image, 10);
    }
    /**
     * The FrameLayout in slot 1 has no superclass field, so it is kept here; it takes its
     * background from the design config's backgroundColor.
     */
    public final android.widget.FrameLayout mboundView0;

    public CardShopListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the array mapBindings fills, covering slots 0 to 10, where 10 is the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CardShopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData observer slots, one per localFieldId 0 to 11 handled in
        // onFieldChange. Each cast must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 12
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each bound view once mapBindings has found it.
        this.card.setTag(null);
        this.favoriteContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.shopAddress.setTag(null);
        this.shopDescription.setTag(null);
        this.shopDistance.setTag(null);
        this.shopName.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view,
        // and it is done before the first pass is requested.
        setRootTag(root);
        // Requests the first pass with only bit 0x2000. Every mask in executeBindings includes
        // 0x2000, so that pass reads and applies every property even if no view model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x2000 alone already selects every block, so any
        // earlier bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; the lock keeps this read consistent with
        // executeBindings, which clears the flags under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel ViewModel) {
        // The new view model is stored outside the lock, then bit 0x1000 is set. That bit is in
        // every mask, so the next pass re-reads each LiveData from the new view model and moves
        // the observers off the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged tells anything observing this binding that the variable changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each case sets bit 1 shifted left by that slot. For example, a change to showFavorite in
        // slot 7 sets 0x80. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDesignConfigShopAddressColor((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShopDistance((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesignConfigShopDistanceColor((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDesignConfigBackgroundColor((LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDesignConfig((LiveData<li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel.DesignConfig>) object, fieldId);
            case 5 :
                return onChangeViewModelDesignConfigContentBackgroundColor((LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDesignConfigShopDescriptionColor((LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelShowFavorite((LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDesignConfigShopNameColor((LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelShopName((LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShopAddress((LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShopDescription((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopAddressColor(LiveData<java.lang.Integer> ViewModelDesignConfigShopAddressColor, int fieldId) {
        // Each handler marks its bit only when fieldId is BR._all, which is how a LiveData value
        // change arrives; returning true tells the caller that a rebind is needed. Any other field
        // id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDistance(LiveData<java.lang.String> ViewModelShopDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopDistanceColor(LiveData<java.lang.Integer> ViewModelDesignConfigShopDistanceColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigBackgroundColor(LiveData<java.lang.Integer> ViewModelDesignConfigBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfig(LiveData<li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel.DesignConfig> ViewModelDesignConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in the mask of every colour block, so replacing the DesignConfig
                    // value makes the next pass re-read all six colours from the new object.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigContentBackgroundColor(LiveData<java.lang.Integer> ViewModelDesignConfigContentBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopDescriptionColor(LiveData<java.lang.Integer> ViewModelDesignConfigShopDescriptionColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFavorite(LiveData<java.lang.Integer> ViewModelShowFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigShopNameColor(LiveData<java.lang.Integer> ViewModelDesignConfigShopNameColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopName(LiveData<java.lang.String> ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopAddress(LiveData<java.lang.String> ViewModelShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDescription(LiveData<java.lang.String> ViewModelShopDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass uses one source. A null view
        // model leaves every LiveData null, so texts become null and colours 0.
        li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel viewModel = mViewModel;
        // These defaults remain for any source that is missing: 0 for colours and visibility, null
        // for text.
        int ViewModelDesignConfigShopAddressColorGetValue = 0;
        java.lang.String ViewModelShopDistanceGetValue = null;
        int ViewModelDesignConfigShopDistanceColorGetValue = 0;
        int ViewModelDesignConfigBackgroundColorGetValue = 0;
        int ViewModelDesignConfigContentBackgroundColorGetValue = 0;
        li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel.DesignConfig ViewModelDesignConfig = null;
        int ViewModelDesignConfigShopDescriptionColorGetValue = 0;
        int ViewModelDesignConfigShopNameColorGetValue = 0;
        java.lang.Integer ViewModelShowFavoriteGetValue = null;
        LiveData<java.lang.Integer> ViewModelDesignConfigShopNameColor = null;
        LiveData<java.lang.Integer> ViewModelDesignConfigBackgroundColor = null;
        java.lang.String ViewModelShopDescriptionGetValue = null;
        LiveData<java.lang.String> ViewModelShopDistance = null;
        LiveData<java.lang.Integer> ViewModelDesignConfigShopDescriptionColor = null;
        LiveData<li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel.DesignConfig> ViewModelDesignConfig1 = null;
        java.lang.String ViewModelShopNameGetValue = null;
        LiveData<java.lang.Integer> ViewModelShowFavorite = null;
        java.lang.Integer ViewModelDesignConfigContentBackgroundColorGetValueJavaLangObject = null;
        java.lang.Integer ViewModelDesignConfigShopDistanceColorGetValueJavaLangObject = null;
        int ViewModelShowFavoriteGetValueJavaLangObjectViewVISIBLEViewGi = 0;
        java.lang.Integer ViewModelDesignConfigShopDescriptionColorGetValueJavaLangObject = null;
        java.lang.Integer ViewModelDesignConfigShopAddressColorGetValueJavaLangObject = null;
        java.lang.Integer ViewModelDesignConfigShopNameColorGetValueJavaLangObject = null;
        java.lang.String ViewModelShopAddressGetValue = null;
        LiveData<java.lang.Integer> ViewModelDesignConfigContentBackgroundColor = null;
        LiveData<java.lang.Integer> ViewModelDesignConfigShopAddressColor = null;
        LiveData<java.lang.String> ViewModelShopDescription = null;
        LiveData<java.lang.String> ViewModelShopName = null;
        java.lang.Integer ViewModelDesignConfigBackgroundColorGetValueJavaLangObject = null;
        LiveData<java.lang.String> ViewModelShopAddress = null;
        LiveData<java.lang.Integer> ViewModelDesignConfigShopDistanceColor = null;

        // 0x3fff covers all fourteen bits, and every mask below is a subset of it, so with no bit
        // set nothing in this method touches a view.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // 0x3002 is the shopDistance bit 0x2 plus the view-model and invalidate bits
                // 0x1000 and 0x2000; every block below follows the same pattern with its own bit.
                if ((dirtyFlags & 0x3002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shopDistance
                            ViewModelShopDistance = viewModel.getShopDistance();
                        }
                        // Points observer slot 1 at the current shopDistance LiveData, replacing
                        // any earlier one. With null it stops observing, so later changes to the
                        // old LiveData no longer mark this binding dirty.
                        updateLiveDataRegistration(1, ViewModelShopDistance);


                        if (ViewModelShopDistance != null) {
                            // read viewModel.shopDistance.getValue()
                            ViewModelShopDistanceGetValue = ViewModelShopDistance.getValue();
                        }
                }
                // 0x317d joins designConfig 0x10 with all six colour bits (0x1, 0x4, 0x8, 0x20,
                // 0x40, 0x100). A change to any one colour still needs the current DesignConfig
                // value, because the colour LiveData are reached through it.
                if ((dirtyFlags & 0x317dL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.designConfig
                            ViewModelDesignConfig1 = viewModel.getDesignConfig();
                        }
                        // Slot 4 observes the outer LiveData itself, so swapping in a new
                        // DesignConfig sets 0x10 and reloads every colour below, and also
                        // re-registers slots 0, 2, 3, 5, 6 and 8 on the new config's LiveData.
                        updateLiveDataRegistration(4, ViewModelDesignConfig1);


                        if (ViewModelDesignConfig1 != null) {
                            // read viewModel.designConfig.getValue()
                            ViewModelDesignConfig = ViewModelDesignConfig1.getValue();
                        }

                        // Example: a change to shopAddressColor alone gives dirtyFlags 0x1. Then
                        // 0x1 & 0x3011 is nonzero while the other colour masks give 0, so only
                        // this colour is reloaded, after the DesignConfig read above.
                        if ((dirtyFlags & 0x3011L) != 0) {
                            if (ViewModelDesignConfig != null) {
                                // read viewModel.designConfig.shopAddressColor
                                ViewModelDesignConfigShopAddressColor = ViewModelDesignConfig.getShopAddressColor();
                            }
                            // With no DesignConfig value, slot 0 is given null and stops observing
                            // the old config's address colour.
                            updateLiveDataRegistration(0, ViewModelDesignConfigShopAddressColor);
                            if (ViewModelDesignConfigShopAddressColor != null) {
                                // read viewModel.designConfig.shopAddressColor.getValue()
                                ViewModelDesignConfigShopAddressColorGetValueJavaLangObject = ViewModelDesignConfigShopAddressColor.getValue();
                            }
                            // read safeUnbox(viewModel.designConfig.shopAddressColor.getValue())
                            ViewModelDesignConfigShopAddressColorGetValue = ViewDataBinding.safeUnbox(ViewModelDesignConfigShopAddressColorGetValueJavaLangObject);
                        }
                        if ((dirtyFlags & 0x3014L) != 0) {
                            if (ViewModelDesignConfig != null) {
                                // read viewModel.designConfig.shopDistanceColor
                                ViewModelDesignConfigShopDistanceColor = ViewModelDesignConfig.getShopDistanceColor();
                            }
                            updateLiveDataRegistration(2, ViewModelDesignConfigShopDistanceColor);
                            if (ViewModelDesignConfigShopDistanceColor != null) {
                                // read viewModel.designConfig.shopDistanceColor.getValue()
                                ViewModelDesignConfigShopDistanceColorGetValueJavaLangObject = ViewModelDesignConfigShopDistanceColor.getValue();
                            }
                            // read safeUnbox(viewModel.designConfig.shopDistanceColor.getValue())
                            ViewModelDesignConfigShopDistanceColorGetValue = ViewDataBinding.safeUnbox(ViewModelDesignConfigShopDistanceColorGetValueJavaLangObject);
                        }
                        if ((dirtyFlags & 0x3018L) != 0) {
                            if (ViewModelDesignConfig != null) {
                                // read viewModel.designConfig.backgroundColor
                                ViewModelDesignConfigBackgroundColor = ViewModelDesignConfig.getBackgroundColor();
                            }
                            updateLiveDataRegistration(3, ViewModelDesignConfigBackgroundColor);
                            if (ViewModelDesignConfigBackgroundColor != null) {
                                // read viewModel.designConfig.backgroundColor.getValue()
                                ViewModelDesignConfigBackgroundColorGetValueJavaLangObject = ViewModelDesignConfigBackgroundColor.getValue();
                            }
                            // read safeUnbox(viewModel.designConfig.backgroundColor.getValue())
                            ViewModelDesignConfigBackgroundColorGetValue = ViewDataBinding.safeUnbox(ViewModelDesignConfigBackgroundColorGetValueJavaLangObject);
                        }
                        // contentBackgroundColor goes to the card, while backgroundColor (0x3018
                        // above) goes to the outer FrameLayout, so the two colours are separate.
                        if ((dirtyFlags & 0x3030L) != 0) {
                            if (ViewModelDesignConfig != null) {
                                // read viewModel.designConfig.contentBackgroundColor
                                ViewModelDesignConfigContentBackgroundColor = ViewModelDesignConfig.getContentBackgroundColor();
                            }
                            updateLiveDataRegistration(5, ViewModelDesignConfigContentBackgroundColor);
                            if (ViewModelDesignConfigContentBackgroundColor != null) {
                                // read viewModel.designConfig.contentBackgroundColor.getValue()
                                ViewModelDesignConfigContentBackgroundColorGetValueJavaLangObject = ViewModelDesignConfigContentBackgroundColor.getValue();
                            }
                            // read safeUnbox(viewModel.designConfig.contentBackgroundColor.getValue())
                            ViewModelDesignConfigContentBackgroundColorGetValue = ViewDataBinding.safeUnbox(ViewModelDesignConfigContentBackgroundColorGetValueJavaLangObject);
                        }
                        if ((dirtyFlags & 0x3050L) != 0) {
                            if (ViewModelDesignConfig != null) {
                                // read viewModel.designConfig.shopDescriptionColor
                                ViewModelDesignConfigShopDescriptionColor = ViewModelDesignConfig.getShopDescriptionColor();
                            }
                            updateLiveDataRegistration(6, ViewModelDesignConfigShopDescriptionColor);
                            if (ViewModelDesignConfigShopDescriptionColor != null) {
                                // read viewModel.designConfig.shopDescriptionColor.getValue()
                                ViewModelDesignConfigShopDescriptionColorGetValueJavaLangObject = ViewModelDesignConfigShopDescriptionColor.getValue();
                            }
                            // read safeUnbox(viewModel.designConfig.shopDescriptionColor.getValue())
                            ViewModelDesignConfigShopDescriptionColorGetValue = ViewDataBinding.safeUnbox(ViewModelDesignConfigShopDescriptionColorGetValueJavaLangObject);
                        }
                        if ((dirtyFlags & 0x3110L) != 0) {
                            if (ViewModelDesignConfig != null) {
                                // read viewModel.designConfig.shopNameColor
                                ViewModelDesignConfigShopNameColor = ViewModelDesignConfig.getShopNameColor();
                            }
                            updateLiveDataRegistration(8, ViewModelDesignConfigShopNameColor);
                            if (ViewModelDesignConfigShopNameColor != null) {
                                // read viewModel.designConfig.shopNameColor.getValue()
                                ViewModelDesignConfigShopNameColorGetValueJavaLangObject = ViewModelDesignConfigShopNameColor.getValue();
                            }
                            // read safeUnbox(viewModel.designConfig.shopNameColor.getValue())
                            ViewModelDesignConfigShopNameColorGetValue = ViewDataBinding.safeUnbox(ViewModelDesignConfigShopNameColorGetValueJavaLangObject);
                        }
                }
                // showFavorite is a LiveData of Integer whose unboxed value is passed straight to
                // setVisibility. It must therefore hold View.VISIBLE, INVISIBLE or GONE. A null
                // value unboxes to 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x3080L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showFavorite
                            ViewModelShowFavorite = viewModel.getShowFavorite();
                        }
                        updateLiveDataRegistration(7, ViewModelShowFavorite);


                        if (ViewModelShowFavorite != null) {
                            // read viewModel.showFavorite.getValue()
                            ViewModelShowFavoriteGetValue = ViewModelShowFavorite.getValue();
                        }


                        // read safeUnbox(viewModel.showFavorite.getValue())
                        ViewModelShowFavoriteGetValueJavaLangObjectViewVISIBLEViewGi = ViewDataBinding.safeUnbox(ViewModelShowFavoriteGetValue);
                }
                // Name, address and description in slots 9, 10 and 11 are plain strings; a null
                // view model or LiveData value leaves the text null.
                if ((dirtyFlags & 0x3200L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.shopName
                            ViewModelShopName = viewModel.getShopName();
                        }
                        updateLiveDataRegistration(9, ViewModelShopName);


                        if (ViewModelShopName != null) {
                            // read viewModel.shopName.getValue()
                            ViewModelShopNameGetValue = ViewModelShopName.getValue();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.shopAddress
                            ViewModelShopAddress = viewModel.getShopAddress();
                        }
                        updateLiveDataRegistration(10, ViewModelShopAddress);


                        if (ViewModelShopAddress != null) {
                            // read viewModel.shopAddress.getValue()
                            ViewModelShopAddressGetValue = ViewModelShopAddress.getValue();
                        }
                }
                if ((dirtyFlags & 0x3800L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.shopDescription
                            ViewModelShopDescription = viewModel.getShopDescription();
                        }
                        updateLiveDataRegistration(11, ViewModelShopDescription);


                        if (ViewModelShopDescription != null) {
                            // read viewModel.shopDescription.getValue()
                            ViewModelShopDescriptionGetValue = ViewModelShopDescription.getValue();
                        }
                }
        }
        // The apply stage tests the same masks as the loading stage, so a view is written only
        // when its value was just reloaded. Defaults from skipped blocks are never applied.
        if ((dirtyFlags & 0x3030L) != 0) {

            this.card.setCardBackgroundColor(ViewModelDesignConfigContentBackgroundColorGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The visibility comes from the 0x3080 block above.
            this.favoriteContainer.setVisibility(ViewModelShowFavoriteGetValueJavaLangObjectViewVISIBLEViewGi);
        }
        if ((dirtyFlags & 0x3018L) != 0) {

            // A new ColorDrawable is created on each change to backgroundColor.
            this.mboundView0.setBackground(new android.graphics.drawable.ColorDrawable(ViewModelDesignConfigBackgroundColorGetValue));
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.shopAddress, ViewModelShopAddressGetValue);
        }
        if ((dirtyFlags & 0x3011L) != 0) {

            // The project's setTextColor adapter takes the colour plus two further arguments,
            // which this layout leaves null.
            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.shopAddress, ViewModelDesignConfigShopAddressColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            TextViewBindingAdapter.setText(this.shopDescription, ViewModelShopDescriptionGetValue);
        }
        if ((dirtyFlags & 0x3050L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.shopDescription, ViewModelDesignConfigShopDescriptionColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.shopDistance, ViewModelShopDistanceGetValue);
        }
        if ((dirtyFlags & 0x3014L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.shopDistance, ViewModelDesignConfigShopDistanceColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The shop name text and its colour are refreshed independently: 0x3200 for the text,
            // 0x3110 for the colour.
            TextViewBindingAdapter.setText(this.shopName, ViewModelShopNameGetValue);
        }
        if ((dirtyFlags & 0x3110L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.shopName, ViewModelDesignConfigShopNameColorGetValue, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.designConfig.shopAddressColor
        flag 1 (0x2L): viewModel.shopDistance
        flag 2 (0x4L): viewModel.designConfig.shopDistanceColor
        flag 3 (0x8L): viewModel.designConfig.backgroundColor
        flag 4 (0x10L): viewModel.designConfig
        flag 5 (0x20L): viewModel.designConfig.contentBackgroundColor
        flag 6 (0x40L): viewModel.designConfig.shopDescriptionColor
        flag 7 (0x80L): viewModel.showFavorite
        flag 8 (0x100L): viewModel.designConfig.shopNameColor
        flag 9 (0x200L): viewModel.shopName
        flag 10 (0x400L): viewModel.shopAddress
        flag 11 (0x800L): viewModel.shopDescription
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
