package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of content_product_detail_toolbar by id; the view model's click handlers are set with it.
 */
public class ContentProductDetailToolbarBindingImpl extends ContentProductDetailToolbarBinding {
  public ContentProductDetailToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are looked up once. A missing id gives a null field, and a wrong view type fails its
    // cast here.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) root.findViewById(R.id.custom_toolbar),
        (android.widget.ImageView) root.findViewById(R.id.toolbar_action_button),
        (android.widget.ImageView) root.findViewById(R.id.toolbar_info_button));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel viewModel) {
    // A null view model removes both listeners, so the buttons stop reacting once it is cleared.
    this.mViewModel = viewModel;
    // The layout's click bindings: the action button opens the share menu, the info button the product's info.
    toolbarActionButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onClickShare());
    // Each lambda captures the view model passed to this call. A later call replaces both
    // listeners together.
    toolbarInfoButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onClickInfo());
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
    // False for every id, so only setViewModel sets the view model.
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
