package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of item_ec_connect_search_drill_down by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class ItemValviLiaSearchDrillDownBindingImpl extends ItemValviLiaSearchDrillDownBinding {
  public ItemValviLiaSearchDrillDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(R.id.title),
        (android.widget.TextView) root.findViewById(R.id.value));
    // Puts this binding on the root so that bind() returns it later instead of building another
    // one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable li.yapp.sdk.features.valvilia.presentation.view.item.SearchDrillDownItem item) {
    this.mItem = item;
    // A null item only clears the stored variable. The views keep the last item's text, and the
    // click listener still calls that item.
    if (item == null) {
      return;
    }
    // The layout's expressions: the row's title and current choice, and a tap opens its chooser.
    title.setText(item.getDrillDownInfo().getTitle());
    value.setText(item.getDrillDownInfo().getValue());
    // The listener captures this item, so each non-null setItem replaces it with one for the new
    // item.
    getRoot().setOnClickListener(v -> item.onDrillDownItemClick());
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: the views are set directly in setItem, not through executeBindings.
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
