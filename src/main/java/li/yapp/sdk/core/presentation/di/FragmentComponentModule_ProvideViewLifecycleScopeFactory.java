/*
 * Supplies a LifecycleCoroutineScope bound to the Fragment's view lifecycle. get() reads the
 * Fragment from its provider and hands it to the static provideViewLifecycleScope, which asks
 * FragmentComponentModule.INSTANCE for the scope. The static method can also be called directly
 * with a Fragment, skipping the provider, and applies the same null check.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;

import androidx.lifecycle.LifecycleCoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

public final class FragmentComponentModule_ProvideViewLifecycleScopeFactory implements Factory<LifecycleCoroutineScope> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentComponentModule_ProvideViewLifecycleScopeFactory(
            Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LifecycleCoroutineScope get() {
        return provideViewLifecycleScope(fragmentProvider.get());
    }

    public static FragmentComponentModule_ProvideViewLifecycleScopeFactory create(
            Provider<Fragment> fragmentProvider) {
        return new FragmentComponentModule_ProvideViewLifecycleScopeFactory(fragmentProvider);
    }

    public static LifecycleCoroutineScope provideViewLifecycleScope(Fragment fragment) {
        // The module's answer is checked for null before it is returned, so callers never receive
        // a missing scope.
        LifecycleCoroutineScope lifecycleScope = FragmentComponentModule.INSTANCE.provideViewLifecycleScope(fragment);
        Preconditions.checkNotNullFromProvides(lifecycleScope);
        return lifecycleScope;
    }
}
