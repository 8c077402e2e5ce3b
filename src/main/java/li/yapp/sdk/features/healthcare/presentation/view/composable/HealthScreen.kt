/*
 * Picks what the healthcare screen shows from a LoadingState. A loaded state is unpacked field by
 * field into HealthCareView. A loading state shows a loading screen with a navigation bar, and an
 * error state shows an error screen whose reload action calls back through the optional
 * HealthCareInterface. HealthCareView stacks the target-step card, the incentive card and the step
 * history in one scrolling column. Every callback goes through a nullable interface, so with none
 * supplied, as in the previews, taps do nothing.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData
import li.yapp.sdk.features.introduction.presentation.model.GraphData

@Composable
fun HealthScreen(
    loadingState: LoadingState,
    healthCareInterface: HealthCareInterface? = null
) {
    // Any subtype other than Loaded, Loading or Error, such as Initial, reaches the else branch
    // and draws nothing.
    when (loadingState) {
        is LoadingState.Loaded -> {
            HealthCareView(
                currentStep = loadingState.viewData.currentStep,
                targetStep = loadingState.viewData.targetStep,
                appearance = loadingState.viewData.appearance,
                label = loadingState.viewData.label,
                progress = loadingState.viewData.progress,
                incentive = loadingState.viewData.incentive,
                list = loadingState.viewData.graphDataList,
                healthCareInterface = healthCareInterface
            )
        }
        is LoadingState.Loading -> {
            LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
        }
        is LoadingState.Error -> {
            // The error screen fills the space on a white background, so nothing behind it shows
            // through.
            ErrorScreen(
                modifier = Modifier.fillMaxSize().background(Color.White),
                errorType = when(loadingState.healthCareErrorType) {
                    HealthCareErrorType.ApiQuotaExceeded -> ErrorType.ServerError
                    HealthCareErrorType.Other -> ErrorType.UnknownError
                },
                errorAction = ErrorActionType.Reload(
                    onAction = {
                        healthCareInterface?.onErrorActionClick()
                    }
                )
            )
        }
        else -> {
            // 初期状態などでは何も表示しない
        }
    }
}

/**
 * Lays out the loaded data in one column. A tap on the target-step card has no ripple, because its
 * indication is null, and calls targetStepViewClicked. The incentive button is enabled only when
 * progress equals exactly 1f, so 0.999f keeps it disabled. Its click is forwarded only when both
 * incentive and its link are non-null, and the label is passed along with the link.
 */
@Composable
fun HealthCareView(
    currentStep: Int,
    targetStep: Int,
    appearance: HealthData.Appearance,
    label: String,
    progress: Float,
    incentive: HealthData.Incentive?,
    list: List<GraphData>,
    healthCareInterface: HealthCareInterface?
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // 目標ステップ表示
        TargetStepView(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { healthCareInterface?.targetStepViewClicked() },
            currentStep = currentStep,
            targetStep = targetStep,
            appearance = appearance,
            progress = progress,
        )
        // インセンティブ表示（目標達成済みの場合は達成済み用の表示に切り替わる）
        IncentiveView(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            background = appearance.background,
            incentive = incentive,
            enableButton = progress == 1f,
            onClick = {
                incentive?.link?.let { link ->
                    healthCareInterface?.incentiveAction(link, label)
                }
            }
        )
        // 過去のステップ推移表示
        StepHistoryView(
            list = list,
            appearance = appearance,
        )
    }
}

@Preview
@Composable
private fun HealthScreenPreview() {
    // Feeds the sample view data into the Loaded branch, so the preview shows the full layout.
    HealthScreen(loadingState = LoadingState.Loaded(ViewData.getInstanceForPreview()))
}

@Preview
@Composable
private fun HealthScreenPreviewEmpty() {
    // Initial falls to the else branch, so this preview renders an empty screen.
    HealthScreen(loadingState = LoadingState.Initial)
}
