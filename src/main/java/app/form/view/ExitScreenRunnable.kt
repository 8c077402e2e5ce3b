/*
 * Run against the main activity, it redirects to an exit screen's next-screen URL through a fake
 * entry in the redirect config.
 */
package app.form.view

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class ExitScreenRunnable(private val screen: Form2ViewModel.Screen) : BaseApplication.MainActivityRunnable {
  override fun run(activity: YLMainActivity) {
    // The cast is unchecked, so any screen other than Exit throws ClassCastException when run.
    val exitScreen = screen as Form2ViewModel.Screen.Exit
    YLRedirectConfig.from(activity).fakeEntry(exitScreen.nextScreenUrl).redirect()
  }
}
