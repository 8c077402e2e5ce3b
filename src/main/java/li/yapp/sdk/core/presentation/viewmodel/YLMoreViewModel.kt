/*
 * Builds the list of entries for a "more" screen and opens the entry the user taps. Each emission
 * of the repository's more items becomes a new list of root-fragment route items, which
 * YLPreviewMore.settingItems then receives to add its settings entries. onItemClick sends items
 * that have no class to YLPreviewMore by title. Items with a class get their fragment swapped into
 * the content area of the current YLMainActivity.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.presentation.view.YLFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.support.YLPreviewMore

class YLMoreViewModel(private val application: BaseApplication, navigationSettingsRepository: NavigationSettingsRepository) :
    AndroidViewModel(application) {

    /**
     * Every emission of moreItems is mapped into a new list, so items follows changes in the
     * repository.
     */
    private val itemFlow = navigationSettingsRepository.moreItems.map { list ->
        mutableListOf<YLRouteitem>().apply {
            addAll(
                list.map { item ->
                    YLPreviewMore.createRootItem(
                        title = item.title.orEmpty(),
                        icon = item.iconUrl,
                        clss = YLRootFragment::class.java,
                        linkUrl = item.entry
                    )
                }
            )
            // This runs after addAll, so settingItems receives the list that already holds the
            // repository entries.
            YLPreviewMore.settingItems(application, this)
        }
    }

    val items: Flow<List<YLRouteitem>> = itemFlow

    fun onItemClick(item: YLRouteitem) {
        val clss = item.clss
        // Items without a target class are handled by the preview menu
        if (null == clss) {
            application.let {
                YLPreviewMore.onItemClick(it, item.title)
            }
        } else {
            // The cast assumes every item with a class builds a YLFragment, and an item that
            // builds anything else throws here.
            val fragment = item.getFragment(Bundle()) as YLFragment
            val title = item.title
            // If the current activity is missing or is not a YLMainActivity, the safe cast gives
            // null and the click does nothing.
            val activity = application.currentActivity() as? YLMainActivity
            activity?.let {
                // A null or empty title leaves the fragment's own navigation title in place.
                if (title?.isNotEmpty() == true) {
                    fragment.setNavigationTitle(title)
                }
                val manager = it.supportFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.content, fragment)
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                // The replacement goes on the back stack, so pressing back brings the previous
                // content back.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
