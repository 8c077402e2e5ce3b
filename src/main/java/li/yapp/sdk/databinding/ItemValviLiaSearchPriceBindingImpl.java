/*
 * Supplies the concrete price-row binding. The constructor resolves title, min_price and max_price
 * once, tags the root so bind can find this object later, and requests a rebind. The setters only
 * store the price item and price info, and neither notifies observers. setVariable rejects every
 * id, so values must go through the typed setters.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of item_ec_connect_search_price by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class ItemValviLiaSearchPriceBindingImpl extends ItemValviLiaSearchPriceBinding {
  public ItemValviLiaSearchPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(R.id.title),
        (android.widget.EditText) root.findViewById(R.id.min_price),
        (android.widget.EditText) root.findViewById(R.id.max_price));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPriceItem(@Nullable li.yapp.sdk.features.valvilia.presentation.view.item.SearchPriceItem priceItem) {
    this.mPriceItem = priceItem;
  }

  @Override
  public void setPriceInfo(@Nullable li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo priceInfo) {
    this.mPriceInfo = priceInfo;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so this binding reports no queued work whatever invalidateAll has requested.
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
