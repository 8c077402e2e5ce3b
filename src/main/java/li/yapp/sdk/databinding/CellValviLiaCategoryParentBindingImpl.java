/*
 * Binds a parent category cell to a row with an icon and a name label, and sends row clicks to a
 * view model rather than to the cell. Setting the cell or the view model, calling invalidateAll,
 * or a change in one of five observed LiveData values sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the instance lock and updates only the
 * views whose masks overlap them. Bit 0x20 marks a new cell, 0x40 a new view model and 0x80 a full
 * rebind. The view model is never read while binding, only when the row is clicked.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;

public class CellValviLiaCategoryParentBindingImpl extends CellValviLiaCategoryParentBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click relay with source id 1 that calls back into _internalCallbackOnClick; it is attached
     * to the root layout only on a full rebind.
     */
    @Nullable
    public final OnClickListener mCallback4;

    public CellValviLiaCategoryParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three mapped views into an array: index 0 is the root layout,
        // index 1 the name text view and index 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CellValviLiaCategoryParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData slots cover text style, text size, icon visibility, background and text
        // color; the icon tint does not take a slot because it comes from a plain read.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views during mapping are cleared once the views are stored
        // in fields.
        this.rootLayout.setTag(null);
        this.parentIcon.setTag(null);
        this.parentName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-rebind bit, so the first pass
        // applies every property and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that touches a view, so this single bit redoes the
                // whole binding.
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted, cell and viewModel; any other id returns false.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every cell property and move each LiveData
            // registration to the new cell.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in no view mask, and the outer check in executeBindings uses 0xbf, which
            // excludes it. A view model change alone therefore updates no view and only affects
            // the next click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, and slot n sets bit
        // 1 << n (slot 4 sets 0x10). Unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCellTextStyle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCellTextSize((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeCellIconVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCellBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeCellTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellTextStyle(androidx.lifecycle.LiveData<java.lang.Integer> CellTextStyle, int fieldId) {
        // Only a whole-value change (BR._all) marks the property dirty; other field ids are
        // ignored. The other handlers follow the same rule, each with its own bit.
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
    private boolean onChangeCellIconVisibility(androidx.lifecycle.LiveData<java.lang.Integer> CellIconVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> CellBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellTextColor(androidx.lifecycle.LiveData<java.lang.Integer> CellTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives
        // mid-pass sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the cell, a LiveData or a step of the appearance chain
        // is null.
        int cellTextStyleGetValue = 0;
        float cellTextSizeGetValue = 0f;
        int cellIconVisibilityGetValue = 0;
        android.graphics.drawable.Drawable cellBackgroundGetValue = null;
        li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance.List cellAppearanceList = null;
        int cellTextColorGetValue = 0;
        int cellAppearanceListAccessoryCheckIconColor = 0;
        li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryParentCell cell = mCell;
        androidx.lifecycle.LiveData<java.lang.Integer> cellTextStyle = null;
        androidx.lifecycle.LiveData<java.lang.Float> cellTextSize = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellIconVisibility = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> cellBackground = null;
        li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance cellAppearance = null;
        androidx.lifecycle.LiveData<java.lang.Integer> cellTextColor = null;

        // 0xbf is every bit except 0x40, so a pass dirtied only by a view model change skips all
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is 0x80 | 0x20 | 0x01, so the text style is re-read on a full rebind, on a new
            // cell, or when its LiveData emits. The other masks pair 0xa0 with their own bit in
            // the same way.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (cell != null) {
                        // read cell.textStyle
                        cellTextStyle = cell.getTextStyle();
                    }
                    // Called even when cell is null, so slot 0 always tracks the LiveData of the
                    // current cell, or none.
                    updateLiveDataRegistration(0, cellTextStyle);


                // safeUnbox turns a null value into 0, so a LiveData that has no value yet yields
                // the default.
                if (cellTextStyle != null) {
                    // read cell.textStyle.getValue()
                    cellTextStyleGetValue = ViewDataBinding.safeUnbox(cellTextStyle.getValue());
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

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
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (cell != null) {
                        // read cell.iconVisibility
                        cellIconVisibility = cell.getIconVisibility();
                    }
                    updateLiveDataRegistration(2, cellIconVisibility);


                if (cellIconVisibility != null) {
                    // read cell.iconVisibility.getValue()
                    cellIconVisibilityGetValue = ViewDataBinding.safeUnbox(cellIconVisibility.getValue());
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (cell != null) {
                        // read cell.background
                        cellBackground = cell.getBackground();
                    }
                    updateLiveDataRegistration(3, cellBackground);


                if (cellBackground != null) {
                    // read cell.background.getValue()
                    cellBackgroundGetValue = cellBackground.getValue();
                }
            }
            // The tint color is a plain read through cell.appearance.list, refreshed only on a
            // full rebind or a new cell. A null at any step leaves it at 0, and that 0 is what
            // setTint receives.
            if ((dirtyFlags & 0xa0L) != 0) {



                if (cell != null) {
                    // read cell.appearance
                    cellAppearance = cell.getAppearance();
                }


                if (cellAppearance != null) {
                    // read cell.appearance.list
                    cellAppearanceList = cellAppearance.getList();
                }


                if (cellAppearanceList != null) {
                    // read cell.appearance.list.accessoryCheckIconColor
                    cellAppearanceListAccessoryCheckIconColor = cellAppearanceList.getAccessoryCheckIconColor();
                }
            }
            // 0xb0 is 0x80 | 0x20 | 0x10; a textColor emission sets only 0x10, so among the view
            // updates only the text color is reapplied.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (cell != null) {
                        // read cell.textColor
                        cellTextColor = cell.getTextColor();
                    }
                    updateLiveDataRegistration(4, cellTextColor);


                if (cellTextColor != null) {
                    // read cell.textColor.getValue()
                    cellTextColorGetValue = ViewDataBinding.safeUnbox(cellTextColor.getValue());
                }
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // A null drawable reaches setBackground and removes the background.
            this.rootLayout.setBackground(cellBackgroundGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind and not
            // when the cell or the view model changes.
            this.rootLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.parentIcon.setVisibility(cellIconVisibilityGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt.setTint(this.parentIcon, cellAppearanceListAccessoryCheckIconColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The stored size is applied as raw pixels, not as scaled units.
            this.parentName.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellTextSizeGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTypeFace(this.parentName, cellTextStyleGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.parentName, cellTextColorGetValue, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a view model set after binding still receives
        // the click; with none set the click does nothing. sourceId is not checked because only
        // one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickParentCategory();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.textStyle
        flag 1 (0x2L): cell.textSize
        flag 2 (0x4L): cell.iconVisibility
        flag 3 (0x8L): cell.background
        flag 4 (0x10L): cell.textColor
        flag 5 (0x20L): cell
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
