/*
 * Holds everything the step screen renders after a successful load: a label, current and target
 * steps, progress from 0 to 1, graph points, an optional incentive and the appearance.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * 表示に関するパラメータ
 * @param label APIから取得したタイトル
 * @param currentStep 現在のステップ
 * @param targetStep 目標値
 * @param graphDataList グラフのデータ
 * @param progress プログレスバーの進捗
 */
data class ViewData(
    val label: String,
    val currentStep: Int,
    val targetStep: Int,
    val progress: Float,
    val graphDataList: List<GraphData>,
    val incentive: HealthData.Incentive?,
    val appearance: HealthData.Appearance
) {

    internal companion object {
        /**
         * Builds a fixed sample for previews, with zero steps, target and progress, mock incentive
         * and appearance, and graph points from preview step entries built with 1000 and 8000.
         */
        fun getInstanceForPreview(): ViewData {
            val healthData = HealthData.mock()
            return ViewData(
                label = "label",
                currentStep = 0,
                targetStep = 0,
                progress = 0f,
                incentive = healthData.incentive,
                appearance = healthData.appearance,
                graphDataList = GraphData.getList(
                    StepsPerDate.getInstancesForPreview(1000, 8000)
                )
            )
        }
    }
}
