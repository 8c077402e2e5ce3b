/*
 * Static setters that each write one dependency straight into a BaseApplication field. The class
 * holds no state, so the order of calls and the values passed are left entirely to the caller.
 * Because the fields are assigned directly, they must stay visible to this package.
 */
package li.yapp.sdk;

import androidx.hilt.work.HiltWorkerFactory;

import coil.ImageLoader;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.di.ApplicationCoroutineScope;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.support.NewRelicSupport;

/**
 * Sets the application's @Inject fields, one static method per field; the singleton component
 * calls them from injectYappliApplication.
 */
public final class BaseApplication_MembersInjector {
    /**
     * Not instantiable; the class is used only through its static methods.
     */
    private BaseApplication_MembersInjector() {
    }

    public static void injectBoomerangAppSettings(BaseApplication instance, YLBoomerangAppSettings boomerangAppSettings) {
        // Plain field assignment with no null check: whatever the component passes, including
        // null, is stored.
        instance.boomerangAppSettings = boomerangAppSettings;
    }

    public static void injectFirebaseCloudMessagingUseCase(BaseApplication instance, FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase) {
        instance.firebaseCloudMessagingUseCase = firebaseCloudMessagingUseCase;
    }

    /**
     * The qualifier names which CoroutineScope binding the component passes here, as opposed to
     * any other CoroutineScope in the graph.
     */
    @ApplicationCoroutineScope
    public static void injectApplicationCoroutineScope(BaseApplication instance, CoroutineScope applicationCoroutineScope) {
        instance.applicationCoroutineScope = applicationCoroutineScope;
    }

    public static void injectReviewDialogManager(BaseApplication instance, ReviewDialogManager reviewDialogManager) {
        instance.reviewDialogManager = reviewDialogManager;
    }

    public static void injectImageLoader(BaseApplication instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectWorkerFactory(BaseApplication instance, HiltWorkerFactory workerFactory) {
        // HiltWorkerFactory is the factory that creates @HiltWorker workers with their injected
        // dependencies.
        instance.workerFactory = workerFactory;
    }

    public static void injectActivationManager(BaseApplication instance, ActivationManager activationManager) {
        instance.activationManager = activationManager;
    }

    public static void injectApplicationDesignSettingsRepository(BaseApplication instance, ApplicationDesignSettingsRepository applicationDesignSettingsRepository) {
        instance.applicationDesignSettingsRepository = applicationDesignSettingsRepository;
    }

    public static void injectApplicationDesignSettingsUseCase(BaseApplication instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
        instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
    }

    public static void injectAnywhereActivityResultLauncher(BaseApplication instance, AnywhereActivityResultLauncher anywhereActivityResultLauncher) {
        // Each of these methods overwrites its field on every call; nothing guards against
        // injecting the same instance twice.
        instance.anywhereActivityResultLauncher = anywhereActivityResultLauncher;
    }

    public static void injectNewRelicSupport(BaseApplication instance, NewRelicSupport newRelicSupport) {
        instance.newRelicSupport = newRelicSupport;
    }
}
