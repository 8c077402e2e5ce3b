package li.yapp.sdk.features.atom.domain.exception

/**
 * 通信できず、キャッシュも無いときの例外。
 */
class UnavailableCacheDataException(cause: Throwable? = null) : Exception(cause)
