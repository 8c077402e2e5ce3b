package li.yapp.sdk.features.auth.data.firebase

import android.content.Context

/**
 * The app's access to the signed-in account. Stand-in: the Firebase Authentication SDK is not part
 * of the build, so no account is ever signed in here; sign-out always succeeds.
 */
internal object YLFirebaseAuthentication {

    /**
     * Null means signed out. The value is held only in memory.
     */
    private var email: String? = null

    /**
     * Gives an empty string when nobody is signed in.
     */
    suspend fun getEmail(): String = email.orEmpty()

    suspend fun isSignedIn(context: Context): Boolean = email != null

    /** Marks the member as signed in after the app's log-in succeeded. */
    fun onSignedIn(email: String) {
        this.email = email
    }

    /**
     * Clears the account before reporting. The callback always gets true.
     */
    fun signOut(result: (Boolean) -> Unit) {
        email = null
        result(true)
    }
}
