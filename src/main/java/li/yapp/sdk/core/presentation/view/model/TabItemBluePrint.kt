package li.yapp.sdk.core.presentation.view.model

import androidx.compose.ui.graphics.Color

/**
 * タブアイテムの設計図を構築するデータクラス
 *
 * @property index    タブアイテムのインデックス
 * @property title    タブアイテムのタイトル
 * @property icon     タブアイテムのアイコン
 * @property selectedColor   タブアイテムがアクティブの時の色
 * @property unselectedColor タブアイテムが非アクティブの時の色
 * @property isTextBold タブアイテムのタイトルが太字かどうか
 * @property isTextHidden タブアイテムのタイトルと背景が非表示かどうか
 */
data class TabItemBluePrint(
    val index: Int,
    val title: String,
    val icon: TabIconBluePrint,
    val selectedColor: Color,
    val unselectedColor: Color,
    val isSelected: Boolean = false,
    val isTextHidden: Boolean = false,
    val isTextBold: Boolean = false
)
