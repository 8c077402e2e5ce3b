/*
 * Renders a WrapGroup with the same VerticalGroupViewBlueprint type that vertical groups use.
 * Children are mapped through the injected class-to-provider map just as VerticalGroupMapper does.
 * Margin, padding, elevation, background, border and corner radius are fixed to empty, zero or
 * transparent values. Nothing from the WrapGroup except its blocks reaches the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import android.graphics.Color
import android.net.Uri
import javax.inject.Provider
import java.security.InvalidParameterException
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * [WrapGroup] をマッピングする [ViewBlueprintMapper] 実装.
 *
 * @property mappers [AtomObject] のクラスごとにマッピングできる [ViewBlueprintMapper] のマップ.
 */
class WrapGroupMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>
) : ViewBlueprintMapper {
    /**
     * A child is kept only when its exact runtime class has a map entry and the mapper's result is
     * a BlockViewBlueprint. Otherwise it is skipped silently, so a group whose children are all
     * unmapped yields an empty block list rather than an error.
     */
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        val group = atomObject as? WrapGroup
            ?: throw InvalidParameterException("WrapGroupMapper only supports WrapGroup.")

        // 外観は既定値のまま VerticalGroupViewBlueprint として表す
        return VerticalGroupViewBlueprint(
            blocks = group.blocks.mapNotNull { mappers[it::class.java]?.get()?.mapToBlueprint(it, dataSourceAccessor) as? BlockViewBlueprint },
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            elevation = 0.dp,
            background = Background(Color.TRANSPARENT, Uri.EMPTY),
            border = Border(Color.TRANSPARENT, RectDp.EMPTY),
            cornerRadius = 0.dp
        )
    }
}
