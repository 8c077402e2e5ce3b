/*
 * Wraps the Firebase messaging token request in a suspend function and reads the sender ID from
 * the default Firebase app options.
 */
package li.yapp.sdk.support

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class YLFirebase {
    companion object {
        private val TAG = "YLFirebase"
    }

    /**
     * Suspends until the listener fires; a failed task resumes with null rather than throwing.
     */
    suspend fun getToken() = suspendCoroutine<String?> { continuation ->
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(TokenListener(continuation))
    }

    fun getSenderId(): String {
        // Returns an empty string when the options or the sender ID are null.
        return FirebaseApp.getInstance().options?.gcmSenderId ?: ""
    }

    private class TokenListener<TResult>(private val continuation: Continuation<String?>) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            if (task.isSuccessful) {
                Log.d(TAG, task.toString())
                // The listener is generic over the task type, so the result's type is checked only
                // by this cast to String?.
                continuation.resume(task.result as String?)
            } else {
                Log.e(TAG, task.exception?.message ?: "")
                continuation.resume(null)
            }
        }
    }
}
