/*
 * Shows a review dialog with a bottom-sheet theme, set up from a review trigger type passed
 * through the fragment arguments. newInstance stores the trigger's type, and the view model extras
 * producer reads it back and passes it to the assisted factory. onCreateView inflates the binding.
 * onViewCreated then wires the binding to the view model and the view lifecycle before
 * setupObserver starts the collectors. Those collectors copy the star count and the loading flag
 * into the binding. They also react to state changes: Cancel and Close cancel the dialog, and Sent
 * marks the binding as sent.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel.State
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding

@AndroidEntryPoint
internal class YappliReviewDialogFragment : Hilt_YappliReviewDialogFragment() {

    companion object {
        /**
         * The type is stored as a Serializable under "usedTriggerTypeName", so the extras producer
         * must read that same key.
         */
        fun newInstance(usedTriggerType: ReviewTrigger): YappliReviewDialogFragment = YappliReviewDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("usedTriggerTypeName", usedTriggerType.type)
            }
        }
    }

    /**
     * Null until onCreateView inflates it, so the later accesses use safe calls.
     */
    internal var binding: FragmentYappliReviewDialogBinding? = null
    /**
     * Created lazily on first access in onViewCreated. A missing argument, or one that is not a
     * ReviewTrigger.Type, falls back to ReviewTrigger.Type.NOTHING.
     */
    private val viewModel by viewModels<YappliReviewDialogViewModel>(
        extrasProducer = {
            val usedTriggerTypeName = (arguments?.getSerializable("usedTriggerTypeName") as? ReviewTrigger.Type) ?: ReviewTrigger.Type.NOTHING
            // Hands the trigger type to the assisted view model factory
            defaultViewModelCreationExtras.withCreationCallback<YappliReviewDialogViewModel.ViewModelAssistedFactory> { factory ->
                factory.create(usedTriggerTypeName)
            }
        }
    )

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentYappliReviewDialogBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the view lifecycle owner lets layout expressions observe the view model while
        // the view is alive.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        // Starts unsent; only the Sent state flips this to true.
        binding?.isSent = false

        // Both strings insert the app name into a format resource.
        binding?.titleText?.text = getString(
            R.string.review_title,
            getString(R.string.app_name)
        )
        binding?.thanksDescriptionText?.text = getString(
            R.string.review_thanks_description,
            getString(R.string.app_name)
        )

        setupObserver()
    }

    private fun setupObserver() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed. Each flow
        // gets its own child launch because collect suspends, and sequential collectors would
        // never reach the later flows.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.starCount.collect { value ->
                    binding?.starCount = value
                }
            }
            launch {
                viewModel.state.collect { value ->
                    when {
                        (value == State.Initial || value == State.Sending) -> Unit
                        value == State.Cancel -> dialog?.cancel()
                        value == State.Sent -> { binding?.isSent = true }
                        value == State.Close -> dialog?.cancel()
                        value is State.Error -> Unit
                    }
                }
            }
            launch {
                viewModel.isLoading.collect { value ->
                    binding?.isLoading = value
                }
            }
        }
    }

}
