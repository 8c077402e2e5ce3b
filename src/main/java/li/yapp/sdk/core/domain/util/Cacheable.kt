package li.yapp.sdk.core.domain.util

/**
 * 取得した値と、それがキャッシュから来たものかどうか (キャッシュになった理由の例外) を持つ
 */
class Cacheable<T> private constructor(
    private val data: T,
    val isCache: Boolean,
    val exception: Throwable?,
) {
    fun get(): T = data

    fun <R> map(transform: (T) -> R): Cacheable<R> = Cacheable(transform(data), isCache, exception)

    override fun toString(): String = "Cacheable(data=$data, isCache=$isCache, exception=$exception)"

    companion object {
        /**
         * サーバーから取得した最新の値
         */
        @JvmStatic
        fun <T> valueOf(data: T): Cacheable<T> = Cacheable(data, false, null)

        /**
         * キャッシュの値 (exception は最新を取得できなかった理由)
         */
        @JvmStatic
        @JvmOverloads
        fun <T> cacheValueOf(data: T, exception: Throwable? = null): Cacheable<T> = Cacheable(data, true, exception)
    }
}
