/*
 * Hands out one shared RecycledViewPool per Context, so RecyclerViews created in the same Context
 * can reuse each other's cell views. The map is guarded by synchronized, so concurrent callers for
 * one Context get the same pool.
 */
package li.yapp.sdk.features.freelayout.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import java.util.WeakHashMap

object RecycledViewSingleton {

    private val pools = WeakHashMap<Context, RecyclerView.RecycledViewPool>()

    fun getSharedRecyclerViewPool(context: Context): RecyclerView.RecycledViewPool {
        synchronized(pools) {
            var pool = pools[context] // context が GC されたら、key の WeakReference も消される。消された場合は lookup した時にも null になる
            if (pool == null) {
                pool = RecyclerView.RecycledViewPool()
                // Each of the five view types given by these layout IDs can keep up to 40 spare
                // views; other view types keep the pool's default limit.
                pool.setMaxRecycledViews(R.layout.cell_bio_normal, 40)
                pool.setMaxRecycledViews(R.layout.cell_bio_divided, 40)
                pool.setMaxRecycledViews(R.layout.cell_bio_search_bar, 40)
                pool.setMaxRecycledViews(R.layout.cell_bio_carousel, 40)
                pool.setMaxRecycledViews(R.layout.cell_bio_pr_divided, 40)
                pools[context] = pool
            }
            return pool
        }
    }

}
