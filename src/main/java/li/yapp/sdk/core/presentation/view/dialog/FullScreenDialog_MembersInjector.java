/*
 * Sets FullScreenDialog's applicationDesignSettingsUseCase field from a Provider. injectMembers
 * asks the provider for a use case and passes it to the static setter, which can also be called
 * directly to inject an instance the caller already holds.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import dagger.MembersInjector;

public final class FullScreenDialog_MembersInjector implements MembersInjector<FullScreenDialog> {
    public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

    public FullScreenDialog_MembersInjector(Provider<GetApplicationDesignSettingsUseCase> provider) {
        this.applicationDesignSettingsUseCaseProvider = provider;
    }

    public static MembersInjector<FullScreenDialog> create(Provider<GetApplicationDesignSettingsUseCase> provider) {
        return new FullScreenDialog_MembersInjector(provider);
    }

    public void injectMembers(FullScreenDialog fullScreenDialog) {
        // The provider is asked on each call, so injecting two dialogs may give them different use
        // case instances, depending on the provider's scope.
        injectApplicationDesignSettingsUseCase(fullScreenDialog, this.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * Writes the field directly, so the target field must be reachable from this package.
     */
    public static void injectApplicationDesignSettingsUseCase(FullScreenDialog fullScreenDialog, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
        fullScreenDialog.applicationDesignSettingsUseCase = getApplicationDesignSettingsUseCase;
    }
}
