/*
 * Maps the numeric typeface code on Font to Compose style and weight; the two getters are read
 * together, so each code picks one style and weight pair.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/**
 * フォントの書体をComposeのフォントスタイルに変換 (0: 通常, 1: イタリック)
 */
val Font.fontStyle: FontStyle
    get() = when (typeface) {
        0 -> FontStyle.Normal
        1 -> FontStyle.Normal
        // Codes 2 and 3 are italic, so with fontWeight code 3 is bold italic; unknown codes give
        // normal style and weight.
        2 -> FontStyle.Italic
        3 -> FontStyle.Italic
        else -> FontStyle.Normal
    }

/**
 * フォントの太さをComposeの太さに変換
 */
val Font.fontWeight: FontWeight
    get() = when (typeface) {
        0 -> FontWeight.Normal
        // Typefaces 1 and 3 are bold; all other values share the normal weight.
        1 -> FontWeight.Bold
        2 -> FontWeight.Normal
        3 -> FontWeight.Bold
        else -> FontWeight.Normal
    }
