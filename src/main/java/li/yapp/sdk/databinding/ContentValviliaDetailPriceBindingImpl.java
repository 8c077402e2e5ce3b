/*
 * Concrete binding for content_valvilia_detail_price. setViewModel subscribes both labels to the
 * view model's LiveData under the binding's lifecycle owner, so the labels update as the data
 * changes. executeBindings therefore has nothing to apply.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of content_valvilia_detail_price by id. The layout's expressions are applied when the view
 * model is set.
 */
public class ContentValviliaDetailPriceBindingImpl extends ContentValviliaDetailPriceBinding {
  public ContentValviliaDetailPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(R.id.price_label),
        (android.widget.TextView) root.findViewById(R.id.tax_label));
    // Tagging the root is what lets the static bind method find this instance again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel) {
    // The model is stored even when no lifecycle owner is set and no observers are added.
    this.mViewModel = viewModel;
    // The layout's expressions: the price and its colour follow the view model.
    if (viewModel != null && getLifecycleOwner() != null) {
      // This runs only when the model is non-null and setLifecycleOwner was called earlier. The
      // observers are tied to that owner's lifecycle.
      viewModel.getItemPrice().observe(getLifecycleOwner(), priceLabel::setText);
      // A single colour value is applied to both labels, so the tax text always matches the price
      // colour.
      viewModel.getPriceColor().observe(getLifecycleOwner(), color -> {
        priceLabel.setTextColor(color);
        taxLabel.setTextColor(color);
      });
    }
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This is always false, because the updates arrive through LiveData rather than through
    // pending bindings.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted through this generic path, so callers must use setViewModel.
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
