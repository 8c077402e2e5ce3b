/*
 * Binds a refresh listener to a SwipeRefreshLayout; a null value leaves any listener already set
 * in place.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("onRefreshListener")
fun SwipeRefreshLayout.bindingOnRefreshListener(onRefreshListener: SwipeRefreshLayout.OnRefreshListener?) {
    onRefreshListener?.let {
        setOnRefreshListener(it)
    }
}
