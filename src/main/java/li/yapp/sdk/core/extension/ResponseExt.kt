/*
 * Turns Retrofit responses into bodies, throwing HttpException when the response is unsuccessful
 * or has no body.
 */
package li.yapp.sdk.core.extension

import li.yapp.sdk.core.domain.util.Cacheable
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

fun <T> Response<T>.cacheableData(): Cacheable<T> {
    val body = body()
    return when {
        // A null networkResponse means OkHttp served the body from cache, giving IOException; a
        // 400–599 network code with a body, such as 503, also marks it cached.
        isSuccessful && body != null -> raw().networkResponse?.let {
            when (it.code) {
                in 400..599 -> Cacheable.cacheValueOf(body, HttpException(this))
                else -> Cacheable.valueOf(body)
            }
        } ?: Cacheable.cacheValueOf(body, IOException())
        else -> throw HttpException(this)
    }
}

fun <T> Response<T>.successBodyOrThrow(): T {
    val body = body()
    return when {
        isSuccessful && body != null -> body
        else -> throw HttpException(this)
    }
}
