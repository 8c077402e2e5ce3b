/*
 * Gives Dagger a LifecycleCoroutineScope tied to a Fragment. get() fetches the Fragment from its
 * provider and routes it through the static provideLifecycleScope, which delegates to
 * FragmentComponentModule.INSTANCE. create() and the public static method let callers either build
 * the factory or obtain a scope directly from a Fragment they already hold.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;

import androidx.lifecycle.LifecycleCoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

public final class FragmentComponentModule_ProvideLifecycleScopeFactory implements Factory<LifecycleCoroutineScope> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentComponentModule_ProvideLifecycleScopeFactory(
            Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LifecycleCoroutineScope get() {
        return provideLifecycleScope(fragmentProvider.get());
    }

    public static FragmentComponentModule_ProvideLifecycleScopeFactory create(
            Provider<Fragment> fragmentProvider) {
        return new FragmentComponentModule_ProvideLifecycleScopeFactory(fragmentProvider);
    }

    public static LifecycleCoroutineScope provideLifecycleScope(Fragment fragment) {
        LifecycleCoroutineScope lifecycleScope = FragmentComponentModule.INSTANCE.provideLifecycleScope(fragment);
        // A null scope from the module fails here instead of being returned to the caller.
        Preconditions.checkNotNullFromProvides(lifecycleScope);
        return lifecycleScope;
    }
}
