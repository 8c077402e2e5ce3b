package li.yapp.sdk.core.presentation.view

private suspend fun YLMainActivity.sendAuthAccountCoroutine() {
    // Null or empty emails are never sent.
    authenticationManager.getEmail()
        ?.takeIf { it.isNotEmpty() }
        ?.also { authRepository.sendEmail(it) }
}
