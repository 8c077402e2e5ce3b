/*
 * Drives a step-count screen: reloadData fetches a layout by id, then fetches daily steps using
 * that layout's target, and publishes the outcome as a LoadingState. The loading state and the SDK
 * status are combined into healthCareState, which stays shared while subscribed and for three
 * seconds after the last subscriber leaves. A failure at either fetch ends in an Error state, and
 * Health Connect quota failures are kept apart from other errors. When the HealthCare
 * implementation is disabled, tapping the target view switches between two static data sources and
 * reloads.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import android.health.connect.HealthConnectException
import android.os.Build
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.NewRelic
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.introduction.presentation.model.GraphData
import li.yapp.sdk.support.HealthCare

internal class HealthCareViewModel @AssistedInject constructor(
    @Assisted private val id: String,
    private val application: BaseApplication,
    private val useCase: HealthCareUseCase
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(id: String): HealthCareViewModel
    }

    companion object {
        /**
         * Caps today's displayed step count and serves as the graph's maximum, so 120000 steps
         * today shows as 99999.
         */
        const val MAX_STEP_VALUE = 99999
    }

    // 初回アクセス時に生成するコルーチンスコープ
    private var coroutineScope: CoroutineScope? = null

    /**
     * Created on first access and then cached, so stateIn and every reloadData launch share one
     * scope; SupervisorJob stops one failed child from cancelling the others.
     */
    private val scope: CoroutineScope
        get() = coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            coroutineScope = it
        }

    private val sdkState = MutableStateFlow(useCase.sdkStatus)

    private val loadingState = MutableStateFlow<LoadingState>(LoadingState.Initial)

    /**
     * Until the combined flow emits, subscribers see a HealthCareState whose loading state is
     * Initial.
     */
    val healthCareState: StateFlow<HealthCareState> = combine(
        loadingState,
        sdkState
    ) { loadingState, sdkState ->
        HealthCareState(
            loadingState = loadingState,
            sdkState = sdkState
        )
    }.stateIn(
        scope,
        SharingStarted.WhileSubscribed(3000L),
        HealthCareState(LoadingState.Initial)
    )

    // HealthCare 実装が無効なときに切り替える静的データの種類
    private var dataSourceType = DataSourceType.StaticDataHalfProgress

    /**
     * Uses the first entry dated today in the default zone; with no such entry the result is 0.
     */
    private fun getTodaySteps(items: List<StepsPerDate>): Int {
        val today = LocalDate.now()
        return minOf(items.firstOrNull { it.localDate == today }?.steps ?: 0, MAX_STEP_VALUE)
    }

    /**
     * Does nothing unless the HealthCare implementation is disabled; otherwise each tap flips the
     * static source between half progress and max steps and reloads.
     */
    fun targetStepViewClicked() {
        if (HealthCare.isHealthCareImplNotEnable()) {
            dataSourceType = when (dataSourceType) {
                DataSourceType.StaticDataHalfProgress -> DataSourceType.StaticDataMaxSteps
                DataSourceType.StaticDataMaxSteps -> DataSourceType.StaticDataHalfProgress
            }
            reloadData()
        }
    }

    /**
     * リロード
     */
    fun reloadData() {
        // ロード中にもう一度叩かれた場合は実行しない
        if (loadingState.value == LoadingState.Loading) return

        // ロード中のパラメータを初期化
        scope.launch {
            // On Dispatchers.Main.immediate, a call made from the main thread runs this before
            // launch returns, so the guard above already sees Loading on a repeated call.
            loadingState.update { LoadingState.Loading }
            // The SDK status is read again on each reload so the combined state shows its current
            // value.
            sdkState.update { useCase.sdkStatus }

            val result = useCase.requestLayout(id)

            result.onSuccess {
                AnalyticsManager.sendScreenTrackingForHealthCare(
                    context = application.applicationContext,
                    healthCareId = it.id,
                    healthCareTitle = it.title,
                )
            }

            // A layout failure ends as Error of type Other without recording the exception.
            if (result.isFailure) {
                loadingState.update {
                    LoadingState.Error(
                        healthCareErrorType = HealthCareErrorType.Other
                    )
                }
                return@launch
            }

            // データを取得する
            val healthCareData = result.getOrThrow()
            val stepsTarget = healthCareData.target.stepCount
            // The layout's target step count is passed as the offset and is later reused for
            // progress.
            val stepsResult = useCase.fetchLocalData(
                type = dataSourceType,
                offset = stepsTarget
            )

            // Sends one string shaped as "title:id,target," followed by comma-joined
            // "yyyy-MM-dd:steps" entries.
            stepsResult.onSuccess {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                AnalyticsManager.sendScreenTrackingForHealthCareData(
                    "${healthCareData.title}:${healthCareData.id},$stepsTarget," +
                        it.joinToString(",") { steps -> "${steps.localDate.format(formatter)}:${steps.steps}" }
                )
            }

            // 失敗：エラーを出す
            if (stepsResult.isFailure) {
                // A failed Result always holds an exception, so the elvis branch only narrows the
                // type to non-null.
                val e = stepsResult.exceptionOrNull() ?: return@launch
                NewRelic.recordHandledException(e)
                loadingState.update {
                    LoadingState.Error(
                        healthCareErrorType = if (e.isApiQuotaExceededException()) {
                            HealthCareErrorType.ApiQuotaExceeded
                        } else {
                            HealthCareErrorType.Other
                        }
                    )
                }
                return@launch
            }

            // Cannot throw here, because failures have already returned above.
            val items = stepsResult.getOrThrow()
            val todaySteps = getTodaySteps(items)

            // ViewData を生成する
            val viewData = ViewData(
                label = healthCareData.let { "${it.title}:${it.id}" },
                currentStep = todaySteps,
                targetStep = stepsTarget,
                progress = stepsTarget.takeIf { it > 0 }?.let { target ->
                    minOf(todaySteps.toFloat() / target, 1f)
                } ?: 0f,
                graphDataList = GraphData.getList(
                    steps = items,
                    maxValue = MAX_STEP_VALUE
                ),
                incentive = healthCareData.incentive,
                appearance = healthCareData.appearance
            )

            loadingState.update { LoadingState.Loaded(viewData = viewData) }
        }
    }

    /**
     * The SDK check comes first because HealthConnectException exists only from API 34
     * (UPSIDE_DOWN_CAKE); the result is true only for an IllegalStateException whose cause has
     * error code 7.
     */
    private fun Throwable.isApiQuotaExceededException(): Boolean = this is IllegalStateException
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && (cause as? HealthConnectException)?.errorCode == 7

}
