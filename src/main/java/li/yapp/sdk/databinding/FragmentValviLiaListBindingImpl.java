/*
 * Binds the product list layout. The constructor finds the views and tags the root. setViewModel
 * attaches the click listeners and the refresh listener, and, when a lifecycle owner is already
 * set, observers for the count and the free word. Order matters: setLifecycleOwner has to come
 * before setViewModel, because nothing here starts the observers later. setAppearance only stores
 * the appearance.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of fragment_ec_connect_list by id. The layout's expressions are applied when the view
 * model is set.
 */
public class FragmentValviLiaListBindingImpl extends FragmentValviLiaListBinding {
  public FragmentValviLiaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) root.findViewById(R.id.container),
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.refresh_layout),
        (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.list),
        (android.widget.LinearLayout) root.findViewById(R.id.header_container),
        (android.view.View) root.findViewById(R.id.header_background),
        (android.widget.ImageView) root.findViewById(R.id.header_image),
        (android.widget.ImageView) root.findViewById(R.id.cart_button),
        (android.widget.ImageView) root.findViewById(R.id.filter_button),
        (android.widget.EditText) root.findViewById(R.id.free_word_edit),
        (android.widget.LinearLayout) root.findViewById(R.id.item_list_header),
        (android.widget.TextView) root.findViewById(R.id.count_header),
        (android.widget.ImageView) root.findViewById(R.id.upwards_arrow),
        (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.loading_screen));
    // Tagging the root lets DataBindingUtil.getBinding, and so bind, find this binding later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel viewModel) {
    this.mViewModel = viewModel;
    // With null, only the stored reference changes; earlier listeners and observers stay in place.
    if (viewModel == null) {
      return;
    }
    // The layout's expressions: the header buttons call the view model, the count and the free word follow its data.
    cartButton.setOnClickListener(v -> viewModel.onClickCart());
    filterButton.setOnClickListener(v -> viewModel.onClickFilter());
    upwardsArrow.setOnClickListener(v -> viewModel.onClickUpwardArrow());
    // The listener object comes from the view model, so the refresh behaviour is defined there.
    refreshLayout.setOnRefreshListener(viewModel.getRefreshListener());
    // Without an owner at this point, this binding never updates the count header or the free word
    // field.
    if (getLifecycleOwner() != null) {
      // Each new count replaces the header text. Each free word value replaces the field's text,
      // and setText puts the cursor back at the start.
      viewModel.getTotalCountView().observe(getLifecycleOwner(), countHeader::setText);
      viewModel.getFreeWord().observe(getLifecycleOwner(), freeWordEdit::setText);
    }
  }

  @Override
  public void setAppearance(@Nullable li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance appearance) {
    // No view is updated from the appearance here; it is only kept for getAppearance.
    this.mAppearance = appearance;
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
    // Always false; variables can only go through the typed setters.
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
