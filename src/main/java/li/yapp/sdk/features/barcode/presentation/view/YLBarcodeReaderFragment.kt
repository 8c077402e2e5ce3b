/*
 * Shows a Compose barcode reader screen and gates its start: once the view exists, it checks
 * Google Play services, installs the ML Kit barcode scanning module if needed, then asks for
 * camera permission. The view model is told the reader is ready only after both checks pass. The
 * lazy properties read the values that newInstance stores in the arguments. A read value is passed
 * to the hosting reader activity, and tapping history swaps in the history fragment, which
 * receives the completion string.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreen
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

@AndroidEntryPoint
internal class YLBarcodeReaderFragment : Hilt_YLBarcodeReaderFragment() {

    companion object {

        fun newInstance(
            barcodeFormats: Int,
            showHistory: Boolean,
            completion: String,
        ): YLBarcodeReaderFragment =
            YLBarcodeReaderFragment().apply {
                // These keys must match the ones the lazy properties below read back.
                arguments = Bundle().apply {
                    putInt("EX_BARCODE_FORMATS", barcodeFormats)
                    putBoolean("EX_HISTORY", showHistory)
                    putString("EX_BARCODE_COMPLETION", completion)
                }
            }
    }

    @Inject lateinit var permissionManager: PermissionManager
    private val viewModel: YLBarcodeReaderViewModel by viewModels()
    private val requiredPermissions = listOf(PermissionManager.Permission.CAMERA)

    /**
     * Bundle.getInt returns 0 for a missing key, so the 256 fallback applies only when there are
     * no arguments at all.
     */
    private val barcodeFormats: Int by lazy {
        // 256: QR code format
        arguments?.getInt("EX_BARCODE_FORMATS") ?: 256
    }

    private val showsHistory: Boolean by lazy {
        arguments?.getBoolean("EX_HISTORY", false) ?: false
    }

    /**
     * Defaults to an empty string and is passed as is to the history fragment.
     */
    private val completion: String by lazy {
        arguments?.getString("EX_BARCODE_COMPLETION", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                BarcodeReaderScreen(
                    initialBarcodeFormats = barcodeFormats,
                    showsHistory = showsHistory,
                    onTapHistory = ::navigateToBarcodeReaderHistory,
                    onResult = { value ->
                    // A read value goes to the reader activity; an empty one (close) just finishes.
                    if (value.isNotEmpty()) (activity as? YLBarcodeReaderActivity)?.finishActivity(value)
                    else activity?.finish()
                },
                    viewModel = viewModel,
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the history screen or from another app sends the
        // tracking again.
        AnalyticsManager.sendScreenTrackingForCodeReader(activity as Activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the checks are cancelled if the view is destroyed. The
        // permission is asked for only after the module check succeeds.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!checkGooglePlayServiceModule()) return@launch
            if (checkPermission()) viewModel.barcodeReaderReady()
        }
    }

    fun navigateToBarcodeReaderHistory() {
        // Replaces R.id.content in the parent manager and adds to the back stack, so pressing back
        // returns to the reader.
        parentFragmentManager.beginTransaction()
            .replace(R.id.content, YLBarcodeReaderHistoryFragment.newInstance(completion))
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Returns false with no dialog when the fragment has no context. If Play services report
     * anything but SUCCESS, Google's error dialog is shown (when one exists) and no install is
     * tried. Otherwise the install is bracketed by settingDownloadStart and settingDownloadEnd, so
     * the view model sees the download span whatever the result.
     */
    private suspend fun checkGooglePlayServiceModule(): Boolean {
        val context = context ?: return false
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return if (resultCode != ConnectionResult.SUCCESS) {
            // 9001: request code of the error dialog
            googleApiAvailability.getErrorDialog(requireActivity(), resultCode, 9001, null)
                ?.show()
            false
        } else {
            viewModel.settingDownloadStart()
            val result = installModuleIfNeeded(
                activity = requireActivity(),
                module = BarcodeScanning.getClient(),
            )
            viewModel.settingDownloadEnd()
            // Uses the context captured at entry; the dialog's positive button closes the
            // activity.
            if (!result) context.showConfirmMessageDialog(
                messageId = R.string.barcode_reader_launch_error,
                onPositive = { activity?.finish() },
            )
            result
        }
    }

    /**
     * Returns true only when every permission in requiredPermissions is granted. On any denial it
     * shows a message whose positive button finishes the activity.
     */
    private suspend fun checkPermission(): Boolean =
        permissionManager.requestPermissionsIfNeed(requiredPermissions).also { grants ->
            if (!grants.allGranted) {
                activity?.showConfirmMessageDialog(
                    messageId = R.string.not_found_storage_permission_codereader,
                    onPositive = { activity?.finish() },
                )
            }
        }.allGranted

    /**
     * Turns the callback-based module install into a suspend call that yields true when the module
     * is usable. It resumes from three places: the task succeeds with modules already installed
     * (true), the task fails (false), or the listener reports a terminal state.
     */
    private suspend fun installModuleIfNeeded(activity: Activity, module: OptionalModuleApi): Boolean {
        var listener: InstallStatusListener? = null
        var installClient: ModuleInstallClient? = null
        val downloaded = suspendCoroutine<Boolean> { cont ->
            val statusListener = object : InstallStatusListener {
                override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
                    // States outside the four listed, such as download progress, match no branch
                    // and leave the coroutine suspended.
                    when (update.installState) {
                        InstallState.STATE_UNKNOWN,
                        InstallState.STATE_CANCELED,
                        InstallState.STATE_COMPLETED,
                        InstallState.STATE_FAILED -> {
                            // Only STATE_COMPLETED gives true; UNKNOWN, CANCELED and FAILED all
                            // give false.
                            cont.resume(value = update.installState == InstallState.STATE_COMPLETED)
                        }
                    }
                }
            }
            listener = statusListener

            installClient = ModuleInstall.getClient(activity).apply {
                installModules(
                    ModuleInstallRequest.newBuilder()
                        .addApi(module)
                        .setListener(statusListener)
                        .build()
                )
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                        // A success where the modules are not yet installed does not resume; the
                        // result then comes from the status listener.
                        if (it.areModulesAlreadyInstalled()) cont.resume(value = true)
                    }
                    .addOnFailureListener {
                        cont.resume(value = false)
                    }
            }
        }

        // Runs after the coroutine resumes, so the listener is removed once a result exists and
        // receives no later updates.
        listener?.let {
            installClient?.unregisterListener(it)
        }
        return downloaded
    }
}
