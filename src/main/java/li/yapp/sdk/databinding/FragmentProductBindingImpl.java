package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of fragment_product by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class FragmentProductBindingImpl extends FragmentProductBinding {
  public FragmentProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are found by id once; an id missing from the layout leaves its field null.
    super(bindingComponent, root, 0,
        (android.widget.ListView) root.findViewById(R.id.list),
        (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.loading_container));
    // Links the root to this binding, so a later bind on the same view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The scheduled rebind runs the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: nothing is ever left to bind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected; this binding takes no variables through setVariable.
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
