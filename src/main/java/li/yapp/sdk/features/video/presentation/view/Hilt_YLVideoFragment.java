package li.yapp.sdk.features.video.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ck.b_2;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import app.data.wg_2;

import zj.f_2;
import zj.i_2;

/**
 * Base fragment that sets up the component and injection before YLVideoFragment uses its injected
 * fields.
 */
public abstract class Hilt_YLVideoFragment extends YLBaseFragment implements b_2 {
  public volatile f_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Double-checked locking; the volatile field lets the outer read skip the lock once set, and the
   * inner check keeps two threads from each creating a manager.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public i_2 contextWrapper;

  /**
   * When set, getContext() returns the wrapper even while the host context is null.
   */
  public boolean needsContextWrapper;

  @Override
  public Context getContext() {
    // With no host context and no wrapper requested, this returns null like a detached fragment;
    // otherwise the wrapper is returned.
    if (super.getContext() == null && !needsContextWrapper) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  /**
   * Runs once per instance; the wrapper and the needsContextWrapper flag are both fixed from the
   * first host context seen.
   */
  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = new i_2(super.getContext(), this);
      needsContextWrapper = wj.a_2.a(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context must exist before inject(), because injection goes through generatedComponent().
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be reattached to a different activity.
    wg_2.c(contextWrapper == null || f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapping context so views inflated in this fragment see it
    // instead of the bare host context.
    LayoutInflater injectedLayoutInflater = layoutInflater.cloneInContext(new i_2(layoutInflater, this));
    return injectedLayoutInflater;
  }

  /**
   * The injected flag makes inject() run once even though both onAttach overloads call it.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((YLVideoFragment_GeneratedInjector) this.generatedComponent())
          .injectYLVideoFragment((YLVideoFragment) this);
    }
  }
}
