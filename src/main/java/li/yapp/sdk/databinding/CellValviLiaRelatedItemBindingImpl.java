package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of cell_ec_connect_related_item by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class CellValviLiaRelatedItemBindingImpl extends CellValviLiaRelatedItemBinding {
  public CellValviLiaRelatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are looked up once. A missing id gives a null field, and a wrong view type fails its
    // cast here.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) root.findViewById(R.id.item_image),
        (android.widget.TextView) root.findViewById(R.id.item_name),
        (android.widget.TextView) root.findViewById(R.id.price),
        (android.widget.TextView) root.findViewById(R.id.tax));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo item) {
    // Only stores the item. The image, name, price and tax views are filled by whoever holds this
    // binding.
    this.mItem = item;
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
    // False for every id, so only setItem sets the item.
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
