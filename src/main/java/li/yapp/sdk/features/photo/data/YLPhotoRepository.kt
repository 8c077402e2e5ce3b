/*
 * Requests photo feeds from the remote source, maps them into list or detail entities, and turns
 * any thrown exception into a failed Result. The detail mapper is handed this repository so it can
 * call isSquareStyle on the feed's categories.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.model.gson.YLCategoryList

class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource
) {
    suspend fun requestPhotoInfo(
        id: String
    ): Result<Cacheable<YLPhotoInfo>> {
        return runCatching {
            remoteDataSource.requestContents(id).map(YLPhotoInfoMapper)
        }
    }

    suspend fun requestDetailPhotoInfo(
        id: String, detailId: String
    ): Result<Cacheable<YLPhotoDetailInfo>> {
        return runCatching {
            remoteDataSource.requestDetailContents(id, detailId).map(DetailDPhotoNfoMapper(this))
        }
    }

    // 通常スタイルか角丸スタイルかを判断
    // The first category whose scheme ends in "style" decides the result
    fun isSquareStyle(categoryList: YLCategoryList): Boolean {
        for (category in categoryList) {
            val list = category.scheme.split("/".toRegex()).filter { str -> str.isNotEmpty() }
            val subject = list[list.size - 1]
            if (subject == "style") {
                // A term that is not an integer throws NumberFormatException here.
                val code = category.term.toInt()
                // Bit 0 set means round: term "3" is round, so the method returns false, while
                // term "2" returns true.
                val isRoundStyle = code and 1 > 0
                return !isRoundStyle
            }
        }
        return false
    }

    companion object
}
