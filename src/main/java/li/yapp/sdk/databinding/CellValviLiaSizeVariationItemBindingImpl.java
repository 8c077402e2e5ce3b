package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of cell_ec_connect_size_variation_item by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class CellValviLiaSizeVariationItemBindingImpl extends CellValviLiaSizeVariationItemBinding {
  public CellValviLiaSizeVariationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are looked up once. A missing id gives a null field, and a wrong view type fails its
    // cast here.
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(R.id.type_text),
        (android.widget.ImageView) root.findViewById(R.id.no_stock_default_image),
        (android.widget.ImageView) root.findViewById(R.id.no_stock_active_image));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell item) {
    this.mItem = item;
    // A null item only clears the field, so a recycled cell keeps the last item's text and tap
    // listener.
    if (item == null) {
      return;
    }
    // The layout's expressions: the size's name, and a tap chooses it.
    typeText.setText(item.getText());
    // The listener captures this item, so a tap reaches the latest non-null item. The two no-stock
    // images are not set here.
    getRoot().setOnClickListener(v -> item.onClick());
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
