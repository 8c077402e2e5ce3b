/*
 * Loads auth content through the remote data source and maps it into AuthData. Login sends the
 * credentials through the same request and, on success, records the member as signed in with
 * YLFirebaseAuthentication. sendEmail posts an email to create a device relation and turns an HTTP
 * error into a failed Result that carries the server's error text.
 */
package li.yapp.sdk.features.auth.data

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication
import li.yapp.sdk.features.auth.domain.entity.AuthData
import li.yapp.sdk.model.api.YLService
import java.io.IOException

/**
 * 認証コンテンツ関連のデータを取得するクラス
 */
class YLAuthRepository(
    val remoteDataSource: YLAuthRemoteDataSource,
    private val authJSONMapper: AuthJSONMapper,
    private val service: YLService
) {
    /**
     * リモートデータソースからデータを取得するメソッド
     */
    suspend fun reloadData(): Result<AuthData> {

        // Reloading sends an empty body, whereas login sends an id and a password.
        val bodyRequest: Map<String, String>? = emptyMap()
        return remoteDataSource.requestContent(bodyRequest!!).map { ylAuthJSON ->
            authJSONMapper.mapToEntity(ylAuthJSON)
        }
    }


    /**
     * Logs in with the member's id and password; the content request answers only for a known
     * member, and the member then counts as signed in.
     */
    suspend fun login(id: String, password: String): Result<Unit> =
        remoteDataSource.requestContent(mapOf("id" to id, "password" to password)).map {
            // Runs only when the request succeeded; a failed request stays a failure and marks
            // nobody signed in.
            YLFirebaseAuthentication.onSignedIn(id)
        }

    suspend fun sendEmail(email: String): Result<Unit> {
        val body = CreateDeviceRelationRequestBody(email = email)
        // Only an IOException is turned into a Result here; any other exception from the call
        // reaches the caller.
        val response = try {
            service.createAuthDeviceRelation(body)
        } catch (e: IOException) {
            // No answer carries no error text, so the screen shows its own message.
            return Result.failure(Exception(null, e))
        }
        return if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            // Reading the error body is blocking I/O, so it runs on Dispatchers.IO.
            val errorStr = withContext(Dispatchers.IO) {
                var message = ""
                try {
                    // A missing error body gives an empty message. A read failure also leaves the
                    // message empty and is reported to New Relic as a handled exception.
                    message = response.errorBody()?.string() ?: ""
                } catch (e: IOException){
                    NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-136", "data" to mapOf("email" to email, "body" to body)))
                }
                message
            }
            // The failure's message can be an empty string when no error text could be read.
            Result.failure(Exception(errorStr))
        }
    }
}
