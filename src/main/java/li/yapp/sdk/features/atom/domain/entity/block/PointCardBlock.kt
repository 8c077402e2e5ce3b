package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance

/**
 * ポイントカードブロック。会員のカードの値 (コード、ポイント、付属テキスト) はデータソースから届き、
 * 届いた値が null なら未ログインの表示 (画像、メッセージ、ボタン) になる。
 */
data class PointCardBlock(
    override val id: String,
    override val appearance: PointCardBlockAppearance,
    val noLoginImageUri: Uri,
    val noLoginImageAction: Action,
    val noLoginMessage: String,
    val noLoginButtonText: String,
    val noLoginButtonAction: Action,
    val action: Action,
    val eventTracking: EventAnalytics,
    override val optionalParameters: List<KClass<out RuntimeParameter>>,
    override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<Card?>>>,
) : AsyncDataBlock<PointCardBlock.Card?> {

    /**
     * 会員のカードの値。codeType はコードの種類の名前 (QR, EAN13, CODE128 ...)。
     */
    data class Card(
        val code: String,
        val codeType: String,
        val point: String,
        val pointUnit: String,
        val text1: String,
        val text2: String,
        val text3: String,
    )
}
