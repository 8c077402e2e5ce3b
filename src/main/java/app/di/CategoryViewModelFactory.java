/*
 * Supplies YLValviLiaCategoryViewModel instances, passing each caller's callback straight to the
 * view model's constructor with no other dependencies.
 */
package app.di;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel;

public final class CategoryViewModelFactory implements YLValviLiaCategoryViewModel.Factory {
  @Override
  public final YLValviLiaCategoryViewModel create(YLValviLiaCategoryViewModel.Callback callback) {
    return new YLValviLiaCategoryViewModel(callback);
  }
}
