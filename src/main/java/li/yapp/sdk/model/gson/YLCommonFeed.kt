package li.yapp.sdk.model.gson

/**
 * 共通の feed (YLFeed と同じ形)
 */
open class YLCommonFeed<T> : YLFeed<T>()
