/*
 * Builds a PointCardBlock from a layout block. The not-logged-in content comes straight from block
 * fields, while the card itself is loaded later through a lambda. Each parameter set emitted by
 * the caller's flow triggers one remote request for the data source, and the first returned row is
 * turned into a Card or null. Exceptions from the request are caught into Result values, so one
 * failed emission still yields a value and does not end the flow.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.webkit.CookieManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.optionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

/**
 * ポイントカードブロックのレイアウトを [PointCardBlock] にする。カードの値はデータソースの先頭の行
 * (キー: code, code_type, point, point_unit, text1, text2, text3) で、行が無いか code が空なら
 * 未ログイン (null)。未ログインの表示はブロックの icon_url, text, link, button_text, button_link。
 */
class PointCardBlockMapper internal constructor(
    private val gson: Gson,
    private val cookieManager: CookieManager,
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val remoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * Both action and noLoginImageAction read block.link, while the no-login button uses
     * button_link.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): PointCardBlock {
        val dataSource = block.dataSource
        return PointCardBlock(
            id = block.id,
            appearance = layoutAppearanceMapper.blockMapper.mapToPointCard(property.appearanceOf(block.appearance)),
            noLoginImageUri = block.iconUrl.toUri(),
            noLoginImageAction = actionMapper.mapToEntity(block.link),
            noLoginMessage = block.text,
            noLoginButtonText = block.buttonText,
            noLoginButtonAction = actionMapper.mapToEntity(block.buttonLink),
            action = actionMapper.mapToEntity(block.link),
            eventTracking = actionMapper.mapToEventAnalytics(block.link),
            optionalParameters = dataSource?.optionalParameters.orEmpty(),
            dataFlowBuilder = { parameters ->
                if (dataSource == null) {
                    // With no data source there is a single success carrying a null card, which is
                    // the same result as not logged in.
                    flowOf(Result.success(Cacheable.valueOf<PointCardBlock.Card?>(null)))
                } else {
                    // Each emitted parameter set becomes one request, handled in turn by map.
                    parameters.map { values ->
                        runCatching {
                            // Only the first returned row is read. Later rows are ignored, and an
                            // empty result gives a null card.
                            remoteDataSource.request(dataSource, values).map { json ->
                                json.items.firstOrNull()?.item?.let { mapToCard(it) }
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Missing keys become empty strings; e.g. {code: "A1", point: "120"} gives a Card with code
     * "A1" and point "120", and codeType, pointUnit and the three texts all "".
     */
    private fun mapToCard(row: Map<String, String>): PointCardBlock.Card? {
        val code = row["code"].orEmpty()
        // An absent or empty code means not logged in, even when points are present.
        if (code.isEmpty()) return null
        return PointCardBlock.Card(
            code = code,
            codeType = row["code_type"].orEmpty(),
            point = row["point"].orEmpty(),
            pointUnit = row["point_unit"].orEmpty(),
            text1 = row["text1"].orEmpty(),
            text2 = row["text2"].orEmpty(),
            text3 = row["text3"].orEmpty(),
        )
    }
}
