/*
 * Shows a Compose healthcare screen whose state comes from HealthCareViewModel, which Hilt builds
 * through an assisted factory using a tab bar id read from the fragment arguments. The fragment
 * passes itself to HealthCare.UI as the HealthCareInterface, so the UI's callbacks come back here.
 * Error retries and every resume call reloadData. Incentive links go through the injected Router
 * and are then logged to analytics.
 */
package li.yapp.sdk.features.healthcare.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel
import li.yapp.sdk.support.HealthCare

@AndroidEntryPoint
internal class HealthConnectFragment : Hilt_HealthConnectFragment(), HealthCareInterface {

    companion object {
        const val TAB_BAR_ID = "id"
    }

    @Inject
    lateinit var router: Router

    /**
     * The TAB_BAR_ID argument wins when present. If neither source gives a value, requireNotNull
     * throws on first access. Being lazy, this runs only once arguments are available.
     */
    private val tabBarId: String by lazy {
        // Opened by YLRouter from a link (.../tab/healthcare/<id>), the id is the link's last path segment.
        requireNotNull(arguments?.getString(TAB_BAR_ID) ?: arguments?.getString(YLRouter.BUNDLE_REQUEST_URL)?.let { Uri.parse(it).lastPathSegment })
    }

    /**
     * Passes tabBarId to the assisted factory at creation, so the first access to viewModel also
     * resolves the id and fails there if it is missing.
     */
    private val viewModel: HealthCareViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<HealthCareViewModel.Factory> { factory ->
                factory.create(tabBarId)
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                YappliTheme {
                    // collectAsState recomposes the UI on each new healthCareState emission.
                    HealthCare.UI(viewModel.healthCareState.collectAsState().value, this@HealthConnectFragment)
                }
            }
        }
    }

    override fun onErrorActionClick() {
        viewModel.reloadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, so data is fetched again whenever the
        // screen returns to the foreground.
        viewModel.reloadData()
    }

    override fun incentiveAction(link: HealthData.Incentive.Link, label: String) {
        val uri = Uri.parse(link.href)
        // Navigation happens before the analytics event; link.type is passed through unchanged.
        router.redirect(
            requireActivity(),
            uri,
            link.type,
        )
        AnalyticsManager.sendEventForHealthcareReward(requireContext(), label)
    }

    override fun targetStepViewClicked() {
        viewModel.targetStepViewClicked()
    }
}
