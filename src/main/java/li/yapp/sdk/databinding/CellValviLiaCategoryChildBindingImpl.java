/*
 * Binds a child category cell to a row made of a constraint layout, an icon and a name label, and
 * passes row clicks to the cell. Setting the cell, calling invalidateAll, or a change in any of
 * six observed LiveData values sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the instance lock and updates only the views whose masks
 * overlap them. Each observed LiveData has a numbered registration slot from 0 to 5, and
 * onFieldChange maps each slot back to its own dirty bit. Bit 0x40 marks a new cell and bit 0x80 a
 * full rebind, and every property mask includes both.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;

public class CellValviLiaCategoryChildBindingImpl extends CellValviLiaCategoryChildBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click relay with source id 1 that calls back into _internalCallbackOnClick; executeBindings
     * attaches it to the root layout only on a full rebind.
     */
    public final OnClickListener callback0;

    public CellValviLiaCategoryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three mapped views into an array: index 0 is the root layout,
        // index 1 the name text view and index 2 the icon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CellValviLiaCategoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of LiveData registration slots, one per observed cell property, and it
        // matches the six cases handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate these views during mapping are cleared once the views are stored
        // in fields.
        this.childIcon.setTag(null);
        this.childName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback0 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-rebind bit, so the first
        // executeBindings pass applies every property and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x80 is part of every property mask, so
                // any partial bits already set would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit and a new-cell bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the cell variable is accepted; any other id returns false to report that this
        // layout has no such variable.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read every cell property and move each LiveData
            // registration to the new cell's values, but it does not reattach the click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings,
        // and slot n sets bit 1 << n (slot 5 sets 0x20). Returning true asks for a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCellTextStyle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCellTextSize((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeCellIconSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCellIconVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeCellBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeCellTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellTextStyle(androidx.lifecycle.LiveData<java.lang.Integer> CellTextStyle, int fieldId) {
        // Only a whole-value change (BR._all) dirties the text style; any other field id is
        // ignored and returns false. The five handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellTextSize(androidx.lifecycle.LiveData<java.lang.Float> CellTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellIconSrc(androidx.lifecycle.LiveData<java.lang.Integer> CellIconSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellIconVisibility(androidx.lifecycle.LiveData<java.lang.Integer> CellIconVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> CellBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellTextColor(androidx.lifecycle.LiveData<java.lang.Integer> CellTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the cell or a LiveData is null: zero for the numbers,
        // and null for the drawable and the label.
        int cellTextStyleGetValue = 0;
        float cellTextSizeGetValue = 0f;
        int cellIconSrcGetValue = 0;
        int cellIconVisibilityGetValue = 0;
        int cellIconTintColor = 0;
        li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell cell = mCell;
        li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo.BaseParam cellCategory = null;
        java.lang.String cellCategoryLabel = null;
        android.graphics.drawable.Drawable cellBackgroundGetValue = null;
        int cellTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> cellTextStyle = null;
        androidx.lifecycle.LiveData<java.lang.Float> cellTextSize = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellIconSrc = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellIconVisibility = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> cellBackground = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellTextColor = null;

        // 0xff covers all eight bits; when none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01, so the text style is re-read on a full rebind, on a new
            // cell, or when the textStyle LiveData emits. The other masks pair 0xc0 with their own
            // bit in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (cell != null) {
                        // read cell.textStyle
                        cellTextStyle = cell.getTextStyle();
                    }
                    // Called even when cell is null, so slot 0 always tracks the LiveData of the
                    // cell that is currently bound, or none at all.
                    updateLiveDataRegistration(0, cellTextStyle);


                // safeUnbox turns a null value into 0, so a LiveData that has no value yet yields
                // the default.
                if (cellTextStyle != null) {
                    // read cell.textStyle.getValue()
                    cellTextStyleGetValue = ViewDataBinding.safeUnbox(cellTextStyle.getValue());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (cell != null) {
                        // read cell.textSize
                        cellTextSize = cell.getTextSize();
                    }
                    updateLiveDataRegistration(1, cellTextSize);


                if (cellTextSize != null) {
                    // read cell.textSize.getValue()
                    cellTextSizeGetValue = ViewDataBinding.safeUnbox(cellTextSize.getValue());
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (cell != null) {
                        // read cell.iconSrc
                        cellIconSrc = cell.getIconSrc();
                    }
                    updateLiveDataRegistration(2, cellIconSrc);


                if (cellIconSrc != null) {
                    // read cell.iconSrc.getValue()
                    cellIconSrcGetValue = ViewDataBinding.safeUnbox(cellIconSrc.getValue());
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (cell != null) {
                        // read cell.iconVisibility
                        cellIconVisibility = cell.getIconVisibility();
                    }
                    updateLiveDataRegistration(3, cellIconVisibility);


                if (cellIconVisibility != null) {
                    // read cell.iconVisibility.getValue()
                    cellIconVisibilityGetValue = ViewDataBinding.safeUnbox(cellIconVisibility.getValue());
                }
            }
            // The icon tint and the category label are plain reads, not LiveData. They refresh
            // only on a full rebind or a new cell, so a later change inside the same cell object
            // is not shown until one of those happens.
            if ((dirtyFlags & 0xc0L) != 0) {



                if (cell != null) {
                    // read cell.iconTintColor
                    cellIconTintColor = cell.getIconTintColor();
                    // read cell.category
                    cellCategory = cell.getCategory();
                }


                // A null category leaves the label null, and that null is what setText receives.
                if (cellCategory != null) {
                    // read cell.category.label
                    cellCategoryLabel = cellCategory.getLabel();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (cell != null) {
                        // read cell.background
                        cellBackground = cell.getBackground();
                    }
                    updateLiveDataRegistration(4, cellBackground);


                // The drawable is passed through without unboxing; a null value reaches
                // setBackground, which removes the background.
                if (cellBackground != null) {
                    // read cell.background.getValue()
                    cellBackgroundGetValue = cellBackground.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (cell != null) {
                        // read cell.textColor
                        cellTextColor = cell.getTextColor();
                    }
                    updateLiveDataRegistration(5, cellTextColor);


                if (cellTextColor != null) {
                    // read cell.textColor.getValue()
                    cellTextColorGetValue = ViewDataBinding.safeUnbox(cellTextColor.getValue());
                }
            }
        }
        // Views are updated only under their own masks, so a single LiveData emission touches one
        // property. For example, a textColor change sets 0x20, which overlaps only 0xe0.
        if ((dirtyFlags & 0xc4L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt.setImageResourceId(this.childIcon, cellIconSrcGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.childIcon.setVisibility(cellIconVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt.setTint(this.childIcon, cellIconTintColor);
            TextViewBindingAdapter.setText(this.childName, cellCategoryLabel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The stored size is applied as raw pixels, not as scaled units.
            this.childName.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellTextSizeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTypeFace(this.childName, cellTextStyleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.childName, cellTextColorGetValue, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.rootLayout.setBackground(cellBackgroundGetValue);
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // each cell change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootLayout.setOnClickListener(this.callback0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // cell
        li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell cell = mCell;



        // The cell is read at click time, so the click goes to whichever cell is bound at that
        // moment; with no cell bound the click does nothing. sourceId is not checked because only
        // one callback, id 1, exists.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {




            cell.onClickChildCategory();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.textStyle
        flag 1 (0x2L): cell.textSize
        flag 2 (0x4L): cell.iconSrc
        flag 3 (0x8L): cell.iconVisibility
        flag 4 (0x10L): cell.background
        flag 5 (0x20L): cell.textColor
        flag 6 (0x40L): cell
        flag 7 (0x80L): null
    flag mapping end*/
}
