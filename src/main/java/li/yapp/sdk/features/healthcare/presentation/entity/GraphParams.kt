/*
 * Graph sizing and styling; edge padding and height default to 8dp and 192dp, and the rest must be
 * given.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

data class GraphParams(
    val edgePadding: Dp = 8.dp,
    val height: Dp = 192.dp,
    val barPadding: Dp,
    val showLabel: Boolean,
    val appearance: HealthData.Appearance
)
