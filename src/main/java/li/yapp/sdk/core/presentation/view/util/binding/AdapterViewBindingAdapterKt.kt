/*
 * Binds the itemSelectedListener attribute straight to an AdapterView's onItemSelectedListener, so
 * a null value clears it.
 */
@file:JvmName("AdapterViewBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.Adapter
import android.widget.AdapterView

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["itemSelectedListener"], requireAll = true)
fun <T : Adapter?> AdapterView<T>.itemSelectedListener(itemSelectedListener: AdapterView.OnItemSelectedListener?) {
    this.onItemSelectedListener = itemSelectedListener
}
