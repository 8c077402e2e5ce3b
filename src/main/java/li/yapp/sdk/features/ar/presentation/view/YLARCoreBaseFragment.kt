/*
 * Base fragment for AR screens that handles camera permission, ARCore installation and session
 * creation. Subclasses fill in session features, configuration, data reload and resume through
 * open hooks. onCreate requests missing permissions and finishes the host activity through a
 * dialog if any are denied. On each onResume, a Session is built if none exists, permissions are
 * granted and ARCore is installed. Every ARCore availability exception is mapped to its own
 * message. reloadData runs once a session was configured, and resumeSession runs on every resume.
 * arSession and shouldConfigureSession are public state shared with subclasses.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
import androidx.annotation.StringRes
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmErrorMessageDialog
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.model.ErrorType

@AndroidEntryPoint
open class YLARCoreBaseFragment : Hilt_YLARCoreBaseFragment() {

    companion object {
        const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"
    }

    @Inject
    lateinit var permissionManager: PermissionManager
    /**
     * Subclasses may override these to check more permissions or to show a different denial
     * message.
     */
    open var permissions: List<PermissionManager.Permission> = listOf(PermissionManager.Permission.CAMERA)
    open var permissionErrorMessageId = R.string.arcore_message_not_found_camera_permission

    var arSession: Session? = null
    /**
     * Becomes true after ARCore asks to install, so the next requestInstall call passes false and
     * reports the outcome instead of prompting again.
     */
    private var installRequested = false
    /**
     * Set only after a session is created and configured, and never reset here, so reloadData runs
     * on every later resume as well.
     */
    var shouldConfigureSession = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NewRelic.startInteraction("Display ${javaClass.simpleName}")

        // Reset so that the first resume of this fragment may show the install prompt.
        installRequested = false

        activity?.let {
            val permissionResult = permissionManager.checkPermissionStates(permissions)
            // Permissions never asked and permissions denied before both trigger the same request;
            // when neither list has entries, nothing is asked.
            if (permissionResult.requireRequestPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(permissions) { result ->
                    if (!result.allGranted) {
                        context?.showConfirmMessageDialog(messageId = permissionErrorMessageId, onDismiss = {
                            activity?.finish()
                        })
                    }
                }
            } else if (permissionResult.preDeniedPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(permissions) { result ->
                    if (!result.allGranted) {
                        context?.showConfirmMessageDialog(messageId = permissionErrorMessageId, onDismiss = {
                            activity?.finish()
                        })
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The block runs only while no session exists, so a session is kept across pause and
        // resume and rebuilt only after it is cleared below.
        arSession ?: run {
            try {
                // Without permissions, session creation is skipped, but resumeSession below is
                // still called.
                if (!permissionManager.checkPermissionStates(permissions).allGranted) return@run

                // INSTALL_REQUESTED means ARCore started its install flow. This pass stops, and
                // the next resume retries with false so a decline surfaces as an exception.
                when (ArCoreApk.getInstance().requestInstall(activity, !installRequested)) {
                    ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                        installRequested = true
                        return@run
                    }

                    else -> {
                    }
                }

                val session = createSession()
                arSession = session
                // If createSession or configure throws, shouldConfigureSession stays false and
                // only the error dialog is shown.
                session.configure(getSessionConfiguration(session))

                shouldConfigureSession = true
            } catch (e: UnavailableArcoreNotInstalledException) {
                showError(e, R.string.arcore_message_install_arcore)
            } catch (e: UnavailableUserDeclinedInstallationException) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-122"))
                showError(e, R.string.arcore_message_install_arcore)
            } catch (e: UnavailableApkTooOldException) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-123"))
                showError(e, R.string.arcore_message_update_arcore)
            } catch (e: UnavailableSdkTooOldException) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-124"))
                showError(e, R.string.arcore_message_update_app)
            } catch (e: Exception) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-125"))
                showError(e, R.string.arcore_message_not_support_ar)
            }
        }

        if (shouldConfigureSession) reloadData()

        // This runs on every resume even when arSession is null, so subclass overrides see that
        // case.
        try {
            resumeSession()
        } catch (e: CameraNotAvailableException) {
            showError(e, R.string.arcore_message_can_not_use_camera)
            // Clearing the session makes the creation block above run again on the next resume.
            arSession = null
        }
    }

    @Throws(
        UnavailableApkTooOldException::class,
        UnavailableArcoreNotInstalledException::class,
        UnavailableDeviceNotCompatibleException::class,
        UnavailableSdkTooOldException::class
    )
    /**
     * A null feature set from getSessionFeatures selects the plain Session(context) constructor.
     */
    fun createSession() = getSessionFeatures()?.let { sessionFeatures ->
        Session(context, sessionFeatures)
    } ?: Session(context)

    open fun getSessionConfiguration(session: Session): Config? = null

    open fun getSessionFeatures(): Set<Session.Feature>? = null

    open fun reloadData() {}

    open fun configureSession() {}

    @Throws(CameraNotAvailableException::class)
    open fun resumeSession() {}

    /**
     * The dialog appears only while the fragment has a context, and dismissing it finishes the
     * host activity.
     */
    fun showError(exception: Throwable, @StringRes stringId: Int) {
        val errorMessage = getString(stringId)

        context?.also { nonNullContext ->
            nonNullContext.showConfirmMessageDialog(messageId = stringId, onDismiss = {
                activity?.finish()
            })
        }
    }

    /**
     * Same flow as showError, but the dialog also receives the ErrorType.
     */
    fun showErrorWithErrorType(errorType: ErrorType, @StringRes stringId: Int) {
        context?.also { nonNullContext ->
            nonNullContext.showConfirmErrorMessageDialog(errorType, stringId, onDismiss = {
                activity?.finish()
            })
        }
    }
}
