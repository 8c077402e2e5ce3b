/*
 * Loads a feed for the given URI on the IO dispatcher and shows it in a free-layout dialog on the
 * activity's fragment manager. A fetch failure is returned as the result without showing anything;
 * otherwise the result is success even when the dialog is skipped.
 */
package li.yapp.sdk.features.freelayout.view

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.freelayout.domain.usecase.FreeLayoutPopupUseCase
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog

class FreeLayoutPopupLauncher(
    private val freeLayoutPopupUseCase: FreeLayoutPopupUseCase,
) {
    suspend fun execute(activity: FragmentActivity, launcherFragment: Fragment?, uri: Uri): Result<Unit> {
        val imageMapResult = withContext(Dispatchers.IO) {
            freeLayoutPopupUseCase.fetchFeed(uri.toString())
        }
        imageMapResult.onFailure {
            it.message
            return Result.failure(it)
        }

        val feed = imageMapResult.getOrThrow().get()
        // Skipped when a launcher fragment is given but no longer added, so no dialog opens for a
        // detached screen.
        if (launcherFragment == null || launcherFragment.isAdded) {
            // 二重にポップアップされないようにする
            val dialog = YLFreeLayoutDialog.newInstance(feed)
            val fm = activity.supportFragmentManager
            fm.findFragmentByTag("bio-callback-dialog")?.let {
                fm.beginTransaction().remove(it).commit()
            }
            dialog.show(fm, "bio-callback-dialog")
        }

        return Result.success(Unit)
    }

    companion object
}
