/*
 * Shows a dialog with a title, a vertical list of check-in shops and a cancel button. newInstance
 * packs the title and a copy of the shop list into the fragment arguments, and onCreateDialog
 * reads them back to fill the views. Each bound row carries its CheckinShopData as the view tag
 * and shares one entry click listener. A window focus listener is also registered on the list's
 * view tree.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.ActionBar
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calmerio.ShopListClickListener
import app.calmerio.ShopWindowFocusListener
import java.util.ArrayList
import java.util.Objects
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.DelegatingClickListener
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

class YLShopListDialog : DialogFragment() {
    companion object{
        val TAG = YLShopListDialog::class.simpleName ?: ""

        /** 引き渡すデータのキー */
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_ENTRY_SHOP = "ARGS_ENTRY_SHOP"

        /**
         * ダイアログのインスタンス取得
         */
        fun newInstance(title:String,checkinShopList:List<CheckinShopData>): YLShopListDialog {
            checkinShopList.toString()

            // An ArrayList copy is stored, which is the type getParcelableArrayList reads back.
            // Later changes to the caller's list do not reach the arguments.
            val arrShop = ArrayList<CheckinShopData>(checkinShopList)
            val bundle: Bundle = bundleOf(
                Pair(ARGS_TITLE, title),
                Pair(ARGS_ENTRY_SHOP, arrShop)
            )

            return YLShopListDialog().apply { arguments = bundle }
        }
    }
    /**
     * Binds each CheckinShopData to one row showing its title and address. Every row gets the same
     * click listener, and its tag holds the row's item.
     */
    class ShopListAdapter(private val items: List<CheckinShopData>, private val shopEntryClickListener: View.OnClickListener): RecyclerView.Adapter<ShopListAdapter.ViewHolder>(){

        companion object{
            val TAG = YLShopListDialog::class.simpleName
        }

        class ViewHolder( itemView: View  ) : RecyclerView.ViewHolder(itemView)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            parent.toString()
            val inflater = LayoutInflater.from(parent.context)
            // The cell is inflated with the parent so it gets the parent's layout params, but it
            // is not attached, because RecyclerView adds the view itself.
            val cellView = inflater.inflate(
                R.layout.cell_checkin_shop_list,
                parent,
                false
            )
            return ViewHolder(cellView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.toString()
            if (items.isEmpty()){
                Objects.toString(holder)
                holder.itemView.setOnClickListener(null)
                val title = holder.itemView.findViewById<TextView>(R.id.title_text)!!
                val address = holder.itemView.findViewById<TextView>(R.id.address_text)!!

                title.text = ""
                address.text = ""


            }else{
                val item: CheckinShopData = items[position]
                // The listener and tag are set on every bind because holders are recycled across
                // positions, so a reused row never keeps the item of its previous position.
                holder.itemView.setOnClickListener(shopEntryClickListener)
                holder.itemView.tag = item
                // cell_checkin_shop_list must contain title_text and address_text; a missing id
                // throws NullPointerException here.
                val title = holder.itemView.findViewById<TextView>(R.id.title_text)!!
                val address = holder.itemView.findViewById<TextView>(R.id.address_text)!!

                title.text = item.title
                address.text = item.address
            }
        }

    }

    /** ダイアログ内項目タップ時のアクション */
    private val entryClickListener: View.OnClickListener = ShopListClickListener(this)

    /** キャンセルタップ時のアクション */
    private val cancelClickListener: View.OnClickListener = DelegatingClickListener(2, this)

    /**フォーカス変更リスナー*/
    private val windowFocusListener : ViewTreeObserver.OnWindowFocusChangeListener = ShopWindowFocusListener(this)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Objects.toString(savedInstanceState)
        // Without an attached activity, the superclass's default dialog is returned; the same
        // fallback applies below when the dialog has no window.
        val context = activity ?: return super.onCreateDialog(savedInstanceState)

        val dialog = Dialog(context, R.style.YLDialogTheme)

        dialog.window?.also { window ->
            dialog.setCanceledOnTouchOutside(false)
            // requestFeature has to run before setContentView, or it throws
            // AndroidRuntimeException.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setLayout(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            dialog.setContentView(R.layout.dialog_shop_list)
            Objects.toString(dialog)

            val title = arguments?.getString(ARGS_TITLE,"")?:""
            // From API 33 (TIRAMISU) the class-typed overload is used, while older versions need
            // the deprecated untyped call. Either way, a missing bundle or key falls back to an
            // empty list.
            val checkinShopList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                arguments?.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP, CheckinShopData::class.java)
            }else{
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP)
            }?: listOf<CheckinShopData>()

            // These lookups use !!, so dialog_shop_list must contain content_text, shop_list and
            // cancel_button, or dialog creation throws NullPointerException.
            dialog.findViewById<TextView>(R.id.content_text)!!.text = title
            dialog.findViewById<RecyclerView>(R.id.shop_list)!!.also { list ->
                list.layoutManager = LinearLayoutManager(list.context,LinearLayoutManager.VERTICAL,false)
                // The adapter is built once with the list read from the arguments, so the rows
                // reflect only what newInstance stored.
                list.adapter = ShopListAdapter(checkinShopList,entryClickListener)
                // The listener is registered on the list's ViewTreeObserver, so it receives focus
                // changes of the window that holds the list.
                list.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
            }

            dialog.findViewById<Button>(R.id.cancel_button)!!.setOnClickListener(cancelClickListener)
        } ?: return super.onCreateDialog(savedInstanceState)

        return dialog
    }
}
