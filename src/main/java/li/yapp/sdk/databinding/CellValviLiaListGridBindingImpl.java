/*
 * Fills the product cell's views straight from the cell object instead of through dirty flags and
 * executeBindings. The constructor looks up twelve views by id and passes them to the superclass
 * in its parameter order. setItem writes the brand name, name, price and tax text and sets the
 * click handler at once, on the calling thread. The seven spacing setters only store their values
 * for the code that reads them.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of cell_ec_connect_list_grid by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class CellValviLiaListGridBindingImpl extends CellValviLiaListGridBinding {
  public CellValviLiaListGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById returns null for an id that is absent from the inflated view, and that null is
    // then stored in the matching final field.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.root_container),
        (android.widget.ImageView) root.findViewById(R.id.item_image),
        (android.widget.ImageView) root.findViewById(R.id.skeleton_image),
        (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) root.findViewById(R.id.favorite),
        (android.widget.TextView) root.findViewById(R.id.item_sub_name),
        (android.widget.TextView) root.findViewById(R.id.item_name),
        (android.widget.LinearLayout) root.findViewById(R.id.price_container),
        (android.widget.TextView) root.findViewById(R.id.item_price),
        (android.widget.TextView) root.findViewById(R.id.tax_label),
        (android.widget.TextView) root.findViewById(R.id.new_icon),
        (android.widget.TextView) root.findViewById(R.id.sale_icon),
        (android.widget.TextView) root.findViewById(R.id.item_stock));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell item) {
    this.mItem = item;
    // A null item is stored, but the views are left untouched, so they keep the previous cell's
    // texts and click listener.
    if (item == null) {
      return;
    }
    // The layout's expressions: the product's texts, and a tap on the cell opens it.
    itemSubName.setText(item.getBrandName());
    itemName.setText(item.getName());
    itemPrice.setText(item.getPrice());
    taxLabel.setText(item.getTaxText());
    // The lambda captures this item, so a reused cell keeps calling it until the next non-null
    // setItem replaces the listener.
    getRoot().setOnClickListener(v -> item.onClick());
  }

  @Override
  public void setImageLabelsMargin(@Nullable java.lang.Integer imageLabelsMargin) {
    // Stored only; nothing in this class reads the value or requests a rebind.
    this.mImageLabelsMargin = imageLabelsMargin;
  }

  @Override
  public void setLabelsSideMargin(@Nullable java.lang.Integer labelsSideMargin) {
    this.mLabelsSideMargin = labelsSideMargin;
  }

  @Override
  public void setSubTitleAndTitleMargin(@Nullable java.lang.Integer subTitleAndTitleMargin) {
    this.mSubTitleAndTitleMargin = subTitleAndTitleMargin;
  }

  @Override
  public void setTitleAndPriceMargin(@Nullable java.lang.Integer titleAndPriceMargin) {
    this.mTitleAndPriceMargin = titleAndPriceMargin;
  }

  @Override
  public void setPriceAndStockMargin(@Nullable java.lang.Integer priceAndStockMargin) {
    this.mPriceAndStockMargin = priceAndStockMargin;
  }

  @Override
  public void setLabelsBottomMargin(@Nullable java.lang.Integer labelsBottomMargin) {
    this.mLabelsBottomMargin = labelsBottomMargin;
  }

  @Override
  public void setPriceItemsGap(@Nullable java.lang.Integer priceItemsGap) {
    this.mPriceItemsGap = priceItemsGap;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so a generic setVariable call never reaches setItem or the
    // spacing setters; callers must use the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
