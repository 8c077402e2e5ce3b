package li.yapp.sdk.features.auth.domain.entity

/**
 * 認証画面の表示内容 (ロゴ・背景画像・デザイン)
 */
data class AuthData(
    val logoText: String,
    val logoImageUrl: String,
    val backgroundImageUrls: List<String>,
    val forgetPasswordOptionText: String,
    val design: Design?,
) {
    /**
     * Colours of the screen; a null colour keeps the layout's own one.
     */
    data class Design(
        val buttonColor: Int?,
        val textColor: Int?,
        val backgroundColor: Int?,
    )
}
