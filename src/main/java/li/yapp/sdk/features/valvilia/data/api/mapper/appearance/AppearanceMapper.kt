/*
 * Splits the appearance response into per-screen settings. It looks up each screen component by
 * name on the root and hands it to that screen's mapper, which owns all defaults.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance

/**
 * デザイン設定の応答を画面ごとの設定へ読み替える。部品: ListView, DetailView, SearchView,
 * FreeWordSearchView。
 */
class AppearanceMapper(
    private val listViewMapper: ListViewAppearanceMapper,
    private val detailViewMapper: DetailViewAppearanceMapper,
    private val searchViewMapper: SearchViewAppearanceMapper,
    private val freeWordSearchViewMapper: FreeWordSearchViewAppearanceMapper,
) {
    /**
     * A component missing from the response reaches its mapper as null. detailView then ends up
     * null, while the list, search and free word search settings are still built from defaults.
     */
    fun mapToEntity(response: AppearanceResponse): Appearance {
        val root = response.appearance
        return Appearance(
            listView = listViewMapper.mapToEntity(root.child("ListView")),
            detailView = detailViewMapper.mapToEntity(root.child("DetailView")),
            searchView = searchViewMapper.mapToEntity(root.child("SearchView")),
            freeWordSearchView = freeWordSearchViewMapper.mapToEntity(root.child("FreeWordSearchView")),
        )
    }
}
