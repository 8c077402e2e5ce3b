/*
 * Receives Firebase Cloud Messaging events and routes each push and each new token to the SDK's
 * handlers. An incoming message goes to the first handler that claims it: Repro first, then Karte,
 * then Marketing Cloud. If none of them claims it, the app shows it itself, as an in-app dialog
 * while the app is in the foreground or as a system notification otherwise. Token updates run on a
 * background coroutine scope whose SupervisorJob is cancelled in onDestroy, so token work still
 * pending when the service is destroyed is dropped.
 */
package li.yapp.sdk.core.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager
import li.yapp.sdk.features.notification.presentaion.util.NotificationDialogRequestReceiver
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro

@AndroidEntryPoint
class YLFirebaseMessagingService : Hilt_YLFirebaseMessagingService() {

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    internal lateinit var systemNotificationManager: SystemNotificationManager

    @Inject
    lateinit var application: BaseApplication

    private val supervisorJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val json = message.data
        // A missing key becomes an empty string, which the display check below treats as not
        // displayable.
        val content = json["message"] ?: ""
        val id = json["id"] ?: ""
        val imageUrl = json["image-url"].orEmpty()
        val isAvailable = json["content-available"]

        if (YLRepro.isReproPush(this, json)) {
            return
        }

        if (YLKarteTracker.handleMessage(this, message)) {
            return
        }

        if (SFMC.isMarketingCloudPush(message)) {
            SFMC.handleMessage(message)
        } else {
            // A push with content-available set to "1" is never displayed, and neither is one that
            // lacks an id or message text.
            if (isAvailable != "1" && id.isNotEmpty() && content.isNotEmpty()) {
                if (application.isAppInForeground) {
                    NotificationDialogRequestReceiver.showNotificationDialogIfUnread(
                        applicationContext,
                        FcmId(id)
                    )
                } else {
                    systemNotificationManager.notify(FcmId(id), content, imageUrl)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The four registrations run one after another on Dispatchers.Default, so if one throws,
        // the ones after it in this block do not run.
        scope.launch {
            firebaseCloudMessagingUseCase.updateToken()
            YLRepro.setRegistrationID(token)
            YLKarteTracker.registerFCMToken(token)
            SFMC.onNewToken()
        }
    }

    companion object
}
