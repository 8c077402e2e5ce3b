/*
 * Stores analytics events in a local database and uploads them later in a background job. Event
 * and screen tracking build a request data object. sendRequest turns it into JSON, stamps it with
 * the current time and inserts it. It then enqueues a network-bound one-time worker, but only when
 * every earlier job with the worker's tag has finished. The worker deletes rows older than two
 * days and sends up to 50 rows, adding device and app fields, deleting each row once it is sent.
 * Screen tracking remembers the previous screen so each record carries the transition.
 */
package li.yapp.sdk.analytics

import android.content.Context
import android.os.Build
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.extension.packageInfo
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao
import li.yapp.sdk.model.gson.YLAnalyticsRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * DataHubProxy
 * DataHubにログを書き込むためのコード
 */
class YappliDataHubProxy(
    private val appContext: Context,
    private val gson: Gson,
    private val defaultManager: YLDefaultManager,
    private val yappliAnalyticsDataDao: YappliAnalyticsDataDao,
) {
    /**
     * Both are null until the first screen tracking or clear call; after that they are never null,
     * since a null argument is stored as an empty string.
     */
    var prevScreenName: String? = null
    var prevScreenNameId: String? = null

    /**
     * DataHubProxy 非同期リクエスト
     *
     * @param data 送信するデータ
     * @suppress
     */
    private suspend fun sendRequest(data: YLAnalyticsRequest.Data) {
        // The row is saved before any enqueue check, so it is kept even when this call enqueues
        // nothing. A worker that has already read its rows will not see it, so it waits for a
        // later job.
        val dataJson = gson.toJson(data)
        val timestamp = dateFormat.format(Date())
        yappliAnalyticsDataDao.insert(
            YappliAnalyticsData(
                dataJson = dataJson,
                timestamp = timestamp
            )
        )

        // WorkerがすでにenqueueされてないかQueueをCheckのうえEnqueueする
        if (!mutex.tryLock()) return
        // tryLock does not wait: a caller that finds the lock held returns at once, leaving its
        // row to whatever job the holder enqueues.
        try {
            val workManager = WorkManager.getInstance(appContext)
            // observeForever must be called on the main thread, hence the switch to
            // Dispatchers.Main.
            val mayEnqueue = withContext(Dispatchers.Main) {
                val liveData = workManager.getWorkInfosByTagLiveData(Worker::class.java.name)
                suspendCoroutine<Boolean> { continuation ->
                    // タグ付きのWorkがすべて終了している場合のみEnqueueできる
                    val observer = object : Observer<List<WorkInfo>> {
                        override fun onChanged(infos: List<WorkInfo>) {
                            // all() on an empty list is true, so with no earlier work the job is
                            // enqueued; any ENQUEUED, BLOCKED or RUNNING entry gives false.
                            val value = infos.all { it.state.isFinished }
                            // Only the first emission is used, and the observer is removed right
                            // away so the continuation is not resumed a second time.
                            continuation.resume(value)
                            liveData.removeObserver(this)
                        }
                    }
                    liveData.observeForever(observer)
                }
            }
            if (!mayEnqueue) return
            val id = Worker::class.java.name
            // The tag is the same class name that the check above queries.
            workManager.enqueue(listOf(OneTimeWorkRequest.Builder(Worker::class.java)
                .addTag(id)
                .setConstraints(Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build())
                .build()))
        } finally {
            // Unlocking in finally releases the mutex on the early return and on exceptions too.
            mutex.unlock()
        }
    }

    class Worker(private val appContext: Context,
                 params: WorkerParameters,
                 private val defaultManager: YLDefaultManager,
                 private val activationCodeManager: ActivationManager,
                 private val dao: YappliAnalyticsDataDao,
                 private val api: YLAnalyticsService,
                 private val adIdManager: YLAdIDManager,
    ) : CoroutineWorker(appContext, params) {

        /**
         * A null versionName is sent as an empty string.
         */
        private val appVersion = appContext.packageInfo.versionName ?: ""

        override suspend fun doWork(): Result {


            // The cutoff is now minus 172,800,000 ms (2 days), formatted the same way as stored
            // timestamps.
            dao.deleteDataBefore(
                dateFormat.format(
                    Date(
                        Date().time - (1000 * 60 * 60 * 24 * 2) // 2日以上前のAnalyticsDataを削除
                    )
                )
            )

            // At most 50 rows are handled per run; the rest wait for a later job.
            dao.getData(50).forEach {

                val dataHubRequest = YLAnalyticsRequest(
                    udidParm = defaultManager.udid,
                    skuParm = defaultManager.sku,
                    activationCodeParm = activationCodeManager.getActivationCode() ?: "",
                    dataRawParm = it.dataJson,
                    timeStampParm = it.timestamp,
                    hardWareParm = "Android",
                    systemVersionParm = Build.VERSION.RELEASE,
                    appVersionParm = appVersion,
                    advertisingIdParm = adIdManager.getAndRefreshIfNone(appContext)
                )

                // A row is deleted only after its send returns without throwing.
                try {
                    api.sendTrankingInfo(dataHubRequest)
                    dao.delete(it)
                } catch (e: Exception) {
                    // The first failure ends the run with failure, which WorkManager does not
                    // retry; rows already sent stay deleted, and this row and later ones stay
                    // stored.
                    return Result.failure()
                }

            }

            return Result.success()
        }

        companion object
    }


    /**
     * DataHubProxy イベントトラッキング
     *
     * @param category 必須：category
     * @param action 必須：action
     * @param label
     * @param value
     */
    suspend fun sendEventTracking(category: String, action: String, label: String? = null, value: Long? = null) {

        // A null label becomes an empty string, while a null value is passed as null.
        val data = YLAnalyticsRequest.Data(
            event_category = category,
            event_action = action,
            event_label = label ?: "",
            event_value = value,
            external_member_id = defaultManager.externalMemberId
        )

        sendRequest(data)
    }

    /**
     * DataHubProxy スクリーントラッキング
     *
     * @param screenName
     * @param screenNameId
     */
    suspend fun sendScreenTracking(screenName: String?, screenNameId: String?) {

        // The prev fields hold the screen from the last successful call.
        val data = YLAnalyticsRequest.Data(
            prev_screen_name = prevScreenName,
            prev_screen_name_id = prevScreenNameId,
            new_screen_name = screenName ?: "",
            new_screen_name_id = screenNameId ?: "",
            external_member_id = defaultManager.externalMemberId
        )

        sendRequest(data)

        // These are updated only after sendRequest returns, so an exception leaves the previous
        // screen unchanged.
        prevScreenName = screenName ?: ""
        prevScreenNameId = screenNameId ?: ""

    }

    /**
     * DataHubProxyのリセット処理
     *
     * @suppress kotlin
     */
    fun clearPrevScreenData() {
        // Reset to empty strings, not null, so the next screen record sends empty previous values.
        prevScreenName = ""
        prevScreenNameId = ""
    }

    companion object {
        /**
         * Shared by every instance, so one lock guards the check-and-enqueue step across all
         * proxies.
         */
        private val mutex = Mutex()
        private val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US
        )
    }

}
