package li.yapp.sdk.features.shop.domain.entity

/**
 * 現在地からお店までの距離
 * @param distance 距離(m)
 * @param distanceKM 距離(km)
 * @param distanceString 表示用の距離テキスト。表示する最大距離を超える場合はブランク
 */
data class LocationDistance(
    val distance: Float = 0f,
    val distanceKM: Float = 0f,
    val distanceString: String = ""
)
