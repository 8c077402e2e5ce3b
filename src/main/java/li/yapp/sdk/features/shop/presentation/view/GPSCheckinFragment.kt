/*
 * Runs a check-in flow with no view of its own. startCheckin adds this fragment with a check-in
 * id. onCreate checks fine-location permission and either requests it or goes straight to
 * checkGpsAndShowDialog. That method shows a loading dialog, checks the location providers,
 * registers locationListener on both GPS and network, and arms a 30-second timer. The first fix
 * under 500 m accuracy stops updates and the timer and goes to checkin, which rejects an empty id
 * or a mock location before launching performCheckin. locationManager, locationTimeout and
 * locationListener are shared by the listener, onDestroy and the timeout path.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.location.LocationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmErrorMessageDialog
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.extension.showMessageDialog
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.SKUUtil
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import app.calmerio.GpsDialogCloseListener
import app.calmerio.LocationTimeoutHandler
import app.calmerio.OpenLocationSettingsAction
import app.calmerio.PermissionResultHandler
import app.calmerio.performCheckin

/**
 * このFragmentの役割は以下の通り
 * 1. ダイアログを表示
 * 2. checkin処理を呼び出す
 * 3. このfragmentを閉じる
 */
@AndroidEntryPoint
internal class GPSCheckinFragment : Hilt_GPSCheckinFragment() {

    @Inject
    lateinit var useCase: CheckinUseCase

    @Inject
    lateinit var activationManager: ActivationManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var skuUtil: SKUUtil

    // Listener
    private lateinit var gpsDialogCloseListener: GpsDialogCloseListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer watches the activity, not this fragment, so the check-in is removed as soon
        // as the host screen stops. It then unregisters itself, so this happens once.
        requireActivity().lifecycle.addObserver(DismissOnStopObserver())

        gpsDialogCloseListener = GpsDialogCloseListener(this)
        val checkResult = permissionManager.checkPermissionStates(requiredPermissions)
        // Only the all-granted case skips the request; both other branches ask for fine location
        // and pass the outcome to PermissionResultHandler.
        when {
            checkResult.preDeniedPermissions.isNotEmpty() -> permissionManager.requestPermissions(
                requiredPermissions,
                PermissionResultHandler(this)
            )
            checkResult.allGranted -> checkGpsAndShowDialog(true)
            else -> permissionManager.requestPermissions(
                requiredPermissions,
                PermissionResultHandler(this)
            )
        }
    }

    /**
     * Returning null makes this a fragment without UI. Everything visible is a dialog, shown
     * through childFragmentManager, the activity's fragment manager or context extensions.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null

    override fun onDestroy() {
        // Stops location updates and any pending timeout so neither callback reaches a destroyed
        // fragment. Both fields are still null if no lookup ever started.
        locationManager?.removeUpdates(locationListener)
        locationTimeout?.takeUnless { it.isDisposed }?.dispose()
        super.onDestroy()
    }

    /**
     * Removes this fragment from the activity's fragment manager with an asynchronous commit; it
     * does nothing once the fragment is detached from an activity.
     */
    fun dismissFragment() {
        activity?.supportFragmentManager?.run {
            beginTransaction().remove(this@GPSCheckinFragment).commit()
        }
    }

    /**
     * With isGranted true it runs the location lookup; with false it only offers the
     * location-settings prompt and leaves the fragment in place.
     */
    fun checkGpsAndShowDialog(isGranted: Boolean) {
        if (isGranted) {
            // Any earlier loading dialog is removed synchronously with commitNow, so the tag is
            // free before the new one is shown under it.
            childFragmentManager.findFragmentByTag("YLGPSDialogFragment")
                ?.let {
                    with(childFragmentManager.beginTransaction()) {
                        remove(it)
                        commitNow()
                    }
                }
            val loadingDialog = YLGPSDialog.newInstance(requireActivity().getString(R.string.checkin_dialog_shop_search))
            loadingDialog.dialogCloseListener = gpsDialogCloseListener
            loadingDialog.show(childFragmentManager, "YLGPSDialogFragment")
            // Fine location is checked again here before any LocationManager call; without it the
            // flow shows the GPS error and ends.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showGpsErrorDialog()
                dismissFragment()
            } else {
                locationManager = ContextCompat.getSystemService(requireActivity(), LocationManager::class.java)
                if (locationManager == null) {
                    showGpsErrorDialog()
                    dismissFragment()
                } else {
                    val isGpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // At least one of the two providers must be enabled. With neither, the user is
                    // offered location settings and the fragment is removed.
                    if (!isGpsEnabled && !isNetworkEnabled) {
                        context?.run {
                            showMessageDialog(
                                messageId = R.string.checkin_dialog_gps_setting_error,
                                positiveButtonId = R.string.checkin_dialog_settings,
                                onPositive = OpenLocationSettingsAction(this@GPSCheckinFragment),
                                negativeButtonId = R.string.checkin_dialog_cancel
                            )
                        }
                        dismissFragment()
                    } else {
                        locationManager?.apply {
                            // Both providers feed the same listener, each at most once per 1000 ms
                            // and after 100 m of movement. Whichever first delivers an accurate
                            // enough fix wins.
                            requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 100.0f, locationListener)
                            requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 100.0f, locationListener)
                        }
                        // One-shot timer, run on RxJava's computation scheduler by default. If no
                        // acceptable fix arrives within 30 seconds, LocationTimeoutHandler
                        // receives the emission; the listener disposes the timer on success so it
                        // cannot fire afterwards.
                        locationTimeout = Single.timer(30, TimeUnit.SECONDS)
                            .subscribe(LocationTimeoutHandler(this), Functions.ON_ERROR_MISSING)
                    }
                }
            }
        } else {
            context?.run {
                showMessageDialog(
                    messageId = R.string.checkin_dialog_gps_setting_error,
                    positiveButtonId = R.string.checkin_dialog_settings,
                    onPositive = OpenLocationSettingsAction(this@GPSCheckinFragment),
                    negativeButtonId = R.string.checkin_dialog_cancel
                )
            }
        }
    }

    /**
     * Fine location is the only required permission, and it is the same one checked again inside
     * checkGpsAndShowDialog.
     */
    private val requiredPermissions = listOf(PermissionManager.Permission.ACCESS_FINE_LOCATION)

    @JvmField
    internal var locationManager: LocationManager? = null
    @JvmField
    internal var locationTimeout: Disposable? = null

    /**
     * Resolved once on first use. A missing arguments bundle or key yields an empty string, which
     * checkin treats as an error.
     */
    internal val checkinId : String by lazy { arguments?.getString(ARG_CHECKIN_ID, "") ?: kotlin.run { "" } }

    @JvmField
    internal val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Log.d(TAG, location.toString())

            //　精度が低い時は無視する
            if (location.accuracy < 500) {
                // Updates are removed first so later fixes from either provider cannot trigger a
                // second check-in.
                locationManager?.removeUpdates(this)
                // タイムアウトを止める
                locationTimeout?.takeUnless { it.isDisposed }?.dispose()

                checkin(location)
            }
        }
    }

    private fun checkin(location: Location) {
        Log.d(TAG, location.toString())

        // Check order: an empty id fails before anything else. The mock-location rejection applies
        // only when neither isPreviewYappli nor isQAApp is true.
        if (checkinId.isEmpty()) {
            showConnectionErrorDialog(ErrorType.UnknownError)
            dismissFragment()
        } else if (!activationManager.isPreviewYappli() && !skuUtil.isQAApp() && LocationCompat.isMock(location)) {
            context?.run {
                showConfirmMessageDialog(messageId = R.string.checkin_dialog_mock_location)
            }
            dismissFragment()
        } else {
            // チェックイン
            requireActivity().lifecycleScope.launch {
                // Launched in the activity's lifecycleScope, so the call is cancelled along with
                // the activity rather than with this fragment.
                performCheckin(fragment = this@GPSCheckinFragment, location = location)
            }
        }
    }

    fun showConnectionErrorDialog(type: ErrorType) {
        // Like the other dialog helpers here, it shows nothing once the fragment has no context.
        context?.run {
            showConfirmErrorMessageDialog(type, R.string.checkin_dialog_connection_error)
        }
    }

    fun showShopEmptyDialog() {
        context?.run {
            showConfirmMessageDialog(
                messageId = R.string.checkin_dialog_shop_empty,
                positiveButtonId = R.string.checkin_dialog_cancel
            )
        }
    }

    fun showShopListDialog(shops: List<CheckinShopData>) {
        Log.d(TAG, shops.toString())
        // The list uses the activity's fragment manager, not childFragmentManager, so it is not
        // removed along with this fragment. Any existing list dialog is first removed
        // synchronously.
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.findFragmentByTag("YLShopListDialogFragment")
            ?.let {
                with(supportFragmentManager.beginTransaction()) {
                    remove(it)
                    commitNow()
                }
            }
        YLShopListDialog.newInstance(
            requireActivity().getString(R.string.checkin_dialog_shop_selection),
            shops
        ).show(supportFragmentManager, "YLShopListDialogFragment")
    }

    fun showGpsErrorDialog() {
        context?.run {
            showConfirmMessageDialog(
                messageId = R.string.checkin_dialog_gps_error
            )
        }
    }

    inner class DismissOnStopObserver : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            dismissFragment()
            // 解除する
            owner.lifecycle.removeObserver(this)
        }
    }

    companion object {

        const val TAG = "GPSCheckinFragment"
        private const val ARG_CHECKIN_ID = "check_in_id"

        /**
         * Replaces any check-in already running. The old fragment's removal and the new add are
         * committed in that order, and container id 0 adds the fragment without attaching it to a
         * view.
         */
        fun startCheckin(fragmentManager: FragmentManager, id: String) {
            // Remove if exist
            fragmentManager.findFragmentByTag(TAG)?.run fragment@{
                fragmentManager.beginTransaction().run {
                    remove(this@fragment)
                    commit()
                }
            }

            val gpsCheckinFragment = GPSCheckinFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHECKIN_ID, id)
                }
            }

            fragmentManager.beginTransaction().run {
                add(0, gpsCheckinFragment, TAG)
                commit()
            }
        }
    }
}
