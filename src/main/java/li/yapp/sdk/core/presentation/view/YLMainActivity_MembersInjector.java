/*
 * Performs field injection for YLMainActivity: it holds one Provider per dependency, and
 * injectMembers asks each provider for a value and writes it into the matching field of the
 * activity through a static inject method. The static methods are public, so a caller that already
 * holds a value can set a single field without building the injector. create() takes the same ten
 * providers in the same order as the constructor, so argument order must match between them. No
 * null checks are made, so whatever a provider returns is stored as is.
 */
package li.yapp.sdk.core.presentation.view;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.notification.presentaion.util.NotificationChannelBuilder;
import li.yapp.sdk.features.notification.presentaion.util.NotificationDialogRequestReceiver;
import li.yapp.sdk.features.notification.presentaion.util.NotificationPermissionChecker;
import li.yapp.sdk.support.YLTangerine;

public final class YLMainActivity_MembersInjector implements MembersInjector<YLMainActivity> {
    /**
     * Providers are read only inside injectMembers, once per call; whether that yields a new or
     * shared object is up to the provider.
     */
    public final Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;

    public final Provider<NotificationPermissionChecker> notificationPermissionCheckerProvider;

    public final Provider<AuthenticationManager> authenticationManagerProvider;

    public final Provider<YLAuthRepository> authRepositoryProvider;

    public final Provider<BillingManager> billingManagerProvider;

    public final Provider<PermissionManager> permissionManagerProvider;

    /**
     * Supplies an ActivationManager that ends up in the activity's activationCodeManager field.
     */
    public final Provider<ActivationManager> activationCodeManagerProvider;

    public final Provider<YLTangerine> tangerineModuleProvider;

    public final Provider<NotificationDialogRequestReceiver> notificationDialogRequestReceiverProvider;

    /**
     * Supplies the Gson instance, the last value requested by injectMembers.
     */
    public final Provider<Gson> gsonProvider;

    /**
     * Only stores the providers, so building the injector does not yet create any dependency.
     */
    public YLMainActivity_MembersInjector(
            Provider<NotificationChannelBuilder> notificationChannelBuilderProvider,
            Provider<NotificationPermissionChecker> notificationPermissionCheckerProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<YLAuthRepository> authRepositoryProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<PermissionManager> permissionManagerProvider,
            Provider<ActivationManager> activationCodeManagerProvider,
            Provider<YLTangerine> tangerineModuleProvider,
            Provider<NotificationDialogRequestReceiver> notificationDialogRequestReceiverProvider,
            Provider<Gson> gsonProvider) {
        this.notificationChannelBuilderProvider = notificationChannelBuilderProvider;
        this.notificationPermissionCheckerProvider = notificationPermissionCheckerProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.activationCodeManagerProvider = activationCodeManagerProvider;
        this.tangerineModuleProvider = tangerineModuleProvider;
        this.notificationDialogRequestReceiverProvider = notificationDialogRequestReceiverProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Returns the injector typed as MembersInjector; parameters pass straight through in
     * declaration order.
     */
    public static MembersInjector<YLMainActivity> create(
            Provider<NotificationChannelBuilder> notificationChannelBuilderProvider,
            Provider<NotificationPermissionChecker> notificationPermissionCheckerProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<YLAuthRepository> authRepositoryProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<PermissionManager> permissionManagerProvider,
            Provider<ActivationManager> activationCodeManagerProvider,
            Provider<YLTangerine> tangerineModuleProvider,
            Provider<NotificationDialogRequestReceiver> notificationDialogRequestReceiverProvider,
            Provider<Gson> gsonProvider) {
        return new YLMainActivity_MembersInjector(notificationChannelBuilderProvider,
                notificationPermissionCheckerProvider, authenticationManagerProvider,
                authRepositoryProvider, billingManagerProvider, permissionManagerProvider,
                activationCodeManagerProvider, tangerineModuleProvider,
                notificationDialogRequestReceiverProvider, gsonProvider);
    }

    @Override
    public void injectMembers(YLMainActivity instance) {
        injectNotificationChannelBuilder(instance, notificationChannelBuilderProvider.get());
        injectNotificationPermissionChecker(instance, notificationPermissionCheckerProvider.get());
        injectAuthenticationManager(instance, authenticationManagerProvider.get());
        injectAuthRepository(instance, authRepositoryProvider.get());
        injectBillingManager(instance, billingManagerProvider.get());
        injectPermissionManager(instance, permissionManagerProvider.get());
        injectActivationCodeManager(instance, activationCodeManagerProvider.get());
        injectTangerineModule(instance, tangerineModuleProvider.get());
        injectNotificationDialogRequestReceiver(instance,
                notificationDialogRequestReceiverProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    /**
     * Writes straight to the field, which must therefore be visible from this package; calling it
     * again replaces the previous value.
     */
    public static void injectNotificationChannelBuilder(YLMainActivity instance,
            NotificationChannelBuilder notificationChannelBuilder) {
        instance.notificationChannelBuilder = notificationChannelBuilder;
    }

    public static void injectNotificationPermissionChecker(YLMainActivity instance,
            NotificationPermissionChecker notificationPermissionChecker) {
        instance.notificationPermissionChecker = notificationPermissionChecker;
    }

    /**
     * Like the other static setters, does no null check: the given AuthenticationManager replaces
     * whatever the field held.
     */
    public static void injectAuthenticationManager(YLMainActivity instance,
            AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    public static void injectAuthRepository(YLMainActivity instance,
            YLAuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    public static void injectBillingManager(YLMainActivity instance,
            BillingManager billingManager) {
        instance.billingManager = billingManager;
    }

    public static void injectPermissionManager(YLMainActivity instance,
            PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectActivationCodeManager(YLMainActivity instance,
            ActivationManager activationCodeManager) {
        // Takes an ActivationManager and stores it under activationCodeManager, matching the
        // provider field's name rather than the type's.
        instance.activationCodeManager = activationCodeManager;
    }

    /**
     * Stores the YLTangerine under the field tangerineModule.
     */
    public static void injectTangerineModule(YLMainActivity instance,
            YLTangerine tangerineModule) {
        instance.tangerineModule = tangerineModule;
    }

    /**
     * Sets notificationDialogRequestReceiver; injectMembers calls it ninth, just before
     * injectGson.
     */
    public static void injectNotificationDialogRequestReceiver(YLMainActivity instance,
            NotificationDialogRequestReceiver notificationDialogRequestReceiver) {
        instance.notificationDialogRequestReceiver = notificationDialogRequestReceiver;
    }

    /**
     * Last setter called by injectMembers, so once gson is set in a pass that did not throw, every
     * earlier field has been written.
     */
    public static void injectGson(YLMainActivity instance, Gson gson) {
        instance.gson = gson;
    }
}
