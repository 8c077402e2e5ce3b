/*
 * Produces the Fragment's view LifecycleOwner for Dagger, as opposed to the Fragment's own owner.
 * get() pulls the Fragment from fragmentProvider and passes it to provideViewLifecycleOwner, which
 * forwards to the FragmentComponentModule singleton. Because the provider is read on each call,
 * the owner reflects whatever Fragment the provider returns at that moment.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

public final class FragmentComponentModule_ProvideViewLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentComponentModule_ProvideViewLifecycleOwnerFactory(
            Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LifecycleOwner get() {
        return provideViewLifecycleOwner(fragmentProvider.get());
    }

    public static FragmentComponentModule_ProvideViewLifecycleOwnerFactory create(
            Provider<Fragment> fragmentProvider) {
        return new FragmentComponentModule_ProvideViewLifecycleOwnerFactory(fragmentProvider);
    }

    public static LifecycleOwner provideViewLifecycleOwner(Fragment fragment) {
        // Result is null-checked before return, so a null owner stops injection with an error.
        LifecycleOwner lifecycleOwner = FragmentComponentModule.INSTANCE.provideViewLifecycleOwner(fragment);
        Preconditions.checkNotNullFromProvides(lifecycleOwner);
        return lifecycleOwner;
    }
}
