/*
 * Loads one page by its id and turns it into a view tree the screen observes. Lifecycle callbacks
 * and view events start loads through a single scope that is created on first use, and each load
 * shows a progress state before the mapped result or an error. The result is chosen by mapping the
 * page entity to a ViewBlueprint with the mapper registered for its class. Async data blocks get
 * their flows here, with extra runtime parameters such as the current location added. The location
 * flow reads the permission manager and the result launcher when collection starts, so both must
 * be set before then.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.fragment.app.FragmentActivity
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher
import li.yapp.sdk.core.presentation.extension.registerForSynchronousActivityResult
import li.yapp.sdk.core.presentation.view.dialog.isInPopup
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.domain.entity.space.Space
import li.yapp.sdk.features.atom.domain.exception.UnavailableCacheDataException
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Receives events from the views and supplies data flows for the views; the id is the only
 * argument given at creation time.
 */
internal class AtomViewModel @AssistedInject constructor(
    @Assisted private val id: String,
    private val application: BaseApplication,
    private val router: Router,
    private val analytics: AnalyticsManager,
    private val atomUseCase: FetchPageUseCase,
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards javax.inject.Provider<ViewBlueprintMapper>>,
    private val locationManagerFactory: LocationManager.Factory,
) : ViewModel(), DefaultLifecycleObserver, AtomInterface, DataSourceAccessor {

    /**
     * Assisted factory, so the page id is passed at creation while every other constructor
     * argument is injected.
     */
    @AssistedFactory
    interface Factory {

        fun create(id: String): AtomViewModel
    }

    /**
     * Null until getCoroutineScope first runs and again after onCleared, so a later call creates a
     * new scope that is not cancelled.
     */
    private var coroutineScope: CoroutineScope? = null

    // ViewModel自身では管理せずViewから構築して渡される
    var permissionManager: PermissionManager? = null

    // onCreateでAtomFragmentから登録される
    private var activityResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>? = null

    /**
     * Set only by a successful load; a failed load leaves the previous value in place, so screen
     * tracking is sent again with it.
     */
    private var screenAnalytics: Space.ScreenAnalytics? = null

    /**
     * Stays null until the first measurement report arrives.
     */
    private val _contentsFullHeight = MutableStateFlow<Dp?>(null)
    val contentsFullHeight: Flow<Dp?> = _contentsFullHeight.asStateFlow()

    /**
     * Null means nothing has been loaded yet, and onResume uses this to decide whether to reload.
     */
    private val viewHierarchyState = MutableStateFlow<ViewBlueprint?>(null)
    val viewHierarchy: Flow<ViewBlueprint?>
        get() = viewHierarchyState.asStateFlow()

    /**
     * Cleared at the start of every load and on failure; set only when a successful page still
     * carries an exception.
     */
    private val _networkWarning = MutableStateFlow<ErrorType?>(null)
    val networkWarning: Flow<ErrorType?> = _networkWarning

    /**
     * Every event runs in the shared scope; Back and LinkAction do nothing when there is no
     * current activity.
     */
    override fun event(event: AtomInterface.Event) {
        getCoroutineScope().launch {
            when (event) {
                is AtomInterface.Event.ReloadContent -> loadViewHierarchy()
                is AtomInterface.Event.Back -> (application.currentActivity() ?: return@launch).let { activity ->
                    (activity as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
                }
                is AtomInterface.Event.LinkAction -> {
                    // Only an action with a target redirects and sends a "link" analytics event,
                    // which uses the same activity as the redirect.
                    if (event.action.hasAction) {
                        (application.currentActivity() ?: return@launch).let { activity ->
                            router.redirect(
                                activity = activity,
                                uri = event.action.uri,
                                mimeType = event.action.mimeType,
                                rel = event.action.rel,
                            )
                            analytics.sendEventForAtom(
                                activity = activity,
                                category = event.eventTracking.category,
                                action = "link",
                                label = event.eventTracking.label,
                            )
                        }
                    }
                }
                // ポイントカードのタップはリンクのタップと同じく遷移して送る
                is AtomInterface.Event.PointCard.OnClickAction ->
                    event(AtomInterface.Event.LinkAction(event.action, event.viewBlueprint.analyticsAttribute))
            }
        }
    }

    /**
     * Publishes ProgressViewBlueprint first, so observers see the loading state until the final
     * blueprint replaces it at the end.
     */
    private suspend fun loadViewHierarchy() {
        viewHierarchyState.value = ProgressViewBlueprint

        _networkWarning.value = null

        // On success the mapper is looked up by the entity's exact runtime class, and a missing
        // mapper gives ServerError. On failure an IOException or an offline device gives
        // NetworkError, so even a parse error while offline is shown as a network problem.
        val blueprint: ViewBlueprint = atomUseCase.invoke(id).fold(
            onSuccess = { page ->
                _networkWarning.value = page.exception?.let { ErrorType.fromNetWorkError(it) }

                val entity = page.get()

                val space = entity.spaces.filterIsInstance<MainSpace>().firstOrNull()

                screenAnalytics = space?.screenAnalytics

                mappers[entity::class.java]?.get()?.mapToBlueprint(entity, this)
                    ?: ErrorViewBlueprint(ErrorType.ServerError)
            },
            onFailure = { throwable ->
                _networkWarning.value = null
                if (throwable is IOException || !YLNetworkUtil.isOnline(application)) {
                    ErrorViewBlueprint(ErrorType.NetworkError)
                } else {
                    ErrorViewBlueprint(ErrorType.ServerError)
                }
            },
        )

        // スクリーントラッキングが設定されている場合は送信
        screenAnalytics?.let { screenAnalytics ->
            AnalyticsManager.sendScreenTrackingForAtom(application, screenAnalytics.screenName, screenAnalytics.screenNameId)
        }

        // Set only after screen tracking has been sent, so the progress state lasts through that
        // call.
        viewHierarchyState.value = blueprint
    }

    /**
     * Joins the block's optional runtime parameters into one flow of parameter sets and passes it
     * to the block's own flow builder. With no optional parameters, a single empty set is emitted.
     */
    override fun <T> buildDataFlow(block: AsyncDataBlock<out T>): Flow<Result<Cacheable<T>>> {
        val flowExtraParams = if (block.optionalParameters.isEmpty()) {
            flowOf(setOf<RuntimeParameter>())
        } else {
            combine<RuntimeParameter?, Set<RuntimeParameter>>(
                block.optionalParameters.mapNotNull { param ->
                    when (param) {
                        // Parameters are matched by class. Only CurrentLocation is supported, and
                        // any other parameter is dropped by mapNotNull.
                        RuntimeParameter.CurrentLocation::class -> {
                            currentLocation.map {
                                it?.let { RuntimeParameter.CurrentLocation(it.latitude, it.longitude) }
                            }
                        }
                        else -> null
                    }
                },
            ) {
                // A null location is left out of the set rather than blocking it. For example,
                // with no location the set is empty, and at latitude 35.0 and longitude 139.0 it
                // holds one CurrentLocation.
                it.filterNotNull().toSet()
            }
        }

        @Suppress("UNCHECKED_CAST")
        return (block.dataFlowBuilder(flowExtraParams) as Flow<Result<Cacheable<T>>>)
            .onEach {
                // A cached result or a missing-cache exception clears the network warning, because
                // the page is no longer showing live data.
                if (it.getOrNull()?.isCache == true || it.exceptionOrNull() is UnavailableCacheDataException) {
                    _networkWarning.emit(null)
                }
            }
    }

    /**
     * 位置情報が可能なら取得し続ける Flow
     */
    private val currentLocation: SharedFlow<Location?> = flow<Location?> {
        // Both values are read when collection starts. If either one is missing, a single null is
        // emitted and the flow completes.
        val permissionManager = permissionManager
        val activityResultLauncher = activityResultLauncher

        if (permissionManager == null || activityResultLauncher == null) {
            emit(null)
            return@flow
        }

        // A new location manager is created each time the shared upstream starts.
        val locationManager = locationManagerFactory.create(permissionManager, activityResultLauncher)

        // Success forwards location updates until the sharing stops; a denied permission or
        // disabled settings emit a single null.
        when (val result = locationManager.requestLocationUpdates()) {
            is LocationManager.RequestLocationUpdatesResult.Success -> {
                emitAll(result.locationUpdates)
            }

            LocationManager.RequestLocationUpdatesResult.PermissionDenied,
            LocationManager.RequestLocationUpdatesResult.UseLocationSettingsDisabled
            -> {
                emit(null)
            }
        }
    }
        .shareIn(
            scope = getCoroutineScope(),
            started = SharingStarted.WhileSubscribed(3000),
            replay = 1,
        )

    /**
     * Main.immediate with a SupervisorJob, so a failing child does not cancel the other events,
     * loads or location sharing in this scope.
     */
    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope ?: CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).also { coroutineScope = it }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels pending events, loads and the shared location upstream together.
        getCoroutineScope().cancel()
        coroutineScope = null
    }

    /**
     * Only an AtomFragment registers the launcher, and registration has to happen during creation,
     * before the fragment starts.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (owner is AtomFragment) {
            activityResultLauncher = owner.registerForSynchronousActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                owner.lifecycleScope,
            )
        }
    }

    /**
     * Drops the references so a later upstream start emits null; a collection already running
     * keeps the copies it captured.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        permissionManager = null
        activityResultLauncher = null
    }

    override fun onPause(owner: LifecycleOwner) {
        // nop
    }

    /**
     * The first resume always loads. Later resumes reload unless the screen is in a popup or is
     * returning from a permission request.
     */
    override fun onResume(owner: LifecycleOwner) {
        // 表示済みの場合、ポップアップ内または権限リクエストからの復帰時は再読み込みしない
        if (viewHierarchyState.value != null) {
            if (owner is AtomFragment && owner.isInPopup()) {
                return
            }
            if (permissionManager?.resumeFromRequestPermission == true) {
                return
            }
        }

        // The load runs on Dispatchers.Default, so the state flows are written from a background
        // thread.
        getCoroutineScope().launch(Dispatchers.Default) {
            loadViewHierarchy()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // nop
    }

    override fun onStop(owner: LifecycleOwner) {
        // nop
    }

    /**
     * Sums the vertical extent of the content. For example, margin top 8, padding top 4, height
     * 100, padding bottom 4 and margin bottom 8 give 124.
     */
    override fun reportSpaceMeasurementResult(height: Dp, margin: RectDp, padding: RectDp) {
        getCoroutineScope().launch {
            _contentsFullHeight.emit(margin.top + padding.top + height + padding.bottom + margin.bottom)
        }
    }

}
