/*
 * Turns welcome links into an ordered list of screens and steps through them one at a time through
 * the screen LiveData. setup loads links and permissions in viewModelScope, then parseScreens
 * groups consecutive HTML links into Web screens, turns each JSON link into a Native screen, and
 * resets the position to the first screen. moveNextScreen records a shown Native link as loaded
 * and advances, emitting EndOfScreen once past the end. Separately, the tab bar repository's
 * latest state drives the snackbar flag, and downloadTabBarInfo asks for fresh data.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

internal class WelcomeActivityViewModel(
    private val useCase: WelcomeUseCase,
    private val tabBarSettingsRepository: TabBarSettingsRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Web carries a run of page links shown together, Native a single JSON link, and EndOfScreen
     * marks that the list is used up.
     */
    sealed class Screen {
        data class Native(val linkUrl: String) : Screen()
        data class Web(
            val pageLinks: List<YLLink>,
            val permissions: List<YLTabbarJSON.Feed.Permission>
        ) : Screen()

        object EndOfScreen : Screen()
    }

    /**
     * Stays null until parseScreens runs, and also stays null when parsing yields no screens.
     */
    private val _screen = MutableLiveData<Screen?>(null)
    val screen: LiveData<Screen?> get() = _screen

    /**
     * True while the latest tab bar data is only the local cache.
     */
    val shouldShowTabBarInfoFailureSnackBar: Flow<Boolean> = tabBarSettingsRepository.latestDataState.map {
        it is TabBarSettingsRepository.DataState.LocalCacheData
    }

    private val screens = arrayListOf<Screen>()
    /**
     * -1 before setup finishes; moveNextScreen at that point moves to 0 and finds no screens, so
     * it emits EndOfScreen.
     */
    private var screenIndex: Int = -1

    /**
     * 画面リンクと権限から表示する画面の一覧を組み立てる
     * リンクが渡されない場合は保存済みのリンクを使う
     */
    fun setup(
        screenLinks: List<YLLink>? = null,
        skipLoadedLinks: Boolean = true
    ) {
        viewModelScope.launch {
            // A null list and an empty list both fall back to the stored links.
            if (screenLinks.isNullOrEmpty()) {
                val links = useCase.getLinks()
                val permissions = useCase.getPermissions()
                parseScreens(links, permissions, skipLoadedLinks)
            } else {
                val permissions = useCase.getPermissions()
                parseScreens(screenLinks, permissions, skipLoadedLinks)
            }
        }
    }

    /**
     * Example: yappli HTML links A and B with the same third path segment, then JSON link C, then
     * non-yappli HTML link D give Web[A,B], Native(C), Web[D].
     */
    private fun parseScreens(
        links: List<YLLink>,
        permissions: List<YLTabbarJSON.Feed.Permission>,
        skipLoadedLinks: Boolean
    ) {

        // 未ロードのリンクだけを取り出す
        val urls = useCase.filterUnloadedLinks(links, skipLoadedLinks)
        // This local list shadows the field until it is copied in at the end.
        val screens = arrayListOf<Screen>()
        var pageLinks = arrayListOf<YLLink>()
        var previousSubdomain: String? = null
        // Links whose type is neither HTML nor JSON are dropped.
        urls.forEach { link ->
            when (link.type) {
                // テキスト型のものは連続的に表示するのでここを見て分ける
                "text/html" -> {
                    val uri = YLUri(context, link.href)
                    if (uri.isYappli()) {
                        val subDomain = Uri.parse(link.href).pathSegments.getOrNull(2)
                        // A new third path segment closes the pending group; the first yappli link
                        // finds nothing pending and only records the segment.
                        if (previousSubdomain != subDomain && pageLinks.isNotEmpty()) {
                            val newScreen = Screen.Web(
                                pageLinks = pageLinks.toList(),
                                permissions = permissions
                            )
                            screens.add(newScreen)
                            pageLinks = arrayListOf<YLLink>()
                        }
                        previousSubdomain = subDomain
                    } else {
                        // Each non-yappli link closes any pending group first, so it never joins
                        // the links before it, and it resets the segment to null.
                        if (pageLinks.isNotEmpty()) {
                            val newWebpageRequest = Screen.Web(
                                pageLinks = pageLinks.toList(),
                                permissions = permissions
                            )
                            screens.add(newWebpageRequest)
                            pageLinks = arrayListOf<YLLink>()
                        }
                        previousSubdomain = null
                    }
                    // A following yappli link whose third segment is also null compares equal to
                    // the reset value and joins this group.
                    pageLinks.add(link)
                }
                "application/json" -> {
                    // A JSON link closes the pending HTML group so the screens keep the original
                    // link order.
                    if (pageLinks.isNotEmpty()) {
                        val newWebpageRequest = Screen.Web(
                            pageLinks = pageLinks.toList(),
                            permissions = permissions
                        )
                        screens.add(newWebpageRequest)
                        pageLinks = arrayListOf<YLLink>()
                    }
                    screens.add(
                        Screen.Native(link.href)
                    )
                }
            }
        }
        // Flushes the last HTML run, which no later link closed.
        if (pageLinks.isNotEmpty()) {
            screens.add(
                Screen.Web(
                    pageLinks = pageLinks.toList(),
                    permissions = permissions
                )
            )
        }
        // Replaces any earlier list, so calling setup again starts over with screenIndex at 0.
        this@WelcomeActivityViewModel.screens.clear()
        this@WelcomeActivityViewModel.screens.addAll(screens)
        _screen.value = screens.firstOrNull()
        screenIndex = 0
    }

    /**
     * タブバー情報をサーバーから取得し直す (失敗時の SnackBar の再試行)
     */
    fun downloadTabBarInfo() {
        viewModelScope.launch {
            tabBarSettingsRepository.fetchNewDataFromServer()
        }
    }

    fun moveNextScreen() {
        // 表示中のネイティブ画面のリンクをロード済みとして記録する
        (screen.value as? Screen.Native)?.let {
            useCase.addLoadedLink(it.linkUrl)
        }
        // The index keeps growing past the end, so further calls keep emitting EndOfScreen.
        screenIndex += 1
        if (screenIndex < screens.size) {
            _screen.value = screens[screenIndex]
        } else {
            _screen.value = Screen.EndOfScreen
        }
    }
}
