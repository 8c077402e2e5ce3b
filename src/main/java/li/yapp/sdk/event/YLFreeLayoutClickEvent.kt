package li.yapp.sdk.event

/**
 * フリーレイアウトがタップされたことを示すイベント
 */
class YLFreeLayoutClickEvent(val isCancelled: Boolean = false)
