/*
 * Binds a coupon list cell's views to a YLCouponCell, whose LiveData and design config supply
 * nearly every text, color, visibility and image URL shown. Pending work is kept as bits in the
 * shared mDirtyFlags word. setCell sets the cell bit and invalidateAll sets the full-refresh bit.
 * Each LiveData registered through updateLiveDataRegistration sets its own bit when onFieldChange
 * reports a change. executeBindings takes and clears that word under the lock, rereads only the
 * values whose masks match, re-registers their observers and then writes the views. Clicks reach
 * the cell through an OnClickListenerImpl on the card or through two numbered callbacks routed to
 * _internalCallbackOnClick.
 */
package li.yapp.sdk.databinding;

import android.view.View;


import li.yapp.sdk.BR;
import li.yapp.sdk.R;

import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends the layout's binding base, which holds the named view fields and the cell variable. It
 * also serves as the listener that the numbered OnClickListener callbacks created in the
 * constructor report back to.
 */
public class CellCouponListBindingImpl extends CellCouponListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Views with no binding expression that still need references, keyed by resource id to slots
     * 17, 18 and 19 of the bindings array. mapBindings fills those three slots by id rather than
     * by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_container, 17);
        sViewsWithIds.put(R.id.image_container, 18);
        sViewsWithIds.put(R.id.expiration_container, 19);
    }
    // views
    public final android.widget.LinearLayout mboundView14;
    /**
     * Callback with source id 2, attached to the favorite view on a full refresh; clicks arrive in
     * _internalCallbackOnClick with sourceId 2.
     */
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback2;
    /**
     * Callback with source id 1, attached to favoriteContainer on a full refresh; clicks arrive in
     * _internalCallbackOnClick with sourceId 1.
     */
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback1;
    // variables
    public OnClickListenerImpl mCellOnCouponClickAndroidViewViewOnClickListener;

    /**
     * Collects the 20 bound views, slots 0 to 19, from the inflated root in one pass and hands the
     * array to the private constructor.
     */
    public CellCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private CellCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observable fields this binding can watch, matching local ids 0 to 24
        // used by updateLiveDataRegistration and onFieldChange. Slots map to the base class's
        // views in argument order; for example, slot 0 is the root card and slot 17 the container
        // found by id.
        super(bindingComponent, root, 25
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // The tags only served to locate each view during mapBindings; once the references are
        // held they are cleared so the views' tags are left free.
        this.card.setTag(null);
        this.expirationDate.setTag(null);
        this.expirationDateLabel.setTag(null);
        this.expirationUsedDate.setTag(null);
        this.expirationUsedLabel.setTag(null);
        this.favorite.setTag(null);
        this.favoriteContainer.setTag(null);
        this.image.setTag(null);
        this.imageTitle.setTag(null);
        this.imageTitleBackground.setTag(null);
        this.imageTitleContainer.setTag(null);
        this.mask.setTag(null);
        // Slot 14 has no field in the base class, so it is kept here; its visibility follows
        // registrationVisibility.
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.registrationContainer.setTag(null);
        this.registrationLink.setTag(null);
        this.registrationMessage.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: bit 26 (0x4000000) appears in every mask
                // executeBindings tests, so this one bit forces every value to be reread and every
                // view written, including the favorite listeners gated on that bit alone.
                mDirtyFlags = 0x4000000L;
        }
        // Schedules executeBindings; further dirty bits set before it runs accumulate into the
        // same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even only the cell bit, means a pass is still owed. It is read under
            // the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cell == variableId) {
            // An object of another type fails this cast with a ClassCastException instead of
            // returning false.
            setCell((li.yapp.sdk.features.coupon.domain.YLCouponCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(li.yapp.sdk.features.coupon.domain.YLCouponCell Cell) {
        // Stored before the bit is set, so a pass triggered by that bit sees the new cell.
        this.mCell = Cell;
        synchronized(this) {
            // Bit 25 (0x2000000) is in every mask except the full-refresh-only one, so a new cell
            // rereads all its LiveData and re-registers the observers, while the favorite click
            // listeners stay as they are.
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies observers of this binding that the cell property changed, then requests a
        // rebind so the new cell reaches the views.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a LiveData was registered under in executeBindings, and each
        // handler sets the dirty bit with that same number; for example, id 6 (expirationDate)
        // sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeCellTextOnlyImageUrl((LiveData) object, fieldId);
            case 1 :
                return onChangeCellDesignConfigUsedLabelColor((LiveData) object, fieldId);
            case 2 :
                return onChangeCellDesignConfigUsedDateColor((LiveData) object, fieldId);
            case 3 :
                return onChangeCellFavoriteVisibility((LiveData) object, fieldId);
            case 4 :
                return onChangeCellTitleVisibility((LiveData) object, fieldId);
            case 5 :
                return onChangeCellMaskVisibility((LiveData) object, fieldId);
            case 6 :
                return onChangeCellExpirationDate((LiveData) object, fieldId);
            case 7 :
                return onChangeCellDesignConfigExpirationDateColor((LiveData) object, fieldId);
            case 8 :
                return onChangeCellDesignConfigTitleBackgroundColor((LiveData) object, fieldId);
            case 9 :
                return onChangeCellUsedVisibility((LiveData) object, fieldId);
            case 10 :
                return onChangeCellDesignConfigExpirationLabelColor((LiveData) object, fieldId);
            case 11 :
                return onChangeCellExpirationDateLabel((LiveData) object, fieldId);
            case 12 :
                return onChangeCellUsedDate((LiveData) object, fieldId);
            case 13 :
                return onChangeCellTextOnlyImageVisibility((LiveData) object, fieldId);
            case 14 :
                return onChangeCellDesignConfigRegistrationMessageColor((LiveData) object, fieldId);
            case 15 :
                return onChangeCellDesignConfigRegistrationLinkColor((LiveData) object, fieldId);
            case 16 :
                return onChangeCellDesignConfigTitleColor((LiveData) object, fieldId);
            case 17 :
                return onChangeCellTitle((LiveData) object, fieldId);
            case 18 :
                return onChangeCellImageVisibility((LiveData) object, fieldId);
            case 19 :
                return onChangeCellRegistrationVisibility((LiveData) object, fieldId);
            case 20 :
                return onChangeCellImageUrl((LiveData) object, fieldId);
            case 21 :
                return onChangeCellUsedLabelText((LiveData) object, fieldId);
            case 22 :
                return onChangeCellDesignConfigTitleNoImageColor((LiveData) object, fieldId);
            case 23 :
                return onChangeCellDesignConfigRegistrationBackgroundColor((LiveData) object, fieldId);
            case 24 :
                return onChangeCellDesignConfigMaskColor((LiveData) object, fieldId);
        }
        // Ids outside 0 to 24 are not observed here and report that no rebind is needed.
        return false;
    }
    /**
     * Every handler has this shape: only the whole-value notification BR._all marks its bit and
     * returns true, and any other fieldId is ignored. Bit 0 (0x1) leads to a new background image
     * on imageTitleBackground.
     */
    private boolean onChangeCellTextOnlyImageUrl(LiveData CellTextOnlyImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) recolors expirationUsedLabel through mask 0x6000002.
     */
    private boolean onChangeCellDesignConfigUsedLabelColor(LiveData CellDesignConfigUsedLabelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) recolors expirationUsedDate through mask 0x6000004.
     */
    private boolean onChangeCellDesignConfigUsedDateColor(LiveData CellDesignConfigUsedDateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) updates favoriteContainer's visibility.
     */
    private boolean onChangeCellFavoriteVisibility(LiveData CellFavoriteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) updates the title view's visibility.
     */
    private boolean onChangeCellTitleVisibility(LiveData CellTitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellMaskVisibility(LiveData CellMaskVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) rewrites the expirationDate text.
     */
    private boolean onChangeCellExpirationDate(LiveData CellExpirationDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) recolors the expirationDate text.
     */
    private boolean onChangeCellDesignConfigExpirationDateColor(LiveData CellDesignConfigExpirationDateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) replaces the title view's background drawable.
     */
    private boolean onChangeCellDesignConfigTitleBackgroundColor(LiveData CellDesignConfigTitleBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) reruns the usedVisibility block, which sets the visibility of four views at
     * once: the two expiration views and the two used views.
     */
    private boolean onChangeCellUsedVisibility(LiveData CellUsedVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) recolors expirationDateLabel.
     */
    private boolean onChangeCellDesignConfigExpirationLabelColor(LiveData CellDesignConfigExpirationLabelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) rewrites the expirationDateLabel text.
     */
    private boolean onChangeCellExpirationDateLabel(LiveData CellExpirationDateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) rewrites the expirationUsedDate text.
     */
    private boolean onChangeCellUsedDate(LiveData CellUsedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) updates imageTitleContainer's visibility.
     */
    private boolean onChangeCellTextOnlyImageVisibility(LiveData CellTextOnlyImageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) recolors registrationMessage.
     */
    private boolean onChangeCellDesignConfigRegistrationMessageColor(LiveData CellDesignConfigRegistrationMessageColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) recolors registrationLink.
     */
    private boolean onChangeCellDesignConfigRegistrationLinkColor(LiveData CellDesignConfigRegistrationLinkColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) recolors the title view.
     */
    private boolean onChangeCellDesignConfigTitleColor(LiveData CellDesignConfigTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) rewrites both imageTitle and title, which share the same text.
     */
    private boolean onChangeCellTitle(LiveData CellTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) updates the image view's visibility.
     */
    private boolean onChangeCellImageVisibility(LiveData CellImageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) updates mboundView14's visibility.
     */
    private boolean onChangeCellRegistrationVisibility(LiveData CellRegistrationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) passes a new URL to the image view's adapter.
     */
    private boolean onChangeCellImageUrl(LiveData CellImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) rewrites the expirationUsedLabel text.
     */
    private boolean onChangeCellUsedLabelText(LiveData CellUsedLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) recolors imageTitle, which uses a different color source than the title
     * view.
     */
    private boolean onChangeCellDesignConfigTitleNoImageColor(LiveData CellDesignConfigTitleNoImageColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) sets registrationContainer's card background color.
     */
    private boolean onChangeCellDesignConfigRegistrationBackgroundColor(LiveData CellDesignConfigRegistrationBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) replaces the mask view's background drawable.
     */
    private boolean onChangeCellDesignConfigMaskColor(LiveData CellDesignConfigMaskColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single cell even if setCell runs meanwhile.
        li.yapp.sdk.features.coupon.domain.YLCouponCell cell = mCell;
        // These defaults stand for a missing cell or LiveData: strings stay null and ints stay 0,
        // and those defaults are what reach the views.
        androidx.lifecycle.LiveData<java.lang.String> cellTextOnlyImageUrl = null;
        java.lang.String cellTextOnlyImageUrlGetValue = null;
        android.view.View.OnClickListener cellOnCouponClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellFavoriteVisibility = null;
        int cellFavoriteVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellTitleVisibility = null;
        int cellTitleVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellMaskVisibility = null;
        int cellMaskVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> cellExpirationDate = null;
        java.lang.String cellExpirationDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellUsedVisibility = null;
        int cellUsedVisibilityGetValueInt = 0;
        boolean cellUsedVisibilityGetValueIntInt0 = false;
        int cellUsedVisibilityGetValueIntInt0Int8 = 0;
        li.yapp.sdk.features.coupon.domain.YLCouponCell.DesignConfig cellDesignConfig = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigUsedLabelColor = null;
        int cellDesignConfigUsedLabelColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigUsedDateColor = null;
        int cellDesignConfigUsedDateColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigExpirationDateColor = null;
        int cellDesignConfigExpirationDateColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigTitleBackgroundColor = null;
        java.lang.Integer cellDesignConfigTitleBackgroundColorMcellDesignConfigTitleBackgroundColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigExpirationLabelColor = null;
        int cellDesignConfigExpirationLabelColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigRegistrationMessageColor = null;
        int cellDesignConfigRegistrationMessageColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigRegistrationLinkColor = null;
        int cellDesignConfigRegistrationLinkColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigTitleColor = null;
        int cellDesignConfigTitleColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigTitleNoImageColor = null;
        int cellDesignConfigTitleNoImageColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigRegistrationBackgroundColor = null;
        int cellDesignConfigRegistrationBackgroundColorGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellDesignConfigMaskColor = null;
        java.lang.Integer cellDesignConfigMaskColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> cellExpirationDateLabel = null;
        java.lang.String cellExpirationDateLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> cellUsedDate = null;
        java.lang.String cellUsedDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellTextOnlyImageVisibility = null;
        int cellTextOnlyImageVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> cellTitle = null;
        java.lang.String cellTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellImageVisibility = null;
        int cellImageVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellRegistrationVisibility = null;
        int cellRegistrationVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> cellImageUrl = null;
        java.lang.String cellImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> cellUsedLabelText = null;
        java.lang.String cellUsedLabelTextGetValue = null;

        // Block pattern: fetch the LiveData from the cell, leaving it null with no cell, register
        // it under its local id so its changes come back through onFieldChange, then read its
        // current value.
        if ((dirtyFlags & 0x6000001L) != 0) {


                if (cell != null) {
                    // read cell.textOnlyImageUrl
                    cellTextOnlyImageUrl = cell.getTextOnlyImageUrl();
                }
                // Registering under the same id replaces the earlier registration; passing null
                // drops it, so swapping or clearing the cell stops watching the old cell's
                // LiveData.
                updateLiveDataRegistration(0, cellTextOnlyImageUrl);


                if (cellTextOnlyImageUrl != null) {
                    // read cell.textOnlyImageUrl.getValue()
                    cellTextOnlyImageUrlGetValue = cellTextOnlyImageUrl.getValue();
                }
        }
        // The coupon click depends only on the cell itself, not on any LiveData, so it is
        // refreshed only for bits 25 and 26.
        if ((dirtyFlags & 0x6000000L) != 0) {



                // One OnClickListenerImpl is created lazily and reused across passes, and setValue
                // points it at the current cell. With no cell this block is skipped, the local
                // stays null and the card's listener is cleared later.
                if (cell != null) {
                    // read cell::onCouponClick
                    cellOnCouponClickAndroidViewViewOnClickListener = (((mCellOnCouponClickAndroidViewViewOnClickListener == null) ? (mCellOnCouponClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCellOnCouponClickAndroidViewViewOnClickListener).setValue(cell));
                }
        }
        if ((dirtyFlags & 0x6000008L) != 0) {


                if (cell != null) {
                    // read cell.favoriteVisibility
                    cellFavoriteVisibility = cell.getFavoriteVisibility();
                }
                updateLiveDataRegistration(3, cellFavoriteVisibility);


                if (cellFavoriteVisibility != null) {
                    // read cell.favoriteVisibility.getValue()
                    cellFavoriteVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellFavoriteVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x6000010L) != 0) {


                if (cell != null) {
                    // read cell.titleVisibility
                    cellTitleVisibility = cell.getTitleVisibility();
                }
                updateLiveDataRegistration(4, cellTitleVisibility);


                if (cellTitleVisibility != null) {
                    // read cell.titleVisibility.getValue()
                    cellTitleVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellTitleVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x6000020L) != 0) {


                if (cell != null) {
                    // read cell.maskVisibility
                    cellMaskVisibility = cell.getMaskVisibility();
                }
                updateLiveDataRegistration(5, cellMaskVisibility);


                if (cellMaskVisibility != null) {
                    // read cell.maskVisibility.getValue()
                    cellMaskVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellMaskVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x6000040L) != 0) {


                if (cell != null) {
                    // read cell.expirationDate
                    cellExpirationDate = cell.getExpirationDate();
                }
                updateLiveDataRegistration(6, cellExpirationDate);


                if (cellExpirationDate != null) {
                    // read cell.expirationDate.getValue()
                    cellExpirationDateGetValue = cellExpirationDate.getValue();
                }
        }
        // usedVisibility drives two groups. With a value of 0 (VISIBLE) the comparison is true, so
        // the expiration views get GONE while the used views get 0 and show. With 8 (GONE) the
        // expiration views become VISIBLE and the used views get 8 and hide. A null value unboxes
        // to 0 and acts like 0.
        if ((dirtyFlags & 0x6000200L) != 0) {


                if (cell != null) {
                    // read cell.usedVisibility
                    cellUsedVisibility = cell.getUsedVisibility();
                }
                updateLiveDataRegistration(9, cellUsedVisibility);


                if (cellUsedVisibility != null) {
                    // read cell.usedVisibility.getValue()
                    cellUsedVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellUsedVisibility.getValue());
                }


                // read cell.usedVisibility.getValue() == 0
                cellUsedVisibilityGetValueIntInt0 = (cellUsedVisibilityGetValueInt) == (0);
            if((dirtyFlags & 0x6000200L) != 0) {
                if(cellUsedVisibilityGetValueIntInt0) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read cell.usedVisibility.getValue() == 0 ? View.GONE : View.VISIBLE
                cellUsedVisibilityGetValueIntInt0Int8 = ((cellUsedVisibilityGetValueIntInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // designConfig is read once when any color bit is dirty: 0x7c1c586 is bits 1, 2, 7, 8, 10,
        // 14, 15, 16, 22, 23 and 24, plus 25 and 26. The color blocks below rely on this read
        // coming first.
        if ((dirtyFlags & 0x7c1c586L) != 0) {


                if (cell != null) {
                    // read cell.designConfig
                    cellDesignConfig = cell.getDesignConfig();
                }


        }
        // With a null cell or config, every color LiveData stays null and is unregistered, and the
        // int colors keep their default of 0.
        if ((dirtyFlags & 0x6000002L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.usedLabelColor
                    cellDesignConfigUsedLabelColor = cellDesignConfig.getUsedLabelColor();
                }
                updateLiveDataRegistration(1, cellDesignConfigUsedLabelColor);


                if (cellDesignConfigUsedLabelColor != null) {
                    // read cell.designConfig.usedLabelColor.getValue()
                    cellDesignConfigUsedLabelColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigUsedLabelColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6000004L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.usedDateColor
                    cellDesignConfigUsedDateColor = cellDesignConfig.getUsedDateColor();
                }
                updateLiveDataRegistration(2, cellDesignConfigUsedDateColor);


                if (cellDesignConfigUsedDateColor != null) {
                    // read cell.designConfig.usedDateColor.getValue()
                    cellDesignConfigUsedDateColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigUsedDateColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6000080L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.expirationDateColor
                    cellDesignConfigExpirationDateColor = cellDesignConfig.getExpirationDateColor();
                }
                updateLiveDataRegistration(7, cellDesignConfigExpirationDateColor);


                if (cellDesignConfigExpirationDateColor != null) {
                    // read cell.designConfig.expirationDateColor.getValue()
                    cellDesignConfigExpirationDateColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigExpirationDateColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6000100L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.titleBackgroundColor
                    cellDesignConfigTitleBackgroundColor = cellDesignConfig.getTitleBackgroundColor();
                }
                updateLiveDataRegistration(8, cellDesignConfigTitleBackgroundColor);


                if (cellDesignConfigTitleBackgroundColor != null) {
                    // read cell.designConfig.titleBackgroundColor.getValue()
                    cellDesignConfigTitleBackgroundColorMcellDesignConfigTitleBackgroundColorGetValue = cellDesignConfigTitleBackgroundColor.getValue();
                }
        }
        if ((dirtyFlags & 0x6000400L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.expirationLabelColor
                    cellDesignConfigExpirationLabelColor = cellDesignConfig.getExpirationLabelColor();
                }
                updateLiveDataRegistration(10, cellDesignConfigExpirationLabelColor);


                if (cellDesignConfigExpirationLabelColor != null) {
                    // read cell.designConfig.expirationLabelColor.getValue()
                    cellDesignConfigExpirationLabelColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigExpirationLabelColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6004000L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.registrationMessageColor
                    cellDesignConfigRegistrationMessageColor = cellDesignConfig.getRegistrationMessageColor();
                }
                updateLiveDataRegistration(14, cellDesignConfigRegistrationMessageColor);


                if (cellDesignConfigRegistrationMessageColor != null) {
                    // read cell.designConfig.registrationMessageColor.getValue()
                    cellDesignConfigRegistrationMessageColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigRegistrationMessageColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6008000L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.registrationLinkColor
                    cellDesignConfigRegistrationLinkColor = cellDesignConfig.getRegistrationLinkColor();
                }
                updateLiveDataRegistration(15, cellDesignConfigRegistrationLinkColor);


                if (cellDesignConfigRegistrationLinkColor != null) {
                    // read cell.designConfig.registrationLinkColor.getValue()
                    cellDesignConfigRegistrationLinkColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigRegistrationLinkColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6010000L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.titleColor
                    cellDesignConfigTitleColor = cellDesignConfig.getTitleColor();
                }
                updateLiveDataRegistration(16, cellDesignConfigTitleColor);


                if (cellDesignConfigTitleColor != null) {
                    // read cell.designConfig.titleColor.getValue()
                    cellDesignConfigTitleColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigTitleColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6400000L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.titleNoImageColor
                    cellDesignConfigTitleNoImageColor = cellDesignConfig.getTitleNoImageColor();
                }
                updateLiveDataRegistration(22, cellDesignConfigTitleNoImageColor);


                if (cellDesignConfigTitleNoImageColor != null) {
                    // read cell.designConfig.titleNoImageColor.getValue()
                    cellDesignConfigTitleNoImageColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigTitleNoImageColor.getValue());
                }
        }
        if ((dirtyFlags & 0x6800000L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.registrationBackgroundColor
                    cellDesignConfigRegistrationBackgroundColor = cellDesignConfig.getRegistrationBackgroundColor();
                }
                updateLiveDataRegistration(23, cellDesignConfigRegistrationBackgroundColor);


                if (cellDesignConfigRegistrationBackgroundColor != null) {
                    // read cell.designConfig.registrationBackgroundColor.getValue()
                    cellDesignConfigRegistrationBackgroundColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellDesignConfigRegistrationBackgroundColor.getValue());
                }
        }
        // This mask starts with 7 rather than 6 only because the maskColor bit 0x1000000 joins
        // 0x6000000 to give 0x7000000.
        if ((dirtyFlags & 0x7000000L) != 0) {


                if (cellDesignConfig != null) {
                    // read cell.designConfig.maskColor
                    cellDesignConfigMaskColor = cellDesignConfig.getMaskColor();
                }
                updateLiveDataRegistration(24, cellDesignConfigMaskColor);


                if (cellDesignConfigMaskColor != null) {
                    // read cell.designConfig.maskColor.getValue()
                    cellDesignConfigMaskColorGetValue = cellDesignConfigMaskColor.getValue();
                }
        }
        if ((dirtyFlags & 0x6000800L) != 0) {


                if (cell != null) {
                    // read cell.expirationDateLabel
                    cellExpirationDateLabel = cell.getExpirationDateLabel();
                }
                updateLiveDataRegistration(11, cellExpirationDateLabel);


                if (cellExpirationDateLabel != null) {
                    // read cell.expirationDateLabel.getValue()
                    cellExpirationDateLabelGetValue = cellExpirationDateLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x6001000L) != 0) {


                if (cell != null) {
                    // read cell.usedDate
                    cellUsedDate = cell.getUsedDate();
                }
                updateLiveDataRegistration(12, cellUsedDate);


                if (cellUsedDate != null) {
                    // read cell.usedDate.getValue()
                    cellUsedDateGetValue = cellUsedDate.getValue();
                }
        }
        if ((dirtyFlags & 0x6002000L) != 0) {


                if (cell != null) {
                    // read cell.textOnlyImageVisibility
                    cellTextOnlyImageVisibility = cell.getTextOnlyImageVisibility();
                }
                updateLiveDataRegistration(13, cellTextOnlyImageVisibility);


                if (cellTextOnlyImageVisibility != null) {
                    // read cell.textOnlyImageVisibility.getValue()
                    cellTextOnlyImageVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellTextOnlyImageVisibility.getValue());
                }
        }
        // One title value feeds two views, imageTitle and title, so both are rewritten together.
        if ((dirtyFlags & 0x6020000L) != 0) {


                if (cell != null) {
                    // read cell.title
                    cellTitle = cell.getTitle();
                }
                updateLiveDataRegistration(17, cellTitle);


                if (cellTitle != null) {
                    // read cell.title.getValue()
                    cellTitleGetValue = cellTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x6040000L) != 0) {


                if (cell != null) {
                    // read cell.imageVisibility
                    cellImageVisibility = cell.getImageVisibility();
                }
                updateLiveDataRegistration(18, cellImageVisibility);


                if (cellImageVisibility != null) {
                    // read cell.imageVisibility.getValue()
                    cellImageVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellImageVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x6080000L) != 0) {


                if (cell != null) {
                    // read cell.registrationVisibility
                    cellRegistrationVisibility = cell.getRegistrationVisibility();
                }
                updateLiveDataRegistration(19, cellRegistrationVisibility);


                if (cellRegistrationVisibility != null) {
                    // read cell.registrationVisibility.getValue()
                    cellRegistrationVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(cellRegistrationVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x6100000L) != 0) {


                if (cell != null) {
                    // read cell.imageUrl
                    cellImageUrl = cell.getImageUrl();
                }
                updateLiveDataRegistration(20, cellImageUrl);


                if (cellImageUrl != null) {
                    // read cell.imageUrl.getValue()
                    cellImageUrlGetValue = cellImageUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x6200000L) != 0) {


                if (cell != null) {
                    // read cell.usedLabelText
                    cellUsedLabelText = cell.getUsedLabelText();
                }
                updateLiveDataRegistration(21, cellUsedLabelText);


                if (cellUsedLabelText != null) {
                    // read cell.usedLabelText.getValue()
                    cellUsedLabelTextGetValue = cellUsedLabelText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6000000L) != 0) {

            // With no cell the listener is null here, which removes any earlier click handler from
            // the card.
            this.card.setOnClickListener(cellOnCouponClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            // setText receives the view and the string. A null string comes from a null cell, a null
            // LiveData or an unset value.
            TextViewBindingAdapter.setText(this.expirationDate, cellExpirationDateGetValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            // The expiration pair takes the derived GONE/VISIBLE value while the used pair takes
            // the raw value, so the two rows trade places as the usedVisibility value changes.
            this.expirationDate.setVisibility(cellUsedVisibilityGetValueIntInt0Int8);
            this.expirationDateLabel.setVisibility(cellUsedVisibilityGetValueIntInt0Int8);
            this.expirationUsedDate.setVisibility(cellUsedVisibilityGetValueInt);
            this.expirationUsedLabel.setVisibility(cellUsedVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            // Only the color is passed to this adapter; its last two arguments are left null, and
            // the same call shape is used for every text color below.
            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.expirationDate, cellDesignConfigExpirationDateColorGetValueInt, null, null);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {

            TextViewBindingAdapter.setText(this.expirationDateLabel, cellExpirationDateLabelGetValue);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.expirationDateLabel, cellDesignConfigExpirationLabelColorGetValueInt, null, null);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {

            TextViewBindingAdapter.setText(this.expirationUsedDate, cellUsedDateGetValue);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.expirationUsedDate, cellDesignConfigUsedDateColorGetValueInt, null, null);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {

            TextViewBindingAdapter.setText(this.expirationUsedLabel, cellUsedLabelTextGetValue);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.expirationUsedLabel, cellDesignConfigUsedLabelColorGetValueInt, null, null);
        }
        // Attached only on a full refresh, because the callbacks look up mCell at click time and
        // so need no reattaching when the cell changes.
        if ((dirtyFlags & 0x4000000L) != 0) {

            this.favorite.setOnClickListener(mCallback2);
            this.favoriteContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {

            this.favoriteContainer.setVisibility(cellFavoriteVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {

            this.image.setVisibility(cellImageVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {

            // The image URL goes to the urlFitXY adapter; a missing cell or value passes null.
            li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt.urlFitXY(this.image, cellImageUrlGetValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {

            TextViewBindingAdapter.setText(this.imageTitle, cellTitleGetValue);
            TextViewBindingAdapter.setText(this.title, cellTitleGetValue);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

            // imageTitle uses titleNoImageColor while the title view uses titleColor, although
            // both show the same text.
            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.imageTitle, cellDesignConfigTitleNoImageColorGetValueInt, null, null);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {

            // The text-only background image comes from textOnlyImageUrl, separate from the main
            // image URL.
            li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt.urlFitXY(this.imageTitleBackground, cellTextOnlyImageUrlGetValue);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {

            this.imageTitleContainer.setVisibility(cellTextOnlyImageVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {

            // A new ColorDrawable is built whenever bit 24, 25 or 26 is dirty, replacing the
            // mask's previous background.
            this.mask.setBackground(new android.graphics.drawable.ColorDrawable(cellDesignConfigMaskColorGetValue));
        }
        if ((dirtyFlags & 0x6080000L) != 0) {

            // The slot-14 view's visibility follows registrationVisibility.
            this.mboundView14.setVisibility(cellRegistrationVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            this.registrationContainer.setVisibility(cellMaskVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {

            // registrationContainer is a CardView, so its color goes through
            // setCardBackgroundColor rather than setBackground.
            this.registrationContainer.setCardBackgroundColor(cellDesignConfigRegistrationBackgroundColorGetValueInt);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.registrationLink, cellDesignConfigRegistrationLinkColorGetValueInt, null, null);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.registrationMessage, cellDesignConfigRegistrationMessageColorGetValueInt, null, null);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {

            // The title background is replaced by a new ColorDrawable built from the boxed color
            // value read earlier.
            this.title.setBackground(new android.graphics.drawable.ColorDrawable(cellDesignConfigTitleBackgroundColorMcellDesignConfigTitleBackgroundColorGetValue));
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            this.title.setVisibility(cellTitleVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.title, cellDesignConfigTitleColorGetValueInt, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mCell is read at click time, so callbacks attached once follow later setCell calls.
        // Source 1 comes from favoriteContainer and source 2 from favorite; both call
        // onFavoriteClick, and a click while no cell is set does nothing.
        li.yapp.sdk.features.coupon.domain.YLCouponCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;



        switch(sourceId) {
            // The favorite view's callback calls onFavoriteClick only when a cell is set.
            case 2: {
                // cell != null

                cellJavaLangObjectNull = (cell) != (null);
                // cell != null
                if (cellJavaLangObjectNull) {



                    cell.onFavoriteClick();
                }
                break;
            }
            // The favoriteContainer's callback runs the same null check and the same call.
            case 1: {
                // cell != null

                cellJavaLangObjectNull = (cell) != (null);
                // cell != null
                if (cellJavaLangObjectNull) {



                    cell.onFavoriteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.textOnlyImageUrl
        flag 1 (0x2L): cell.designConfig.usedLabelColor
        flag 2 (0x4L): cell.designConfig.usedDateColor
        flag 3 (0x8L): cell.favoriteVisibility
        flag 4 (0x10L): cell.titleVisibility
        flag 5 (0x20L): cell.maskVisibility
        flag 6 (0x40L): cell.expirationDate
        flag 7 (0x80L): cell.designConfig.expirationDateColor
        flag 8 (0x100L): cell.designConfig.titleBackgroundColor
        flag 9 (0x200L): cell.usedVisibility
        flag 10 (0x400L): cell.designConfig.expirationLabelColor
        flag 11 (0x800L): cell.expirationDateLabel
        flag 12 (0x1000L): cell.usedDate
        flag 13 (0x2000L): cell.textOnlyImageVisibility
        flag 14 (0x4000L): cell.designConfig.registrationMessageColor
        flag 15 (0x8000L): cell.designConfig.registrationLinkColor
        flag 16 (0x10000L): cell.designConfig.titleColor
        flag 17 (0x20000L): cell.title
        flag 18 (0x40000L): cell.imageVisibility
        flag 19 (0x80000L): cell.registrationVisibility
        flag 20 (0x100000L): cell.imageUrl
        flag 21 (0x200000L): cell.usedLabelText
        flag 22 (0x400000L): cell.designConfig.titleNoImageColor
        flag 23 (0x800000L): cell.designConfig.registrationBackgroundColor
        flag 24 (0x1000000L): cell.designConfig.maskColor
        flag 25 (0x2000000L): cell
        flag 26 (0x4000000L): null
        flag 27 (0x8000000L): cell.usedVisibility.getValue() == 0 ? View.GONE : View.VISIBLE
        flag 28 (0x10000000L): cell.usedVisibility.getValue() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The cell that clicks are forwarded to; it is set through setValue on each pass where a
         * cell is present.
         */
        public li.yapp.sdk.features.coupon.domain.YLCouponCell value;

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the cell's onCouponClick.
            this.value.onCouponClick(arg0);
        }

        /**
         * value is overwritten in both cases, but this returns null when no cell is given, so the
         * result can be handed straight to setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(li.yapp.sdk.features.coupon.domain.YLCouponCell value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
