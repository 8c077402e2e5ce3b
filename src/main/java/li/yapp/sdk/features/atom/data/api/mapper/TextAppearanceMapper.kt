/*
 * Converts an optional JSON text property into a Text entity, building its Font from color, size
 * and typeface and choosing an alignment.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

class TextAppearanceMapper {
    fun mapToEntity(json: AtomPropertyJSON.Text?): Text {
        // A null property becomes a default JSON Text, so a Text entity is still returned.
        val text = json ?: AtomPropertyJSON.Text()
        // Only "center" and "end" are matched; anything else, such as "right" or an empty string,
        // yields START.
        return Text(
            font = Font(text.color.toColor(Color.BLACK), text.size.sp, text.typeface),
            lineCount = text.lineCount,
            align = when (text.align) {
                "center" -> Text.Align.CENTER
                "end" -> Text.Align.END
                else -> Text.Align.START
            },
        )
    }
}
