package app.form.view

import app.analytics.n
import f.j_2
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import pc.h_2

internal class UpdateLocationLambda(private val fragment: Form2InputPageFragment) {
  suspend operator fun invoke(locationState: h_2): Any? {
    // The launch is paired with awaiting the result below, so invoke suspends until the resolution
    // returns.
    fragment.locationSettingResolutionLauncher.launch(j_2(locationState.y.A.intentSender, null, 0, 0))
    return fragment.locationSettingResolutionResult.n()
  }
}
