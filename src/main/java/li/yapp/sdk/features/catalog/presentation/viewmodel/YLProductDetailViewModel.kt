/*
 * Backs the product detail screen by holding the list of catalog entries as a StateFlow,
 * remembering the entry in focus with its share URL, and passing every item, link and toolbar
 * event to the Callback given by the host. reloadData must run first to fill the list.
 * onClickShare does nothing until productDetailItemDidFocus has stored an entry. Factory passes
 * the toolbar colour and callback into each new instance.
 */
package li.yapp.sdk.features.catalog.presentation.viewmodel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON.Entry
import li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailItemDelegate
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

@Instrumented
class YLProductDetailViewModel(
    private val toolbarColor: String?,
    private val callback: Callback,
) : ViewModel(),
    YLProductDetailItemDelegate,
    YLProductDetailToolbarCell.Callback {

    companion object {
        const val CART_ICON_LABEL = "80-shopping-cart.png"
        const val CART_TEXT_LABEL = "購入する"
    }

    /**
     * This is the mutable source that reloadData replaces. Observers read it through the read-only
     * listItem.
     */
    private val listItems: MutableStateFlow<List<Entry>> = MutableStateFlow(emptyList())
    val listItem: StateFlow<List<Entry>> = listItems.asStateFlow()
    var entry: Entry? = null
        private set
    /**
     * reloadData sets this to true only when the list comes from the "list_items" argument. A list
     * built from the tab bar entry gets false.
     */
    var enablePaging: Boolean = false
    var shareUrl: String = ""
        private set

    /**
     * ツールバーの背景色
     * 無指定の場合は #111111、透明なカラーは不透明にして使う
     */
    val toolbarBackground: Int
        get() {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse. For example, "#00FF0000" has alpha 0 and becomes opaque red, argb(255, 255,
            // 0, 0).
            return when {
                toolbarColor.isNullOrEmpty() -> Color.parseColor("#111111")
                else -> Color.parseColor(toolbarColor).let { color ->
                    if (Color.alpha(color) == 0) {
                        Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
                    } else {
                        color
                    }
                }
            }
        }

    override fun openTel(context: Context, link: YLLink, label: String) {
        callback.openTel(context, link, label)
    }

    override fun openMail(link: YLLink, label: String) {
        callback.openMail(link, label)
    }

    override fun openWeb(link: YLLink, label: String) {
        callback.openWeb(link, label)
    }

    override fun productDetailItemDidClick(entry: Entry) {
        callback.productDetailItemDidClick(entry)
    }

    override fun productDetailItemDidFocus(entry: Entry, detailItemCount: Int) {
        this.entry = entry
        // The share URL is the href of the first link whose title matches either cart label. For
        // example, links [title "a", title CART_TEXT_LABEL with href X] give X. A null link list,
        // no match or a null href gives "".
        shareUrl = entry.link?.let { url -> url.find { it.title == CART_ICON_LABEL || it.title == CART_TEXT_LABEL } }?.href ?: ""
        callback.productDetailItemDidFocus(entry, detailItemCount)
    }

    override fun productDetailItemDidLoad(urString: String, entries: List<Entry>) {
        callback.productDetailItemDidLoad(urString, entries)
    }

    fun onClickInfo() {
        callback.changeInfoView()
    }

    fun onClickShare() {
        // This does nothing when no entry has been focused yet.
        entry?.let {
            callback.openShareDialog(shareUrl, it)
        }
    }

    /**
     * This and onModalViewClick both lead to the same callback.
     */
    fun onInnerInfoClick() {
        callback.moveItemView()
    }

    fun onModalViewClick() {
        callback.moveItemView()
    }

    fun reloadData(args: Bundle, tabbarEntry: YLTabbarJSON.Entry) {
        val listItems = ArrayList<Entry>()
        // A missing key falls back to the default "", which sends control to the single-entry
        // branch.
        val listItemsJson = args.getString("list_items", "")!!

        when {
            // The argument holds a JSON array of entries that is parsed into the list.
            listItemsJson.isNotEmpty() -> {
                val type = object : TypeToken<List<Entry>>() {}.type
                listItems.addAll(GsonInstrumentation.fromJson<List<Entry>>(YLGsonUtil.gson(), listItemsJson, type))
                enablePaging = true
            }
            else -> {
                enablePaging = false
                // The tab bar entry is serialised to JSON and read back as a catalog Entry, so the
                // fields are matched by their JSON names. The !! throws if Gson returns null.
                val entry = GsonInstrumentation.fromJson(YLGsonUtil.gson(), GsonInstrumentation.toJson(YLGsonUtil.gson(), tabbarEntry), Entry::class.java)!!
                listItems.add(entry)
            }
        }
        // This publishes a read-only copy that replaces the whole previous list.
        this.listItems.value = listItems.toList()
    }

    interface Callback {
        fun productDetailItemDidLoad(urlString: String, entries: List<Entry>)
        fun productDetailItemDidFocus(entry: Entry, detailItemCount: Int)
        fun productDetailItemDidClick(entry: Entry)

        fun openTel(context: Context, link: YLLink, label: String)
        fun openMail(link: YLLink, label: String)
        fun openWeb(link: YLLink, label: String)

        fun changeInfoView()
        fun moveItemView()
        fun openShareDialog(shareUrl: String, entry: Entry)
    }

    class Factory (
        private val toolbarColor: String?,
        private val callback: Callback,
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {}

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a YLProductDetailViewModel from the values captured when the factory
            // was made. modelClass is not consulted.
            return YLProductDetailViewModel(toolbarColor, callback) as T
        }
    }

}
