// Stand-in for Google Play services on the device (a shadow listed in robolectric.properties).
package li.yapp.camera;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services on the device (play-services-base 18.5.0): the host has no Play services
 * app, so GoogleApiAvailability reports it present, and the module installer answers that the modules asked for
 * are installed (the app carries ML Kit's barcode module itself; see ShadowBarcodeModule).
 */
@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class ShadowPlayServices {

    /**
     * Always SUCCESS here, while the real check reports the device's actual Play services state.
     */
    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** ModuleInstall.getClient: the device's module installer. */
    @Implements(value = ModuleInstall.class, isInAndroidSdk = false)
    public static class ShadowModuleInstall {
        @Implementation
        public static ModuleInstallClient getClient(Activity activity) {
            return new Installer();
        }
    }

    /** The installer: the app's modules are there already; other requests are not part of the stand-in. */
    static final class Installer implements ModuleInstallClient {
        @Override
        public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
            // Answers at once that the modules are installed and downloads nothing, unlike the
            // real installer.
            return Tasks.forResult(new ModuleInstallResponse(0, true));
        }

        @Override
        public Task<Boolean> unregisterListener(InstallStatusListener listener) {
            return Tasks.forResult(false);
        }

        /**
         * These throw here, where the real client answers.
         */
        @Override public Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... apis) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> deferredInstall(OptionalModuleApi... apis) { throw new UnsupportedOperationException(); }
        @Override public Task<ModuleInstallIntentResponse> getInstallModulesIntent(OptionalModuleApi... apis) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> releaseModules(OptionalModuleApi... apis) { throw new UnsupportedOperationException(); }
        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw new UnsupportedOperationException(); }
    }
}
