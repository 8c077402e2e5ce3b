/*
 * Hosts the more screen as Compose content driven by a Hilt-injected view model, and logs a screen
 * view to analytics whenever the fragment resumes.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.composable.MoreScreen
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel

@AndroidEntryPoint
class YLMoreFragment : Hilt_YLMoreFragment() {
  /**
   * viewModels() scopes the view model to this fragment, so it outlives view recreation on
   * configuration changes.
   */
  private val viewModel: YLMoreViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView {
    return ComposeView(requireContext()).apply {
      setContent {
        MoreScreen(viewModel)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Sending from onResume counts every return to this screen, not just its first creation.
    AnalyticsManager.sendScreenTrackingForMore(requireActivity(), navigationTitle)
  }
}
