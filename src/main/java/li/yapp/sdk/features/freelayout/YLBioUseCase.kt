/*
 * Loads a bio layout for a link, keeps the last JSON received and turns its feed into display
 * data. reloadData fetches through the repository and, only on success, passes the wrapped JSON
 * through checkUpdateBio. It then builds the entry list with the parser and packages title, id,
 * brightness and list. historySave forwards keywords and URLs to the history repository.
 */
package li.yapp.sdk.features.freelayout

import android.app.Application
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLBioUseCase(
    private val application: Application,
    private val repository: YLBioRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository
) {
    companion object {}

    /**
     * Last JSON handled by checkUpdateBio. It is null until the first successful load and persists
     * across calls on this instance.
     */
    private var cachedJson: YLBioJSON? = null

    suspend fun reloadData(
        link: YLLink,
        forceUpdate: Boolean,
        callback: YLBioCallback
    ): Result<Cacheable<YLBioData>> {
        // No query parameters are sent. A failed fetch skips parsing and is returned as is.
        return repository.reloadData(link.href, emptyMap())
            .map { cacheable ->
                cacheable.map { json ->
                    val feed = checkUpdateBio(json, forceUpdate)
                    val list = YLBioEntityParser.makeCommonList(
                        application,
                        feed.entry,
                        searchBarHistoryRepository,
                        callback
                    )

                    YLBioData(
                        feed.title,
                        feed.id,
                        feed.device.brightness,
                        list
                    )
                }
            }
    }

    /**
     * Stores [json] as the cached layout and returns its feed.
     */
    private fun checkUpdateBio(json: YLBioJSON, forceUpdate: Boolean): YLBioJSON.Feed {
        cachedJson?.let { cached ->
            if (forceUpdate || !(cached.signature() == json.signature())) {
                cachedJson = json
                json.feed
            } else {
                null
            }
        }?.let { feed -> return feed }

        // Reached when nothing is cached yet, or when forceUpdate is false and the signatures are
        // equal.
        cachedJson = json
        return json.feed
    }

    suspend fun historySave(keyword: String, url: String) {
        searchBarHistoryRepository.save(keyword, url)
    }

}
