/*
 * Builds the app's identity (id, installer, display name, version) once per shared platform object
 * and caches it there, then copies the cached record into this collector's own AppInfo. The
 * configured app name and version, when non-null, replace the copied values, so the overrides
 * touch only this collector's copy and never the shared cache. loadAppInfo is the single entry
 * point and must run before sAppInfo is read.
 */
package app.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.measurement.PlatformInfo;

import com.google.android.gms.common.util.VisibleForTesting;

/**
 * Collects the application's name, version, id and installer.
 */
@VisibleForTesting
public final class AppInfoCollector extends BaseCollector {
    /**
     * Per-collector copy that loadAppInfo fills; it stays empty until that method runs.
     */
    public final AppInfo sAppInfo = new AppInfo();

    public AppInfoCollector(AppContext appContext) {
        super(appContext);
    }

    /**
     * Loads the application info from the package manager, then applies the configured name
     * and version where present.
     */
    @Override
    public final void loadAppInfo() {
        PlatformInfo platform = getPlatform();
        // Checked again inside the lock so that concurrent callers build the shared record only
        // once; the first caller to enter stores it and the rest reuse it.
        if (platform.appInfo == null) {
            synchronized (platform) {
                if (platform.appInfo == null) {
                    AppInfo baseAppInfo = new AppInfo();
                    PackageManager packageManager = platform.context.getPackageManager();
                    String packageName = platform.context.getPackageName();
                    baseAppInfo.appId = packageName;
                    baseAppInfo.appInstallerId = packageManager.getInstallerPackageName(packageName);
                    // Stays null if the package lookup throws or returns no info.
                    String versionName = null;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(platform.context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            if (!TextUtils.isEmpty(applicationLabel)) {
                                // The package name doubles as the app name, so it remains the name
                                // when the label is empty or the lookup throws.
                                packageName = applicationLabel.toString();
                            }
                            versionName = packageInfo.versionName;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // The package name stays the app name and no version is set.
                    }
                    baseAppInfo.appName = packageName;
                    baseAppInfo.appVersion = versionName;
                    platform.appInfo = baseAppInfo;
                }
            }
        }
        // Copies the shared record before any override, so platform.appInfo keeps the
        // package-derived values.
        platform.appInfo.copyTo(sAppInfo);

        AppContext appContext = (AppContext) owner;
        AppConfig config = appContext.config;
        // The config is checked and initialized before each field it supplies is read; a null
        // field keeps the package-derived value.
        AppContext.checkInitialized(config);
        config.ensureInitialized();
        if (config.appName != null) {
            sAppInfo.appName = config.appName;
        }
        config.ensureInitialized();
        if (config.appVersion != null) {
            sAppInfo.appVersion = config.appVersion;
        }
    }
}
