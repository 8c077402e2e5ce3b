package li.yapp.sdk.core.domain.usecase

import android.content.Context
import android.os.Build
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.YLBigBangRepository

/**
 * The "big bang": on the first start of an app (an SKU), the server gives the device its
 * application device id (ADID); the bootstrap then brings the ids of the federated services.
 */
internal class BigBangUseCase(
    private val repository: YLBigBangRepository,
    private val manager: YLDefaultManager,
) {
    /** Needed while the device has no ADID for this SKU. */
    fun needBigBang(context: Context, sku: String): Boolean = manager.getADID(sku).isEmpty()

    suspend fun explosion(): Result<Unit> {
        val deviceInfo = mapOf(
            "X-UUID" to manager.getUUID(false).orEmpty(),
            "X-UDID" to manager.udid.orEmpty(),
            "X-UDID-VERSION" to YLDefaultManager.UDID_VERSION,
            "X-SKU" to manager.sku,
            "X-PLATFORM-TYPE" to "Google",
            "X-OS-VERSION" to Build.VERSION.RELEASE.orEmpty(),
            "X-DEVICE-MODEL" to Build.MODEL.orEmpty(),
        )
        repository.requestApplicationDeviceId(deviceInfo).onFailure { return Result.failure(it) }
        repository.requestBootstrap(deviceInfo)
        return Result.success(Unit)
    }
}
