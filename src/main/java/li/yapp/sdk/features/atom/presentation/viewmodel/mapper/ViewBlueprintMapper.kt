/*
 * Single-method contract that turns a domain AtomObject into a ViewBlueprint, with a
 * DataSourceAccessor available for blueprints that need loaded data.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor

/**
 * [AtomObject] を [ViewBlueprint] に変換する。AtomObject のクラスごとに一つ登録される。
 */
interface ViewBlueprintMapper {
    fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint
}
