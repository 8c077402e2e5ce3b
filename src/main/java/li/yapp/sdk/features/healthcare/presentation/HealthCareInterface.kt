package li.yapp.sdk.features.healthcare.presentation

import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * ヘルスケア画面の操作を受け取る (HealthConnectFragment が実装する).
 */
interface HealthCareInterface {
    /** エラー画面の再読み込みボタン */
    fun onErrorActionClick()

    /** インセンティブのボタン: リンクを開き、ラベルで報酬イベントを送る */
    fun incentiveAction(link: HealthData.Incentive.Link, label: String)

    /** 目標歩数の表示をタップ */
    fun targetStepViewClicked()
}
