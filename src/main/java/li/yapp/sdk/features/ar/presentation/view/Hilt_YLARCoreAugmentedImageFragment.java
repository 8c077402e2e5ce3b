/*
 * Sets up injection for the augmented image fragment when it attaches. Either onAttach overload
 * first wraps the host context in a component context, then inject takes the component from
 * generatedComponent and fills the fragment once. getContext and onGetLayoutInflater hand out that
 * wrapper, so views and lookups reach the same component.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class Hilt_YLARCoreAugmentedImageFragment extends YLARCoreBaseFragment {
  public android.content.ContextWrapper componentContext;

  public boolean injected;

  public boolean hasComponentContext;

  @Override
  public Context getContext() {
    // Returns null only when the fragment is detached and hasComponentContext is false; once the
    // flag is set, the cached wrapper keeps being returned after detach.
    if (super.getContext() == null && !hasComponentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentContext;
    // On the first attach componentContext is null and the check passes; a later attach to a
    // different activity fails because the cached wrapper still resolves to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the library flag disables the getContext fix, which decides whether
      // getContext may return the wrapper after detach.
      hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The injected flag limits injection to once, since the AndroidX onAttach(Context) also calls
    // onAttach(Activity) and both paths reach inject.
    if (!injected) {
      injected = true;
      YLARCoreAugmentedImageFragment_GeneratedInjector injector =
          (YLARCoreAugmentedImageFragment_GeneratedInjector) generatedComponent();
      injector.injectYLARCoreAugmentedImageFragment(
          (YLARCoreAugmentedImageFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated for this fragment reach its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
