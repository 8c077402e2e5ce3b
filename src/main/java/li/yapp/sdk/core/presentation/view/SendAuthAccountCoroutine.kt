/*
 * Sends the stored account email to the auth repository, skipping null or empty values.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun YLMainActivity.sendAuthAccountCoroutine() {
    authenticationManager.getEmail()
        ?.takeIf { it.isNotEmpty() }
        ?.also { authRepository.sendEmail(it) }
}
