package li.yapp

import dagger.hilt.android.HiltAndroidApp

/**
 * The manifest's Application. Hilt_YappliApplication builds the app's graph (app/di) on first use
 * and injects this instance before BaseApplication.onCreate runs.
 */
@HiltAndroidApp
class YappliApplication : Hilt_YappliApplication()
