/*
 * needBigBang asks only whether the stored device ID for the SKU is empty. explosion builds one
 * header map from the stored UUID, the SKU and Build fields, and sends it with two requests in
 * turn.
 */
package li.yapp.sdk.core.domain.usecase

import android.content.Context
import android.os.Build
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.YLBigBangRepository

/**
 * ビッグバン (端末の登録と外部連携 ID の取得)
 */
class BigBangUseCase(
    private val repository: YLBigBangRepository,
    private val manager: YLDefaultManager,
) {
    /**
     * この SKU のアプリ端末 ID をまだ持っていなければ必要
     */
    fun needBigBang(context: Context, sku: String): Boolean = manager.getADID(sku).isEmpty()

    /**
     * 端末を登録してアプリ端末 ID を保存し、外部連携 ID を取得する
     */
    suspend fun explosion(): Result<Unit> {
        // A missing UUID or Build value becomes an empty string, so every header has a value.
        val deviceInfo = mapOf(
            "X-UUID" to manager.getUUID(false).orEmpty(),
            "X-SKU" to manager.sku,
            "X-Device-OS" to "Android",
            "X-Device-OS-Version" to Build.VERSION.RELEASE.orEmpty(),
            "X-Device-Model" to Build.MODEL.orEmpty(),
        )
        // The bootstrap request runs only after the device-ID request succeeds. A failure of the
        // first is returned, and the second is then skipped.
        return repository.requestApplicationDeviceId(deviceInfo).map {
            repository.requestBootstrap(deviceInfo)
        }
    }
}
