/*
 * Renders a Compose screen from a tree of view blueprints, drawing each one with the injected
 * builder registered for its class. The view model is created through a Hilt factory that takes
 * the tab bar id from the arguments. It observes the fragment's lifecycle and holds the injected
 * permission manager from onCreate to onDestroy. While the view is started, network warnings show
 * or dismiss a reload snackbar. When the parent fragment is a FragmentPopupDialog, content heights
 * reported by the view model are passed on to that dialog.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

@AndroidEntryPoint
class AtomFragment : Hilt_AtomFragment() {
    companion object {
        const val ARGS_TAB_BAR_ID = "ARGS_TAB_BAR_ID"

        /**
         * Static accessor for the internal view model; the fixed JVM names set the method names
         * other JVM code links against.
         */
        @JvmStatic
        @JvmName("_access\$getViewModel")
        internal fun accessViewModel(fragment: AtomFragment): AtomViewModel = fragment.viewModel
    }

    private val tabBarId: String by lazy {
        // Fails on first access if the fragment was created without ARGS_TAB_BAR_ID; the view
        // model's factory reads this, so the argument must be set before the fragment is attached.
        // Opened by YLRouter from a link, the page's layout URL comes as BUNDLE_REQUEST_URL.
        requireNotNull(arguments?.getString(ARGS_TAB_BAR_ID) ?: arguments?.getString(YLRouter.BUNDLE_REQUEST_URL))
    }
    /**
     * Created lazily on first access, which reads tabBarId; the creation callback hands that id to
     * the assisted factory.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: AtomViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AtomViewModel.Factory> { factory ->
                factory.create(id = tabBarId)
            }
        }
    )

    /**
     * Snackbar for the current network warning, or null when none is shown; it is cleared in
     * onStop and whenever the warning becomes null.
     */
    private var snackbar: Snackbar? = null

    @Inject
    lateinit var builders: Map<@JvmSuppressWildcards Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>

    @Inject
    lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with removeObserver in onDestroy, so the view model follows this fragment's
        // lifecycle only while the fragment exists.
        lifecycle.addObserver(viewModel)
        // Set here and nulled in onDestroy, so the view model holds the manager only while the
        // fragment lives.
        viewModel.permissionManager = permissionManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(context = requireContext()).apply {
            // Lets composed content draw outside the ComposeView's bounds.
            clipChildren = false
            setContent {
                val progressState = viewModel.viewHierarchy.collectAsState(ProgressViewBlueprint)

                YappliTheme {
                    // Renders the current hierarchy with the builder registered for its blueprint type
                    val viewHierarchy = progressState.value ?: ProgressViewBlueprint
                    // The lookup uses the exact runtime class, so a blueprint with no builder of
                    // its own draws nothing.
                    builders[viewHierarchy::class.java]?.get()?.Content(viewHierarchy, Modifier.fillMaxSize(), viewModel)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
        viewModel.permissionManager = null
    }

    override fun onStop() {
        super.onStop()
        // The collector also stops below STARTED, so a warning is shown again only when the flow
        // emits after the restart.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the collection when the view drops below STARTED and starts it again each
            // time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.networkWarning.collect { errorType ->
                    if (errorType != null) {
                        // With no activity this yields null and nothing is shown; the snackbar's
                        // action asks the view model to reload.
                        snackbar = activity?.makeLoadDataErrorSnackbar(
                            view,
                            errorType
                        ) { viewModel.event(AtomInterface.Event.ReloadContent) }
                        snackbar?.show()
                    } else {
                        snackbar?.dismiss()
                        snackbar = null
                    }
                }
            }
        }

        (parentFragment as? FragmentPopupDialog)?.also { dialog ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null heights are skipped, so the dialog only receives measured values.
                    viewModel.contentsFullHeight.collect { it?.let { height -> dialog.reportContentsFullHeight(height) } }
                }
            }
        }
    }
}
