/*
 * Periods for the step history: WEEK shows 7 days and MONTH 30, each with its button label.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * 歩数推移の表示期間: 表示する日数 (value) とボタンの文言.
 */
internal enum class Period(val value: Int, @StringRes val stringRes: Int) {
    WEEK(7, R.string.healthcare_period_week),
    MONTH(30, R.string.healthcare_period_month),
}
