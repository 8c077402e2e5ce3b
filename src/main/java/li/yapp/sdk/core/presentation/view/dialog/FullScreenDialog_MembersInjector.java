package li.yapp.sdk.core.presentation.view.dialog;

import bl.a_2;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import tj.b_2;

/**
 * Injects the design-settings use case field of a FullScreenDialog.
 */
public final class FullScreenDialog_MembersInjector implements b_2<FullScreenDialog> {
    public final a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

    public FullScreenDialog_MembersInjector(a_2<GetApplicationDesignSettingsUseCase> provider) {
        this.applicationDesignSettingsUseCaseProvider = provider;
    }

    public static b_2<FullScreenDialog> create(a_2<GetApplicationDesignSettingsUseCase> provider) {
        return new FullScreenDialog_MembersInjector(provider);
    }

    public void injectMembers(FullScreenDialog fullScreenDialog) {
        // The provider is queried on each injectMembers call rather than once at construction.
        injectApplicationDesignSettingsUseCase(fullScreenDialog, this.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay accessible from this package.
     */
    public static void injectApplicationDesignSettingsUseCase(FullScreenDialog fullScreenDialog, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
        fullScreenDialog.applicationDesignSettingsUseCase = getApplicationDesignSettingsUseCase;
    }
}
