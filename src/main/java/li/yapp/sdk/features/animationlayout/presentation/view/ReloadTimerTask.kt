/*
 * Steps the given fragment's slideshow to its next page each time a Timer fires.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import java.util.TimerTask

class ReloadTimerTask(
    private val fragment: YLHomeVerticalFragment
) : TimerTask() {

    override fun run() {
        fragment.handler?.post {
            fragment.showNext()
        }
    }
}
