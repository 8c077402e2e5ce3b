package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * Base of the view-model component (ViewModelComponentImpl): the maps HiltViewModelFactory reads to
 * create a @HiltViewModel, keyed by the view model's class.
 */
public abstract class ComponentBase implements dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  public abstract Map viewModelProviders();

  public abstract Map assistedFactories();

  /**
   * Unchecked casts of the raw maps. The values must be Provider<ViewModel> here and factory
   * objects in the assisted map, or a ClassCastException comes when they are used.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return viewModelProviders();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return assistedFactories();
  }
}
