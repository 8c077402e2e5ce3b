/*
 * ViewPager adapter that creates one YLPhotoFragment per link href in urls and forwards each
 * page's click to its own CallBack.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import li.yapp.sdk.model.gson.YLLink

class YLPhotoPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm), YLPhotoFragment.CallBack {
    interface CallBack {
        fun onClick()
    }

    var callBack: CallBack? = null

    val urls: MutableList<YLLink> = ArrayList()

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so refilling urls shows the
        // new list.
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return urls.size
    }

    override fun getItem(position: Int): Fragment {
        return YLPhotoFragment.getInstance(urls[position].href).also { fragment ->
            fragment.callBack = this
        }
    }

    /** YLPhotoFragment.CallBack */
    override fun onClick() {
        callBack?.onClick()
    }

    companion object
}
