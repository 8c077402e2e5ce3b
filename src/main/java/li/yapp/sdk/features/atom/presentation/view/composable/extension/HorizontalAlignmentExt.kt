package li.yapp.sdk.features.atom.presentation.view.composable.extension

import a1.e_2

import a2.a_2

import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

fun HorizontalAlignment.composeAlignment(
    verticalAlignment: a_2.c_2,
): a_2 =
    when (verticalAlignment) {
        // Each vertical value selects a row of three combined alignments, ordered left, center,
        // right.
        a_2.a_3.j -> when (this) {
            HorizontalAlignment.Left -> a_2.a_3.a
            HorizontalAlignment.Center -> a_2.a_3.b
            HorizontalAlignment.Right -> a_2.a_3.c
        }
        a_2.a_3.k -> when (this) {
            HorizontalAlignment.Left -> a_2.a_3.d
            HorizontalAlignment.Center -> a_2.a_3.e
            HorizontalAlignment.Right -> a_2.a_3.f
        }
        a_2.a_3.l -> when (this) {
            HorizontalAlignment.Left -> a_2.a_3.g
            HorizontalAlignment.Center -> a_2.a_3.h
            HorizontalAlignment.Right -> a_2.a_3.i
        }
        else -> throw IllegalArgumentException()

    }

/**
 * Uses the middle vertical row, so only the horizontal position varies.
 */
val HorizontalAlignment.composeAlignment: a_2
    get() = composeAlignment(
        verticalAlignment = a_2.a_3.k,
    )

/**
 * Center and the vertical Center arrangement share one value.
 */
val HorizontalAlignment.composeArrangementHorizontal: e_2.d_2
    get() = when (this) {
        HorizontalAlignment.Left -> e_2.a_5
        HorizontalAlignment.Center -> e_2.e
        HorizontalAlignment.Right -> e_2.b
    }
