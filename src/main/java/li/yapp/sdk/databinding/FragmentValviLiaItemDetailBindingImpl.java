/*
 * Binds the product detail layout. The constructor looks up all ten views by id and tags the root.
 * setViewModel gives the buy button container a click handler that passes the add cart web view to
 * the view model. The other framework hooks are empty because executeBindings evaluates no
 * expressions.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of fragment_ec_connect_item_detail by id. The layout's click expression is applied when the
 * view model is set.
 */
public class FragmentValviLiaItemDetailBindingImpl extends FragmentValviLiaItemDetailBinding {
  public FragmentValviLiaItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) root.findViewById(R.id.container),
        (android.widget.ScrollView) root.findViewById(R.id.scroll_view),
        (android.widget.LinearLayout) root.findViewById(R.id.header_container),
        (android.widget.TextView) root.findViewById(R.id.header_text),
        (android.widget.LinearLayout) root.findViewById(R.id.detail_container),
        (android.widget.FrameLayout) root.findViewById(R.id.buy_button_container),
        (android.widget.ImageView) root.findViewById(R.id.buy_button_background),
        (android.widget.TextView) root.findViewById(R.id.buy_button),
        (android.widget.ProgressBar) root.findViewById(R.id.progress_bar),
        (android.widget.FrameLayout) root.findViewById(R.id.loading_screen));
    // Tagging the root lets DataBindingUtil.getBinding, and so bind, find this binding later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel viewModel) {
    // Passing null removes the click handler, so the button does nothing without a view model. The
    // web view is looked up from the root at click time, not in the constructor, so it is not one
    // of the stored fields.
    this.mViewModel = viewModel;
    // The layout's click expression: the buy button adds the chosen item to the cart through the hidden web view.
    buyButtonContainer.setOnClickListener(viewModel == null ? null
        : v -> viewModel.addCart((android.webkit.WebView) getRoot().findViewById(R.id.add_cart_web_view)));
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
    // Always false, so the view model has to be set with setViewModel.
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
