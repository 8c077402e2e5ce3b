/*
 * Text style entity made of a font, a line limit and a START, CENTER or END alignment.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * 文字の指定。lineCount が 0 以下なら行数の制限なし。
 */
data class Text(
    val font: Font,
    val lineCount: Int,
    val align: Align,
) {
    enum class Align { START, CENTER, END }
}
