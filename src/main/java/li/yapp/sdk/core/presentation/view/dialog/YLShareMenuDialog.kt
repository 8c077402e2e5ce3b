/*
 * Shows a list dialog that offers to share content with other apps and, when image sharing is
 * allowed, to save the image. newInstance packs the flag and strings into the arguments, and
 * onCreateDialog copies them into fields and builds the menu items. A tap goes through
 * handleShareItem, which either starts a plain-text share chooser or hands the image URL to Glide
 * with a ShareBitmapTarget or SaveBitmapTarget. Those targets read imageUrlString, mimeType and
 * getShareText back from this dialog and may dismiss it. After a tap, the optional listener
 * receives a category and the tapped title.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.databinding.CellShareMenuBinding
import li.yapp.sdk.model.YLShareItem
import li.yapp.sdk.support.YLGlideSupport

/**
 * Android 標準のシェア機能および、カメラロールにコンテンツを保存するためのダイアログです
 */
@AndroidEntryPoint
class YLShareMenuDialog : Hilt_YLShareMenuDialog() {

    private val permissions = listOf<PermissionManager.Permission?>(null)

    /**
     * False unless the arguments set it. It decides both whether the save item appears and whether
     * the share item shares the image or only text.
     */
    private var canImageShare = false
    private var title: String = ""
    private var shareId: String = ""
    /**
     * These have public getters and private setters, so the bitmap targets can read the URL and
     * MIME type while only onCreateDialog writes them.
     */
    var imageUrlString: String = ""
        private set
    var mimeType: String = ""
        private set
    private var shareUrlString: String = ""
    private var shareItems: ArrayList<YLShareItem> = arrayListOf()

    @Inject
    lateinit var permissionManager: PermissionManager
    var listener: OnShareItemClickListener? = null

    /**
     * ダイアログの作成やコンテンツの設定を行う
     * 引数から画像のシェアが可能かや、シェアするコンテンツのタイトル、ID、画像URL、MIME Type、シェア用URLを設定
     * シェアのアクションを表示
     * @param savedInstanceState Bundle? インスタンスの状態
     * @return Dialog 設定済みのダイアログ
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fields are filled only here, so getShareText, handleShareItem and the targets see
        // empty strings until the dialog has been created. Nulls stored by newInstance come back
        // as "" because getString's default also replaces null values.
        arguments?.let { args ->
            canImageShare = args.getBoolean(ARGS_CAN_IMAGE_SHARE, false)
            title = args.getString(ARGS_TITLE, "")
            shareId = args.getString(ARGS_ID, "")
            imageUrlString = args.getString(ARGS_IMAGE_URL_STRING, "")
            mimeType = args.getString(ARGS_MIME_TYPE, "")
            shareUrlString = args.getString(ARGS_SHARE_URL_STRING, "")
        }

        val builder = AlertDialog.Builder(context)
            .setTitle(getString(R.string.share_menu_title))

        val listView = ListView(context)
        context?.also {
            val adapter = YLShareMenuAdapter(it)
            // The list is rebuilt on every dialog creation, so items do not pile up when the
            // dialog is recreated.
            shareItems = arrayListOf()
            shareItems.add(
                YLShareItem(
                    R.drawable.action_share,
                    it.getString(R.string.share_menu_other_app)
                )
            )
            // The share item is always at position 0. The save item is added at position 1 only
            // when canImageShare is true.
            if (canImageShare) {
                shareItems.add(
                    YLShareItem(
                        R.drawable.action_camera,
                        it.getString(R.string.share_menu_camera)
                    )
                )
            }
            adapter.setListItems(shareItems)
            listView.adapter = adapter
            // The position indexes shareItems, the same list given to the adapter, so the tapped
            // row and the title passed on match.
            listView.setOnItemClickListener { _, _, position, _ ->
                activity?.let { activity ->
                    handleShareItem(shareItems[position].title, activity)
                }
            }
        }

        builder.setView(listView)
        return builder.create()
    }

    /**
     * シェアするテキストを取得する
     * URLがある場合は改行してURLを追加し、URLがない場合をタイトルのみを返す
     * @return シェアするテキスト
     */
    fun getShareText(): String {
        // For example, title "News" with shareUrlString "u" gives "News\nu". An empty URL gives
        // just "News".
        return if (shareUrlString.isEmpty()) {
            title
        } else {
            "$title\n$shareUrlString"
        }
    }

    /**
     * 選択されたアイテムに応じてシェアまたは画像の保存を行う
     * @param title 選択されたアイテムのタイトル
     * @param activity アクティビティ
     */
    fun handleShareItem(
        title: String,
        activity: FragmentActivity
    ) {

        // Items are told apart by their localized title text, so the item titles and these
        // comparisons must come from the same string resources.
        if (title == activity.getString(R.string.share_menu_other_app)) {

            // 画像共有
            if (canImageShare && imageUrlString.isNotEmpty()) {

                YLGlideSupport.with(activity).load(
                    imageUrlString,
                    ShareBitmapTarget(activity, this)
                )
            }
            // 文字だけ共有
            else if (shareUrlString.isNotEmpty()) {

                val shareCompat = ShareCompat.IntentBuilder(activity)
                shareCompat.setType("text/plain")
                shareCompat.setText(getShareText())
                shareCompat.setChooserTitle(activity.getText(R.string.share_menu_title))
                shareCompat.startChooser()
            }
        } else if (title == activity.getString(R.string.share_menu_camera)) {
            // From the list built in onCreateDialog, this branch is reached only when
            // canImageShare is true, because only then does the save item exist.
            YLGlideSupport.with(activity)
                .load(
                    imageUrlString,
                    SaveBitmapTarget(activity, this)
                )
        }
        // The category is the first non-empty value among the dialog title, share ID and image
        // URL. For example, an empty title with ID "42" gives "42". Here this.title is the field,
        // while the second argument is the tapped item's title parameter, which shadows it.
        listener?.onItemClick(
            when {
                this.title.isNotEmpty() -> {
                    this.title
                }
                shareId.isNotEmpty() -> {
                    shareId
                }
                imageUrlString.isNotEmpty() -> {
                    imageUrlString
                }
                else -> {
                    ""
                }
            },
            title
        )
    }

    /**
     * シェアアイテムのアダプタ
     */
    class YLShareMenuAdapter(context: Context) :
        BaseAdapter() {
        private val inflater = LayoutInflater.from(context)
        private var items = arrayListOf<YLShareItem>()

        /**
         * アイテムを取得する
         * @param position アイテムの位置
         * @return YLShareItem シェアアイテム
         */
        override fun getItem(position: Int): YLShareItem {
            return items[position]
        }

        /**
         * アイテムの数を取得する
         * @return アイテムの数
         */
        override fun getCount(): Int {
            return items.size
        }

        /**
         * アイテムのIDを取得する
         * @param position アイテムの位置
         * @return Long アイテムのID
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * アイテムのビューを取得する
         * @param position アイテムの位置
         * @param convertView View? 再利用可能なビュー
         * @param parent ViewGroup 親ビュー
         * @return View アイテムのビュー
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val item = getItem(position)

            // A recycled row gets its binding back from its tag. A newly inflated row stores its
            // binding in its tag, so this cast holds when that row is reused.
            return convertView?.let {
                val binding = it.tag as CellShareMenuBinding
                it.apply {
                    binding.item = item
                }
            } ?: CellShareMenuBinding.inflate(inflater, parent, false).run {
                this.root.apply {
                    tag = this@run
                    this@run.item = item
                }
            }
        }

        /**
         * アイテムのリストを設定する
         * @param listItems シェアアイテムのリスト
         */
        fun setListItems(listItems: ArrayList<YLShareItem>) {
            // The caller's list is stored as is, and no change notification is sent. In
            // onCreateDialog this is called before the adapter is set on the ListView.
            items = listItems
        }
    }

    companion object {

        const val SHARE_MENU_DIALOG_TAG = "SHARE_MENU_DIALOG_TAG"
        const val ARGS_CAN_IMAGE_SHARE = "ARGS_CAN_IMAGE_SHARE"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_ID = "ARGS_ID"
        const val ARGS_IMAGE_URL_STRING = "ARGS_IMAGE_URL_STRING"
        const val ARGS_MIME_TYPE = "ARGS_MIME_TYPE"
        const val ARGS_SHARE_URL_STRING = "ARGS_SHARE_URL_STRING"

        @JvmStatic
        fun newInstance(
            canImageShare: Boolean,
            title: String?,
            id: String?,
            imageUrlString: String?, mimeType: String?, shareUrlString: String?
        ): YLShareMenuDialog {
            // Null strings may be stored here. onCreateDialog reads them back with "" defaults.
            val bundle = Bundle()
            bundle.run {
                putBoolean(ARGS_CAN_IMAGE_SHARE, canImageShare)
                putString(ARGS_TITLE, title)
                putString(ARGS_ID, id)
                putString(ARGS_IMAGE_URL_STRING, imageUrlString)
                putString(ARGS_MIME_TYPE, mimeType)
                putString(ARGS_SHARE_URL_STRING, shareUrlString)
            }
            return YLShareMenuDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * シェアアイテムをクリックするリスナの設定用インターフェース
     */
    interface OnShareItemClickListener {
        /**
         * category is the value chosen in handleShareItem from the title, ID or image URL. title
         * is the tapped item's text.
         */
        fun onItemClick(category: String, title: String)
    }
}
