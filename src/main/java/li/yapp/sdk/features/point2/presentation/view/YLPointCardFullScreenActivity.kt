/*
 * Hosts one fragment, chosen for a URL given in the intent, inside a FrameLayout built in code. On
 * first creation, it asks YLRouter for a fragment class and arguments for that URL. When the
 * router gives none, it uses YLPointCardFragment. It then adds the URL and a JSON link to the
 * arguments. Brightness is switched in onResume and switched back in onPause, so each switch is
 * undone before the activity leaves the foreground.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.YLBrightness
import li.yapp.sdk.model.gson.YLLink

/**
 * Shows a point card link full screen, with the screen's brightness raised while it is open.
 */
@AndroidEntryPoint
class YLPointCardFullScreenActivity : Hilt_YLPointCardFullScreenActivity() {

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Callers start the activity with this intent, and onCreate reads the URL back under the
         * same key.
         */
        fun buildIntent(context: Context, url: String): Intent =
            Intent(context, YLPointCardFullScreenActivity::class.java).putExtra(EXTRA_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets R.id.content_fragment so the fragment transaction below can target it
        // by id.
        val container = FrameLayout(this).apply { id = R.id.content_fragment }
        setContentView(container)
        // After recreation, the fragment manager restores the earlier fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(EXTRA_URL).orEmpty()
            // A null result from the router becomes two nulls, which leads to the default card
            // fragment with a fresh Bundle.
            val (klass, argument) = YLRouter.getFragmentClassWithArgument(this, url) ?: (null to null)
            // The routed class is built through its no-argument constructor.
            val fragment: Fragment = klass?.newInstance() ?: YLPointCardFragment()
            fragment.arguments = (argument ?: Bundle()).apply {
                putString(YLRouter.BUNDLE_REQUEST_URL, url)
                putString(YLBaseFragment.BUNDLE_KEY_LINK, YLGsonUtil.gson().toJson(YLLink(href = url)))
            }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        YLBrightness.switchBrightness(this, 1)
    }

    override fun onPause() {
        YLBrightness.switchBrightness(this, 0)
        super.onPause()
    }
}
