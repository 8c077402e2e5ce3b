package li.yapp.sdk.features.catalog.domain.entity

import android.content.Context
import android.view.View
import li.yapp.sdk.model.gson.YLLink

/**
 * 商品詳細のツールバーのボタン 1 つ (電話・メール・Web)。link.href のスキームで開き方を選ぶ。
 */
data class YLProductDetailToolbarCell(
    val title: String,
    val link: YLLink,
    val tintColor: Int,
    val viewModel: Callback?,
) {
    interface Callback {
        fun openTel(context: Context, link: YLLink, label: String)
        fun openMail(link: YLLink, label: String)
        fun openWeb(link: YLLink, label: String)
    }

    val label: String
        get() = link.title

    fun onClick(view: View) {
        when {
            link.href.startsWith("tel:") -> viewModel?.openTel(view.context, link, title)
            link.href.startsWith("mailto:") -> viewModel?.openMail(link, title)
            else -> viewModel?.openWeb(link, title)
        }
    }
}
