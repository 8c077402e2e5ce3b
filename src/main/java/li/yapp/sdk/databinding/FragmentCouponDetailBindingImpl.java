/*
 * Binds a coupon detail screen's views to a YLCouponDetailViewModel. The view model's couponData
 * LiveData supplies a YLCouponDetailCell. Plain getters on that cell set texts, colors and
 * visibilities, while eleven nested LiveData fields, such as used date, expiration date, countdown
 * and use button alpha, are each observed under their own slot. A new view model, a LiveData
 * emission or a full invalidation only sets a bit in mDirtyFlags under the object's lock and asks
 * for a rebind. executeBindings later takes and clears those bits and reapplies only the view
 * updates whose masks they touch, while four click callbacks send taps back to whatever view model
 * is current at click time.
 */
package li.yapp.sdk.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchViewKt;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;

/**
 * Implements OnClickListener.Listener so that each of its four OnClickListener instances, built
 * with ids 1 to 4, calls back into _internalCallbackOnClick with its own id; one shared method
 * therefore serves every clickable view.
 */
public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Maps the resource ids of views that are looked up by id to fixed slots 30 to 42 of the
     * 43-slot bindings array, so mapBindings can place them and the private constructor can pass
     * them to the superclass by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 30);
        sViewsWithIds.put(R.id.container, 31);
        sViewsWithIds.put(R.id.image_container, 32);
        sViewsWithIds.put(R.id.image_title_background, 33);
        sViewsWithIds.put(R.id.image_title_text, 34);
        sViewsWithIds.put(R.id.confirmation_container, 35);
        sViewsWithIds.put(R.id.confirmation_contents, 36);
        sViewsWithIds.put(R.id.confirmation_title_container, 37);
        sViewsWithIds.put(R.id.confirmation_not_use, 38);
        sViewsWithIds.put(R.id.code_container, 39);
        sViewsWithIds.put(R.id.web_link_buttons_container, 40);
        sViewsWithIds.put(R.id.information, 41);
        sViewsWithIds.put(R.id.composable_container, 42);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView27;
    // listeners
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback1;
    /**
     * Each callback carries a fixed source id that _internalCallbackOnClick switches on; the
     * fields are declared out of numeric order, but the constructor assigns each one the id
     * matching its number.
     */
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback3;
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback4;
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills an array of 43 view slots, locating slots 30 to 42 through
     * sViewsWithIds; the private constructor then unpacks that array into typed fields.
     */
    public FragmentCouponDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    private FragmentCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of observable slots, matching local ids 0 to 11 used by
        // updateLiveDataRegistration and onFieldChange. The views follow in the order the
        // superclass constructor expects; of the 43 slots only 0, the root FrameLayout, and 27 are
        // not passed up and are handled below.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[25]
            , (androidx.compose.ui.platform.ComposeView) bindings[39]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.compose.ui.platform.ComposeView) bindings[42]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ScrollView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[40]
            );
        // Clearing the tags removes the markers used while mapping, so these views no longer carry
        // them once the binding holds direct references.
        this.barcode.setTag(null);
        this.codeImageDivider.setTag(null);
        this.confirmationDescription.setTag(null);
        this.confirmationNotice.setTag(null);
        this.confirmationTitle.setTag(null);
        this.confirmationUse.setTag(null);
        this.confirmationUseButtonText.setTag(null);
        this.countdownContainer.setTag(null);
        this.couponContainer.setTag(null);
        this.expirationContainer.setTag(null);
        this.expirationDate.setTag(null);
        this.expirationDateLabel.setTag(null);
        this.expirationUsedDate.setTag(null);
        this.expirationUsedLabel.setTag(null);
        this.favorite.setTag(null);
        this.favoriteContainer.setTag(null);
        this.image.setTag(null);
        this.imageTitle.setTag(null);
        this.imageTitleContainer.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 27 has no superclass field, so this class keeps its own reference; executeBindings
        // sets its visibility from the cell's coupon code text visibility and its color from the
        // countdown coupon code color.
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.restContainer.setTag(null);
        this.restLabel.setTag(null);
        this.restTime.setTag(null);
        this.startDateWaitText.setTag(null);
        this.title.setTag(null);
        this.useButton.setTag(null);
        this.useButtonText.setTag(null);
        this.useContainer.setTag(null);
        this.useCouponButtonText.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 4);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        // Must run after the four callbacks exist. It sets only bit 0x2000, and the first
        // executeBindings uses that bit to attach the callbacks; because every mask tested there
        // also contains 0x2000, the same first pass binds all values too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which LiveData changes, setViewModel and executeBindings
        // may touch from different call paths.
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 alone already selects every branch in
                // executeBindings, so any finer bits pending before are redundant.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial 0x2000 from invalidateAll, until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without touching state. A
        // value of another type fails the cast with a ClassCastException, while null is passed on
        // and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind triggered by that bit
        // always sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every mask in executeBindings, so a new view model, or null,
            // re-reads couponData and all nested LiveData and swaps every observer registration to
            // the new instances.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of this binding that the viewModel variable changed, separately from
        // the view rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 4 is couponData
        // itself, slots 10 and 11 come from the cell's design config, and the rest come from the
        // cell. Each handler sets bit 1 << localFieldId; unknown ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponDataUsedDate((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCouponDataExpirationDate((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCouponDataCountdownRemain((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCouponDataUsedLabelText((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelCouponData((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCouponDataUseButtonElevation((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCouponDataStartDateWaitTextVisibility((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCouponDataUseButtonAlpha((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelCouponDataUseButtonVisibility((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelCouponDataExpirationContainerVisibility((LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelCouponDataDesignConfigCountdownTimeColor((LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelCouponDataDesignConfigExpirationDateColor((LiveData) object, fieldId);
        }
        // Returning false tells the caller that no rebind is needed for this change.
        return false;
    }
    /**
     * Each handler reacts only when fieldId is BR._all, marking its bit and returning true; any
     * other fieldId leaves the flags alone and returns false. For usedDate, slot 0 sets 0x1, which
     * executeBindings matches against the mask 0x3011.
     */
    private boolean onChangeViewModelCouponDataUsedDate(LiveData ViewModelCouponDataUsedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataExpirationDate(LiveData ViewModelCouponDataExpirationDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataCountdownRemain(LiveData ViewModelCouponDataCountdownRemain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUsedLabelText(LiveData ViewModelCouponDataUsedLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which appears in every per-value mask (0x3010, 0x3011, 0x3c10 and the
     * rest), so a new cell re-reads its plain getters and re-registers all its nested LiveData.
     */
    private boolean onChangeViewModelCouponData(LiveData ViewModelCouponData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUseButtonElevation(LiveData ViewModelCouponDataUseButtonElevation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataStartDateWaitTextVisibility(LiveData ViewModelCouponDataStartDateWaitTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUseButtonAlpha(LiveData ViewModelCouponDataUseButtonAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUseButtonVisibility(LiveData ViewModelCouponDataUseButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataExpirationContainerVisibility(LiveData ViewModelCouponDataExpirationContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 10 and 11 sit on the design config rather than on the cell, and their bits 0x400 and
     * 0x800 are tested only inside the 0x3c10 block, after the design config has been fetched.
     */
    private boolean onChangeViewModelCouponDataDesignConfigCountdownTimeColor(LiveData ViewModelCouponDataDesignConfigCountdownTimeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataDesignConfigExpirationDateColor(LiveData ViewModelCouponDataDesignConfigExpirationDateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every needed value first, then writes to the views, each half guarded by the same
     * masks so a value is only written when it was also read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being updated sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        YLCouponDetailViewModel viewModel = mViewModel;
        // Every local starts as null, 0 or 0f; when the view model, the cell, the design config or
        // a LiveData is missing, these defaults are what gets written to the views.
        YLCouponDetailCell viewModelCouponDataGetValue = null;
        YLCouponDetailCell.DesignConfig viewModelCouponDataDesignConfig = null;
        // plain values of the coupon cell
        int viewModelCouponDataFavoriteVisibility = 0;
        int viewModelCouponDataTextOnlyImageVisibility = 0;
        java.lang.String viewModelCouponDataExpirationLabel = null;
        int viewModelCouponDataExpirationDateVisibility = 0;
        int viewModelCouponDataImageVisibility = 0;
        java.lang.String viewModelCouponDataUseButtonText = null;
        java.lang.String viewModelCouponDataBarcodeImageUrl = null;
        int viewModelCouponDataDividerVisibility = 0;
        java.lang.String viewModelCouponDataConfirmationTitle = null;
        int viewModelCouponDataCountdownRemainVisibility = 0;
        int viewModelCouponDataCountdownContainerVisibility = 0;
        int viewModelCouponDataUsedDateVisibility = 0;
        java.lang.String viewModelCouponDataTitle = null;
        int viewModelCouponDataTitleVisibility = 0;
        java.lang.String viewModelCouponDataConfirmationSubTitle = null;
        java.lang.String viewModelCouponDataConfirmationMessage = null;
        int viewModelCouponDataBarcodeVisibility = 0;
        int viewModelCouponDataUsedLabelVisibility = 0;
        int viewModelCouponDataExpirationLabelVisibility = 0;
        int viewModelCouponDataCouponCodeTextVisibility = 0;
        // design config colors
        int viewModelCouponDataUsedDateColor = 0;
        int viewModelCouponDataExpirationBackgroundColor = 0;
        int viewModelCouponDataTitleBackgroundColor = 0;
        int viewModelCouponDataContainerBackgroundColor = 0;
        int viewModelCouponDataTitleColor = 0;
        int viewModelCouponDataUseButtonTextColor = 0;
        int viewModelCouponDataConfirmationNoticeColor = 0;
        int viewModelCouponDataTitleNoImageColor = 0;
        int viewModelCouponDataStartDateWaitTextColor = 0;
        int viewModelCouponDataUseButtonBackgroundColor = 0;
        int viewModelCouponDataUsedLabelColor = 0;
        int viewModelCouponDataExpirationLabelColor = 0;
        int viewModelCouponDataConfirmationTextColor = 0;
        int viewModelCouponDataCountdownCouponCodeColor = 0;
        // observed values
        java.lang.String viewModelCouponDataUsedDateGetValue = null;
        java.lang.String viewModelCouponDataExpirationDateGetValue = null;
        java.lang.String viewModelCouponDataCountdownRemainGetValue = null;
        java.lang.String viewModelCouponDataUsedLabelTextGetValue = null;
        int viewModelCouponDataCountdownTimeColorGetValue = 0;
        int viewModelCouponDataExpirationDateColorGetValue = 0;
        float viewModelCouponDataUseButtonElevationGetValue = 0f;
        int viewModelCouponDataStartDateWaitTextVisibilityGetValue = 0;
        float viewModelCouponDataUseButtonAlphaGetValue = 0f;
        int viewModelCouponDataUseButtonVisibilityGetValue = 0;
        int viewModelCouponDataExpirationContainerVisibilityGetValue = 0;

        // 0x3fff spans all fourteen flag bits, so any dirty bit enters this block and couponData
        // is registered again first, keeping slot 4 tied to the current view model's LiveData.
        if ((dirtyFlags & 0x3fffL) != 0) {
            LiveData viewModelCouponData = null;
            if (viewModel != null) {
                // read viewModel.couponData
                viewModelCouponData = viewModel.getCouponData();
            }
            // Registering null when there is no view model drops the observer on the previous
            // couponData, so an old view model no longer triggers rebinds.
            updateLiveDataRegistration(4, viewModelCouponData);

            // getValue can be null before the LiveData holds a value; the cell then stays null and
            // every value derived from it keeps its default.
            if (viewModelCouponData != null) {
                // read viewModel.couponData.getValue()
                viewModelCouponDataGetValue = (YLCouponDetailCell) viewModelCouponData.getValue();
            }

            // Plain cell getters are read only when the cell, the view model or a full
            // invalidation is dirty (0x3010); an emission of a nested LiveData alone skips this.
            // With a null cell the visibilities stay 0, which equals View.VISIBLE, and texts stay
            // null.
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModelCouponDataGetValue != null) {
                    viewModelCouponDataFavoriteVisibility = viewModelCouponDataGetValue.getFavoriteVisibility();
                    viewModelCouponDataTextOnlyImageVisibility = viewModelCouponDataGetValue.getTextOnlyImageVisibility();
                    viewModelCouponDataExpirationLabel = viewModelCouponDataGetValue.getExpirationLabel();
                    viewModelCouponDataExpirationDateVisibility = viewModelCouponDataGetValue.getExpirationDateVisibility();
                    viewModelCouponDataImageVisibility = viewModelCouponDataGetValue.getImageVisibility();
                    viewModelCouponDataUseButtonText = viewModelCouponDataGetValue.getUseButtonText();
                    viewModelCouponDataBarcodeImageUrl = viewModelCouponDataGetValue.getBarcodeImageUrl();
                    viewModelCouponDataDividerVisibility = viewModelCouponDataGetValue.getDividerVisibility();
                    viewModelCouponDataConfirmationTitle = viewModelCouponDataGetValue.getConfirmationTitle();
                    viewModelCouponDataCountdownRemainVisibility = viewModelCouponDataGetValue.getCountdownRemainVisibility();
                    viewModelCouponDataCountdownContainerVisibility = viewModelCouponDataGetValue.getCountdownContainerVisibility();
                    viewModelCouponDataUsedDateVisibility = viewModelCouponDataGetValue.getUsedDateVisibility();
                    viewModelCouponDataTitle = viewModelCouponDataGetValue.getTitle();
                    viewModelCouponDataTitleVisibility = viewModelCouponDataGetValue.getTitleVisibility();
                    viewModelCouponDataConfirmationSubTitle = viewModelCouponDataGetValue.getConfirmationSubTitle();
                    viewModelCouponDataConfirmationMessage = viewModelCouponDataGetValue.getConfirmationMessage();
                    viewModelCouponDataBarcodeVisibility = viewModelCouponDataGetValue.getBarcodeVisibility();
                    viewModelCouponDataUsedLabelVisibility = viewModelCouponDataGetValue.getUsedLabelVisibility();
                    viewModelCouponDataExpirationLabelVisibility = viewModelCouponDataGetValue.getExpirationLabelVisibility();
                    viewModelCouponDataCouponCodeTextVisibility = viewModelCouponDataGetValue.getCouponCodeTextVisibility();
                }
                viewModelCouponDataCountdownRemainVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelCouponDataCountdownRemainVisibility));
                viewModelCouponDataCountdownContainerVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelCouponDataCountdownContainerVisibility));
            }
            // 0x3011 adds bit 0 to the cell-level bits: an emission of usedDate re-reads just its
            // value, while a new cell or view model also moves slot 0 onto the new cell's
            // LiveData.
            if ((dirtyFlags & 0x3011L) != 0) {
                LiveData viewModelCouponDataUsedDate = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.usedDate
                    viewModelCouponDataUsedDate = viewModelCouponDataGetValue.getUsedDate();
                }
                // Registration comes before reading the value so that slot 0 always observes the
                // same LiveData whose value is about to be shown; null unregisters the slot.
                updateLiveDataRegistration(0, viewModelCouponDataUsedDate);

                if (viewModelCouponDataUsedDate != null) {
                    // read viewModel.couponData.usedDate.getValue()
                    viewModelCouponDataUsedDateGetValue = (java.lang.String) viewModelCouponDataUsedDate.getValue();
                }
            }
            // Same pattern for slot 1 with bit 0x2; the text read here is written to
            // expirationDate further down under the same mask.
            if ((dirtyFlags & 0x3012L) != 0) {
                LiveData viewModelCouponDataExpirationDate = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.expirationDate
                    viewModelCouponDataExpirationDate = viewModelCouponDataGetValue.getExpirationDate();
                }
                updateLiveDataRegistration(1, viewModelCouponDataExpirationDate);

                if (viewModelCouponDataExpirationDate != null) {
                    // read viewModel.couponData.expirationDate.getValue()
                    viewModelCouponDataExpirationDateGetValue = (java.lang.String) viewModelCouponDataExpirationDate.getValue();
                }
            }
            // 0x3c10 combines the cell-level bits with the two design config slots (0x400 and
            // 0x800), so the design config is fetched when either of its LiveData emits as well as
            // when the cell changes.
            if ((dirtyFlags & 0x3c10L) != 0) {
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.designConfig
                    viewModelCouponDataDesignConfig = viewModelCouponDataGetValue.getDesignConfig();
                }
                // Static design colors are copied only on cell-level changes. For dirtyFlags 0x400
                // this test fails and these colors stay 0, but the view updates that use them sit
                // under the same 0x3010 mask and are skipped too, so no color is overwritten with
                // 0.
                if ((dirtyFlags & 0x3010L) != 0 && viewModelCouponDataDesignConfig != null) {
                    viewModelCouponDataUsedDateColor = viewModelCouponDataDesignConfig.getUsedDateColor();
                    viewModelCouponDataExpirationBackgroundColor = viewModelCouponDataDesignConfig.getExpirationBackgroundColor();
                    viewModelCouponDataTitleBackgroundColor = viewModelCouponDataDesignConfig.getTitleBackgroundColor();
                    viewModelCouponDataContainerBackgroundColor = viewModelCouponDataDesignConfig.getContainerBackgroundColor();
                    viewModelCouponDataTitleColor = viewModelCouponDataDesignConfig.getTitleColor();
                    viewModelCouponDataUseButtonTextColor = viewModelCouponDataDesignConfig.getUseButtonTextColor();
                    viewModelCouponDataConfirmationNoticeColor = viewModelCouponDataDesignConfig.getConfirmationNoticeColor();
                    viewModelCouponDataTitleNoImageColor = viewModelCouponDataDesignConfig.getTitleNoImageColor();
                    viewModelCouponDataStartDateWaitTextColor = viewModelCouponDataDesignConfig.getStartDateWaitTextColor();
                    viewModelCouponDataUseButtonBackgroundColor = viewModelCouponDataDesignConfig.getUseButtonBackgroundColor();
                    viewModelCouponDataUsedLabelColor = viewModelCouponDataDesignConfig.getUsedLabelColor();
                    viewModelCouponDataExpirationLabelColor = viewModelCouponDataDesignConfig.getExpirationLabelColor();
                    viewModelCouponDataConfirmationTextColor = viewModelCouponDataDesignConfig.getConfirmationTextColor();
                    viewModelCouponDataCountdownCouponCodeColor = viewModelCouponDataDesignConfig.getCountdownCouponCodeColor();
                }
                if ((dirtyFlags & 0x3410L) != 0) {
                    LiveData viewModelCouponDataDesignConfigCountdownTimeColor = null;
                    if (viewModelCouponDataDesignConfig != null) {
                        // read viewModel.couponData.designConfig.countdownTimeColor
                        viewModelCouponDataDesignConfigCountdownTimeColor = viewModelCouponDataDesignConfig.getCountdownTimeColor();
                    }
                    // safeUnbox turns a missing LiveData or a null value into 0, so restLabel and
                    // restTime then receive color 0.
                    updateLiveDataRegistration(10, viewModelCouponDataDesignConfigCountdownTimeColor);

                    // read safeUnbox(viewModel.couponData.designConfig.countdownTimeColor.getValue())
                    viewModelCouponDataCountdownTimeColorGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataDesignConfigCountdownTimeColor != null
                            ? (java.lang.Integer) viewModelCouponDataDesignConfigCountdownTimeColor.getValue() : null);
                }
                if ((dirtyFlags & 0x3810L) != 0) {
                    LiveData viewModelCouponDataDesignConfigExpirationDateColor = null;
                    if (viewModelCouponDataDesignConfig != null) {
                        // read viewModel.couponData.designConfig.expirationDateColor
                        viewModelCouponDataDesignConfigExpirationDateColor = viewModelCouponDataDesignConfig.getExpirationDateColor();
                    }
                    // Slot 11 follows the same pattern; its color goes only to expirationDate.
                    updateLiveDataRegistration(11, viewModelCouponDataDesignConfigExpirationDateColor);

                    // read safeUnbox(viewModel.couponData.designConfig.expirationDateColor.getValue())
                    viewModelCouponDataExpirationDateColorGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataDesignConfigExpirationDateColor != null
                            ? (java.lang.Integer) viewModelCouponDataDesignConfigExpirationDateColor.getValue() : null);
                }
            }
            // Example: if only countdownRemain emits, dirtyFlags is 0x4; it passes 0x3fff and
            // 0x3014 but none of 0x3010, 0x3011 or the other masks, so the pass ends after
            // refreshing just restTime's text.
            if ((dirtyFlags & 0x3014L) != 0) {
                LiveData viewModelCouponDataCountdownRemain = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.countdownRemain
                    viewModelCouponDataCountdownRemain = viewModelCouponDataGetValue.getCountdownRemain();
                }
                updateLiveDataRegistration(2, viewModelCouponDataCountdownRemain);

                if (viewModelCouponDataCountdownRemain != null) {
                    // read viewModel.couponData.countdownRemain.getValue()
                    viewModelCouponDataCountdownRemainGetValue = (java.lang.String) viewModelCouponDataCountdownRemain.getValue();
                }
            }
            // Slot 3, bit 0x8; its string becomes expirationUsedLabel's text while that label's
            // color and visibility come from the plain getters.
            if ((dirtyFlags & 0x3018L) != 0) {
                LiveData viewModelCouponDataUsedLabelText = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.usedLabelText
                    viewModelCouponDataUsedLabelText = viewModelCouponDataGetValue.getUsedLabelText();
                }
                updateLiveDataRegistration(3, viewModelCouponDataUsedLabelText);

                if (viewModelCouponDataUsedLabelText != null) {
                    // read viewModel.couponData.usedLabelText.getValue()
                    viewModelCouponDataUsedLabelTextGetValue = (java.lang.String) viewModelCouponDataUsedLabelText.getValue();
                }
            }
            // Elevation and alpha are Float LiveData; safeUnbox maps a missing value to 0f, which
            // then reaches setCardElevation or setAlpha on useContainer.
            if ((dirtyFlags & 0x3030L) != 0) {
                LiveData viewModelCouponDataUseButtonElevation = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.useButtonElevation
                    viewModelCouponDataUseButtonElevation = viewModelCouponDataGetValue.getUseButtonElevation();
                }
                updateLiveDataRegistration(5, viewModelCouponDataUseButtonElevation);

                // read safeUnbox(viewModel.couponData.useButtonElevation.getValue())
                viewModelCouponDataUseButtonElevationGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataUseButtonElevation != null
                        ? (java.lang.Float) viewModelCouponDataUseButtonElevation.getValue() : null);
            }
            // A missing visibility value unboxes to 0, which is View.VISIBLE, so startDateWaitText
            // is shown by default.
            if ((dirtyFlags & 0x3050L) != 0) {
                LiveData viewModelCouponDataStartDateWaitTextVisibility = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.startDateWaitTextVisibility
                    viewModelCouponDataStartDateWaitTextVisibility = viewModelCouponDataGetValue.getStartDateWaitTextVisibility();
                }
                updateLiveDataRegistration(6, viewModelCouponDataStartDateWaitTextVisibility);

                // read safeUnbox(viewModel.couponData.startDateWaitTextVisibility.getValue())
                viewModelCouponDataStartDateWaitTextVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataStartDateWaitTextVisibility != null
                        ? (java.lang.Integer) viewModelCouponDataStartDateWaitTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3090L) != 0) {
                LiveData viewModelCouponDataUseButtonAlpha = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.useButtonAlpha
                    viewModelCouponDataUseButtonAlpha = viewModelCouponDataGetValue.getUseButtonAlpha();
                }
                updateLiveDataRegistration(7, viewModelCouponDataUseButtonAlpha);

                // read safeUnbox(viewModel.couponData.useButtonAlpha.getValue())
                viewModelCouponDataUseButtonAlphaGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataUseButtonAlpha != null
                        ? (java.lang.Float) viewModelCouponDataUseButtonAlpha.getValue() : null);
            }
            // The same default applies here: without a value couponContainer is set to 0,
            // View.VISIBLE.
            if ((dirtyFlags & 0x3110L) != 0) {
                LiveData viewModelCouponDataUseButtonVisibility = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.useButtonVisibility
                    viewModelCouponDataUseButtonVisibility = viewModelCouponDataGetValue.getUseButtonVisibility();
                }
                updateLiveDataRegistration(8, viewModelCouponDataUseButtonVisibility);

                // read safeUnbox(viewModel.couponData.useButtonVisibility.getValue())
                viewModelCouponDataUseButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataUseButtonVisibility != null
                        ? (java.lang.Integer) viewModelCouponDataUseButtonVisibility.getValue() : null);
            }
            // Likewise for expirationContainer; the visibility LiveData is the only source of its
            // visibility, while its background comes from the design config.
            if ((dirtyFlags & 0x3210L) != 0) {
                LiveData viewModelCouponDataExpirationContainerVisibility = null;
                if (viewModelCouponDataGetValue != null) {
                    // read viewModel.couponData.expirationContainerVisibility
                    viewModelCouponDataExpirationContainerVisibility = viewModelCouponDataGetValue.getExpirationContainerVisibility();
                }
                updateLiveDataRegistration(9, viewModelCouponDataExpirationContainerVisibility);

                // read safeUnbox(viewModel.couponData.expirationContainerVisibility.getValue())
                viewModelCouponDataExpirationContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelCouponDataExpirationContainerVisibility != null
                        ? (java.lang.Integer) viewModelCouponDataExpirationContainerVisibility.getValue() : null);
            }
        }
        // Only a full invalidation sets 0x2000, so listeners are attached once. They need no
        // refresh on a new view model because _internalCallbackOnClick reads mViewModel when the
        // tap happens.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.barcode.setOnClickListener(mCallback3);
            this.confirmationUse.setOnClickListener(mCallback2);
            // The favorite switch receives mCallback4 through
            // YLLottieSwitchViewKt.setOnClickAnimationListener instead of setOnClickListener.
            YLLottieSwitchViewKt.setOnClickAnimationListener(this.favorite, mCallback4);
            this.useButton.setOnClickListener(mCallback1);
        }
        // All values from the cell's plain getters and the design config's static colors are
        // applied together under 0x3010, the mask they were read under.
        if ((dirtyFlags & 0x3010L) != 0) {
            this.barcode.setVisibility(viewModelCouponDataBarcodeVisibility);
            ImageViewBindingAdapterKt.urlFitXY(this.barcode, viewModelCouponDataBarcodeImageUrl);
            this.codeImageDivider.setVisibility(viewModelCouponDataDividerVisibility);
            TextViewBindingAdapter.setText(this.confirmationDescription, viewModelCouponDataConfirmationMessage);
            TextViewBindingAdapterKt.setTextColor(this.confirmationDescription, viewModelCouponDataConfirmationTextColor, null, null);
            // confirmationNotice gets the cell's confirmation title and confirmationTitle gets its
            // sub title; confirmationDescription and confirmationNotice share the confirmation
            // text color.
            TextViewBindingAdapter.setText(this.confirmationNotice, viewModelCouponDataConfirmationTitle);
            TextViewBindingAdapterKt.setTextColor(this.confirmationNotice, viewModelCouponDataConfirmationTextColor, null, null);
            TextViewBindingAdapter.setText(this.confirmationTitle, viewModelCouponDataConfirmationSubTitle);
            TextViewBindingAdapterKt.setTextColor(this.confirmationTitle, viewModelCouponDataConfirmationNoticeColor, null, null);
            this.confirmationUse.setCardBackgroundColor(viewModelCouponDataUseButtonBackgroundColor);
            // The use button text and text color are shown in three places:
            // confirmationUseButtonText, useButtonText and useCouponButtonText.
            TextViewBindingAdapter.setText(this.confirmationUseButtonText, viewModelCouponDataUseButtonText);
            TextViewBindingAdapterKt.setTextColor(this.confirmationUseButtonText, viewModelCouponDataUseButtonTextColor, null, null);
            this.countdownContainer.setVisibility(viewModelCouponDataCountdownContainerVisibility);
            // couponContainer and expirationContainer share the expiration background color; a new
            // ColorDrawable is built for each on every such pass.
            this.couponContainer.setBackground(new ColorDrawable(viewModelCouponDataExpirationBackgroundColor));
            this.expirationContainer.setBackground(new ColorDrawable(viewModelCouponDataExpirationBackgroundColor));
            this.expirationDate.setVisibility(viewModelCouponDataExpirationDateVisibility);
            TextViewBindingAdapter.setText(this.expirationDateLabel, viewModelCouponDataExpirationLabel);
            this.expirationDateLabel.setVisibility(viewModelCouponDataExpirationLabelVisibility);
            TextViewBindingAdapterKt.setTextColor(this.expirationDateLabel, viewModelCouponDataExpirationLabelColor, null, null);
            this.expirationUsedDate.setVisibility(viewModelCouponDataUsedDateVisibility);
            TextViewBindingAdapterKt.setTextColor(this.expirationUsedDate, viewModelCouponDataUsedDateColor, null, null);
            this.expirationUsedLabel.setVisibility(viewModelCouponDataUsedLabelVisibility);
            TextViewBindingAdapterKt.setTextColor(this.expirationUsedLabel, viewModelCouponDataUsedLabelColor, null, null);
            this.favoriteContainer.setVisibility(viewModelCouponDataFavoriteVisibility);
            this.image.setVisibility(viewModelCouponDataImageVisibility);
            TextViewBindingAdapter.setText(this.imageTitle, viewModelCouponDataTitle);
            TextViewBindingAdapterKt.setTextColor(this.imageTitle, viewModelCouponDataTitleNoImageColor, null, null);
            this.imageTitleContainer.setVisibility(viewModelCouponDataTextOnlyImageVisibility);
            this.mboundView27.setVisibility(viewModelCouponDataCouponCodeTextVisibility);
            TextViewBindingAdapterKt.setTextColor(this.mboundView27, viewModelCouponDataCountdownCouponCodeColor, null, null);
            // restContainer's visibility comes from a plain getter, while the countdown text
            // inside it comes from the separate countdownRemain LiveData under 0x3014.
            this.restContainer.setVisibility(viewModelCouponDataCountdownRemainVisibility);
            TextViewBindingAdapterKt.setTextColor(this.startDateWaitText, viewModelCouponDataStartDateWaitTextColor, null, null);
            this.title.setBackground(new ColorDrawable(viewModelCouponDataTitleBackgroundColor));
            TextViewBindingAdapter.setText(this.title, viewModelCouponDataTitle);
            this.title.setVisibility(viewModelCouponDataTitleVisibility);
            TextViewBindingAdapterKt.setTextColor(this.title, viewModelCouponDataTitleColor, null, null);
            this.useButton.setCardBackgroundColor(viewModelCouponDataUseButtonBackgroundColor);
            TextViewBindingAdapter.setText(this.useButtonText, viewModelCouponDataUseButtonText);
            TextViewBindingAdapterKt.setTextColor(this.useButtonText, viewModelCouponDataUseButtonTextColor, null, null);
            this.useContainer.setCardBackgroundColor(viewModelCouponDataContainerBackgroundColor);
            TextViewBindingAdapter.setText(this.useCouponButtonText, viewModelCouponDataUseButtonText);
            TextViewBindingAdapterKt.setTextColor(this.useCouponButtonText, viewModelCouponDataUseButtonTextColor, null, null);
        }
        // couponContainer's visibility follows the useButtonVisibility LiveData, so it can change
        // without a new cell.
        if ((dirtyFlags & 0x3110L) != 0) {
            this.couponContainer.setVisibility(viewModelCouponDataUseButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3210L) != 0) {
            this.expirationContainer.setVisibility(viewModelCouponDataExpirationContainerVisibilityGetValue);
        }
        // expirationDate takes its text from slot 1 and its color from slot 11 under separate
        // masks, so a color emission leaves the text alone and vice versa.
        if ((dirtyFlags & 0x3012L) != 0) {
            TextViewBindingAdapter.setText(this.expirationDate, viewModelCouponDataExpirationDateGetValue);
        }
        if ((dirtyFlags & 0x3810L) != 0) {
            TextViewBindingAdapterKt.setTextColor(this.expirationDate, viewModelCouponDataExpirationDateColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x3011L) != 0) {
            TextViewBindingAdapter.setText(this.expirationUsedDate, viewModelCouponDataUsedDateGetValue);
        }
        if ((dirtyFlags & 0x3018L) != 0) {
            TextViewBindingAdapter.setText(this.expirationUsedLabel, viewModelCouponDataUsedLabelTextGetValue);
        }
        // restLabel and restTime share the countdown time color from slot 10.
        if ((dirtyFlags & 0x3410L) != 0) {
            TextViewBindingAdapterKt.setTextColor(this.restLabel, viewModelCouponDataCountdownTimeColorGetValue, null, null);
            TextViewBindingAdapterKt.setTextColor(this.restTime, viewModelCouponDataCountdownTimeColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x3014L) != 0) {
            TextViewBindingAdapter.setText(this.restTime, viewModelCouponDataCountdownRemainGetValue);
        }
        if ((dirtyFlags & 0x3050L) != 0) {
            this.startDateWaitText.setVisibility(viewModelCouponDataStartDateWaitTextVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3090L) != 0) {
            // setAlpha is applied only when the build SDK level is 11 or above.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.useContainer.setAlpha(viewModelCouponDataUseButtonAlphaGetValue);
            }
        }
        // Elevation goes to the same useContainer card whose alpha and background color are bound
        // above.
        if ((dirtyFlags & 0x3030L) != 0) {
            this.useContainer.setCardElevation(viewModelCouponDataUseButtonElevationGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener got in the constructor: 1 is useButton, 2
        // confirmationUse, 3 barcode, 4 favorite. Each case reads mViewModel again and does
        // nothing when it is null, so taps before setViewModel or after it was cleared are
        // dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUseClick();
                }
                break;
            }
            // The confirmation card and the main use button both end in onUseClick.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUseClick();
                }
                break;
            }
            // Reached from taps on the barcode image.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBarcodeClick();
                }
                break;
            }
            // Reached through the click animation listener set on the favorite switch.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFavoriteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.couponData.usedDate
        flag 1 (0x2L): viewModel.couponData.expirationDate
        flag 2 (0x4L): viewModel.couponData.countdownRemain
        flag 3 (0x8L): viewModel.couponData.usedLabelText
        flag 4 (0x10L): viewModel.couponData
        flag 5 (0x20L): viewModel.couponData.useButtonElevation
        flag 6 (0x40L): viewModel.couponData.startDateWaitTextVisibility
        flag 7 (0x80L): viewModel.couponData.useButtonAlpha
        flag 8 (0x100L): viewModel.couponData.useButtonVisibility
        flag 9 (0x200L): viewModel.couponData.expirationContainerVisibility
        flag 10 (0x400L): viewModel.couponData.designConfig.countdownTimeColor
        flag 11 (0x800L): viewModel.couponData.designConfig.expirationDateColor
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
