/*
 * Answers whether geo-push settings exist, syncing through the repository on every call.
 */
package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.NotificationRepository

class GeoPushSettingsUseCase internal constructor(private val notificationRepository: NotificationRepository) {

    suspend fun hasAnySetting(): Boolean {
        // A failed sync, missing data or an empty settings list all give false.
        return notificationRepository.sync()
            .getOrNull()?.get()
            ?.geoPushSettings?.isEmpty()?.not()
            ?: false
    }
}
