package li.yapp.sdk.features.catalog.presentation.view

import android.view.View

/**
 * The views a collection cell's design settings apply to: the cell itself.
 */
internal fun View.toViewList(): List<View> = listOf(this)
