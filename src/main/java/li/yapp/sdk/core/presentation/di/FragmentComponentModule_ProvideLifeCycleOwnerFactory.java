/*
 * Supplies a LifecycleOwner for a Fragment to Dagger: get() reads the current Fragment from
 * fragmentProvider and passes it to the static provideLifeCycleOwner, which asks the
 * FragmentComponentModule singleton for the owner. The provider is asked again on every get()
 * call, so nothing is cached here.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

public final class FragmentComponentModule_ProvideLifeCycleOwnerFactory implements Factory<LifecycleOwner> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentComponentModule_ProvideLifeCycleOwnerFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LifecycleOwner get() {
        return provideLifeCycleOwner(fragmentProvider.get());
    }

    public static FragmentComponentModule_ProvideLifeCycleOwnerFactory create(
            Provider<Fragment> fragmentProvider) {
        return new FragmentComponentModule_ProvideLifeCycleOwnerFactory(fragmentProvider);
    }

    public static LifecycleOwner provideLifeCycleOwner(Fragment fragment) {
        LifecycleOwner lifecycleOwner = FragmentComponentModule.INSTANCE.provideLifeCycleOwner(fragment);
        // Throws if the module returned null, so get() never hands out a null owner.
        Preconditions.checkNotNullFromProvides(lifecycleOwner);
        return lifecycleOwner;
    }
}
