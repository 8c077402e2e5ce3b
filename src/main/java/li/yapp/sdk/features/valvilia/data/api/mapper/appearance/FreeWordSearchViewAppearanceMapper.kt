/*
 * Builds the free word search screen appearance by handing each named part to its sub-mapper.
 * SearchBox and Cancel are looked up on the screen component, and the history row styles are
 * looked up on the History part.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.IconImageAppearance

/**
 * フリーワード検索画面の設定。部品: SearchBox, Cancel, History (Title, Text, Icon, Border)。
 */
class FreeWordSearchViewAppearanceMapper(
    private val containerMapper: ContainerAppearanceMapper,
    private val iconMapper: IconImageAppearanceMapper,
    private val listBorderMapper: ListBorderAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
    private val editTextMapper: EditTextAppearanceMapper,
) {
    /**
     * Without a History part every history lookup is null, so title and text take black at font
     * size 14, the icon takes gray, and the border takes light gray with width 1. The screen
     * background is only a color, carried inside an IconImageAppearance.
     */
    fun mapToEntity(info: AppearanceInfo?): FreeWordSearchViewAppearance {
        val history = info.part("History")
        return FreeWordSearchViewAppearance(
            background = IconImageAppearance(containerMapper.mapToEntity(info, Color.WHITE).backgroundColor),
            searchBox = editTextMapper.mapToEntity(info.part("SearchBox")),
            cancel = textMapper.mapToEntity(info.part("Cancel")),
            history = FreeWordSearchViewAppearance.History(
                title = textMapper.mapToEntity(history.part("Title")),
                text = textMapper.mapToEntity(history.part("Text")),
                icon = iconMapper.mapToEntity(history.part("Icon"), Color.GRAY),
                border = listBorderMapper.mapToEntity(history.part("Border")),
            ),
        )
    }
}
