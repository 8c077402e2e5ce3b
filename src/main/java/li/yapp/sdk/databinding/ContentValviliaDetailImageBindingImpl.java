/*
 * Concrete binding for content_valvilia_detail_image: it resolves the six views by id and tags the
 * root. Apart from that it applies nothing, because setViewModel only stores the model, and the
 * layout has no expressions for executeBindings to run.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of content_valvilia_detail_image by id. The variables are kept for the code that reads them; the layout
 * has no binding expressions, so executeBindings has nothing to apply.
 */
public class ContentValviliaDetailImageBindingImpl extends ContentValviliaDetailImageBinding {
  /**
   * Order matters here: super stores the views first, then the root is tagged, then a rebind is
   * requested.
   */
  public ContentValviliaDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.image_pager),
        (li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaImageIndicator) root.findViewById(R.id.image_indicator),
        (android.widget.ImageView) root.findViewById(R.id.left_arrow),
        (android.widget.ImageView) root.findViewById(R.id.right_arrow),
        (android.widget.TextView) root.findViewById(R.id.image_comment),
        (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) root.findViewById(R.id.favorite));
    // Tags root so that DataBindingUtil.getBinding(root) later returns this instance. The static
    // bind method relies on that lookup.
    setRootTag(root);
    // Schedules a rebind. It runs the empty executeBindings, so no view state changes.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel) {
    // Only stores the model. The views are left untouched.
    this.mViewModel = viewModel;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This is always false, because there are never bindings waiting to be applied.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted through this generic path, so callers must use setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, matching the count of 0 passed to super.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
