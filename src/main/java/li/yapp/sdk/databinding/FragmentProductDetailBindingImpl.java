/*
 * Implements the product detail binding for a layout with no expressions. The constructor resolves
 * each view by id, binds the nested toolbar and registers itself on the root, and the update hooks
 * do nothing.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of fragment_product_detail by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding {
  public FragmentProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each lookup is a plain findViewById on the root, so an id that is not in the layout yields
    // null in the matching field.
    super(bindingComponent, root, 0,
        (com.jfeinstein.jazzyviewpager.JazzyViewPager) root.findViewById(R.id.view_pager),
        li.yapp.sdk.databinding.ContentProductDetailToolbarBinding.bind(root.findViewById(R.id.toolbar)),
        (android.widget.FrameLayout) root.findViewById(R.id.info),
        (android.view.View) root.findViewById(R.id.info_background),
        (android.widget.LinearLayout) root.findViewById(R.id.info_inner),
        (android.widget.TextView) root.findViewById(R.id.info_title),
        (android.widget.TextView) root.findViewById(R.id.info_summary),
        (android.widget.TableLayout) root.findViewById(R.id.info_table),
        (android.view.View) root.findViewById(R.id.modal_view),
        (android.widget.ImageView) root.findViewById(R.id.upwardsarrow),
        (android.widget.ImageView) root.findViewById(R.id.downwardsarrow));
    // Tags the root with this binding, which is what lets bind find and reuse it through
    // DataBindingUtil.getBinding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel viewModel) {
    this.mViewModel = viewModel;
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
    // Returns false for every variable id, so the view model can only be set through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count passed up is 0, so there
    // is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
