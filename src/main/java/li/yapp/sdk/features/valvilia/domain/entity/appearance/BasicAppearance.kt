package li.yapp.sdk.features.valvilia.domain.entity.appearance

import java.io.Serializable

/**
 * 背景 (コンテナ) の色
 */
data class BackgroundAppearance(
    val backgroundColor: Int,
    val borderColor: Int = backgroundColor,
) : Serializable

/**
 * アイコン画像の色
 */
data class IconImageAppearance(
    val color: Int,
) : Serializable

/**
 * 入力欄の文字と背景
 */
data class EditTextAppearance(
    val text: TextAppearance,
    val placeholderColor: Int,
    val background: BackgroundAppearance,
) : Serializable

/**
 * 一覧の区切り線
 */
data class ListBorderAppearance(
    val color: Int,
    val width: Int,
) : Serializable

/**
 * 価格入力欄
 */
data class PriceTextBoxAppearance(
    val background: BackgroundAppearance,
    val text: TextAppearance,
) : Serializable

/**
 * ラジオボタンの選択・非選択の色
 */
data class RadioButtonAppearance(
    val selectedButtonColor: Int,
    val unselectedButtonColor: Int,
) : Serializable
