package li.yapp.sdk.features.atom.presentation.view.composable.extension

import h3.p_2

import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/**
 * フォントの書体をComposeのフォントスタイルに変換 (0: 通常, 1: イタリック)
 */
val Font.fontStyle: Int
    get() = when (typeface) {
        // Typefaces 0 and 1 are upright, 2 and 3 italic; unknown values fall back to upright.
        0 -> 0
        1 -> 0
        2 -> 1
        3 -> 1
        else -> 0
    }

/**
 * フォントの太さをComposeの太さに変換
 */
val Font.fontWeight: p_2
    get() = when (typeface) {
        0 -> p_2.B
        // Only typeface 1 gets a different weight; all other values share one.
        1 -> p_2.D
        2 -> p_2.B
        3 -> p_2.B
        else -> p_2.B
    }
