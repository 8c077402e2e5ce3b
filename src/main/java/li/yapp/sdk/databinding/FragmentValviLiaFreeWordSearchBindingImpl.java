/*
 * Connects the free word search layout to its view model by hand. The constructor finds the field
 * and the history list by id and tags the root, and setViewModel wires the two-way search text and
 * the keyboard action. The view model's text reaches the field through a LiveData observer, which
 * needs both a view model and a lifecycle owner. For that reason setViewModel and
 * setLifecycleOwner each try to start it, and whichever is called second succeeds. The binding
 * framework hooks do nothing.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Finds the views of fragment_ec_connect_free_word_search by id. The layout's expressions are applied when the view
 * model is set.
 */
public class FragmentValviLiaFreeWordSearchBindingImpl extends FragmentValviLiaFreeWordSearchBinding {
  public FragmentValviLiaFreeWordSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (android.widget.EditText) root.findViewById(R.id.search_text),
        (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.history_list));
    // Tagging the root lets DataBindingUtil.getBinding, and so bind, find this binding from the
    // view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setAppearance(@Nullable li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance appearance) {
    this.mAppearance = appearance;
  }

  @Override
  public void setViewModel(@Nullable li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    // A null view model only clears the stored reference; any listeners set earlier stay on the
    // views.
    if (viewModel == null) {
      return;
    }
    // The layout's expressions: the search text is bound both ways and the keyboard's search key searches.
    searchText.setText(viewModel.getSearchText().getValue());
    searchText.addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
        // Writing only when the text differs stops a loop: the observer sets the field, which
        // fires this watcher, which would set the LiveData again. For example, the view model
        // posts "shoes", the field becomes "shoes", the watcher sees equal strings and does
        // nothing.
        if (!s.toString().equals(viewModel.getSearchText().getValue())) {
          viewModel.getSearchText().setValue(s.toString());
        }
      }
    });
    // The view model's return value decides whether the editor action counts as handled.
    searchText.setOnEditorActionListener((v, actionId, event) -> viewModel.onEditorAction(actionId));
    observeSearchText();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Runs after super, so getLifecycleOwner already returns the new owner.
    observeSearchText();
  }

  /** The view model's search text shown in the field, once both the view model and the lifecycle owner are set. */
  private void observeSearchText() {
    // Does nothing until both the view model and the owner are present; a null value from the
    // LiveData leaves the field as it is.
    if (mViewModel != null && getLifecycleOwner() != null) {
      mViewModel.getSearchText().observe(getLifecycleOwner(), text -> {
        if (text != null && !text.equals(searchText.getText().toString())) {
          searchText.setText(text);
        }
      });
    }
  }

  @Override
  public void invalidateAll() {
    // Only schedules a rebind; executeBindings is empty, so everything visible comes from the
    // listeners set in setViewModel.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so variables can only be set through the typed setters.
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
