/*
 * Applies a YLProductDetailToolbarCell to its button: label, tint color and click handler. setCell
 * stores the cell, sets a dirty bit, notifies property observers and requests a rebind.
 * executeBindings clears the flags and writes the button from the current cell.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Finds the views of cell_product_detail_toolbar by id; the cell's label, tint and click are applied to its button.
 */
public class CellProductDetailToolbarBindingImpl extends CellProductDetailToolbarBinding {
  /**
   * Starts with all bits set, so the first executeBindings runs even before any cell is given;
   * hasPendingBindings only checks for a nonzero value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CellProductDetailToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(R.id.toolbar_button));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCell(@Nullable li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell cell) {
    this.mCell = cell;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the @Bindable cell property before the rebind; the rebind itself is
    // what updates the button.
    notifyPropertyChanged(BR.cell);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0xffffffffffffffffL;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.cell == variableId) {
      setCell((li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell cell = mCell;
    if (cell != null) {
      this.toolbarButton.setText(cell.getLabel());
      li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextColor(this.toolbarButton, cell.getTintColor(), null, null);
      this.toolbarButton.setOnClickListener(cell::onClick);
    } else {
      this.toolbarButton.setOnClickListener(null);
    }
  }
}
