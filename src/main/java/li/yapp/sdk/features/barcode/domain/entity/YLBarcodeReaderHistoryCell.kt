/*
 * Pairs a history URL with a callback; onClick passes that URL to the callback's finishActivity.
 */
package li.yapp.sdk.features.barcode.domain.entity

data class YLBarcodeReaderHistoryCell(private val callBack: CallBack, val url: String) {

    interface CallBack {
        fun finishActivity(url: String)
    }

    fun onClick() {
        callBack.finishActivity(url)
    }

}
