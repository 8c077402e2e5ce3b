package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of item_ec_connect_search_sale by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class ItemValviLiaSearchSaleBindingImpl extends ItemValviLiaSearchSaleBinding {
  public ItemValviLiaSearchSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(R.id.title),
        (com.google.android.flexbox.FlexboxLayout) root.findViewById(R.id.sale_container));
    // Stores this binding on the root for reuse by bind().
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo info) {
    // Stored only. The container and title are left to the code that reads it.
    this.mInfo = info;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending, since setInfo schedules nothing.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
