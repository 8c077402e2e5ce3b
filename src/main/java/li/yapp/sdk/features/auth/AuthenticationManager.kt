/*
 * Wraps YLFirebaseAuthentication, with a string resource switching the signed-in check on or off.
 */
package li.yapp.sdk.features.auth

import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication

class AuthenticationManager(private val context: Context) {
    suspend fun getEmail(): String {
        return YLFirebaseAuthentication.getEmail()
    }

    /**
     * Only the exact value "1" enables authentication.
     */
    fun isAuthEnabled() = context.getString(R.string.y4b_auth_enabled) == "1"

    suspend fun isSignedIn(): Boolean {
        if(isAuthEnabled())
            return YLFirebaseAuthentication.isSignedIn(context)
        // With authentication disabled, every user counts as signed in.
        return true
    }

    fun signOut(result: (Boolean) -> Unit) {
        YLFirebaseAuthentication.signOut(result)
    }
}
