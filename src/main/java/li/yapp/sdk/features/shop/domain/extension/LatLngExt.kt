/*
 * Measures the straight-line distance from the given current location to this LatLng using
 * Location.distanceBetween. Returns the metres, the kilometres and a formatted label together as a
 * LocationDistance.
 */
package li.yapp.sdk.features.shop.domain.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.domain.entity.LocationDistance

/**
 * 距離算出した結果を返す
 * @param location 距離を算出する開始地点となる現在地
 * @param maxDisplayDistance 距離テキストを作成する際の最大値。設定値より大きい場合は距離はブランクとなる
 */
fun LatLng.calculateDistance(location: Location, maxDisplayDistance: Double = Double.MAX_VALUE): LocationDistance {
    val results = floatArrayOf(0.0f, 0.0f, 0.0f)

    // 現在地を基準に距離計算を行う
    Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results)

    // distanceBetween writes the distance in metres into results[0].
    val originDistance = results[0]
    val distanceKm = originDistance / 1000
    // maxDisplayDistance is compared in kilometres, and at or above it the label is empty; below 1
    // km metres are shown, so 850 m gives "850.0 m" and 2500 m gives "2.5 km".
    val distanceText = if (distanceKm < maxDisplayDistance) {
        if (distanceKm < 1.0f) {
            String.format("%.1f m", originDistance)
        } else {
            String.format("%.1f km", distanceKm)
        }
    } else {
        ""
    }

    return LocationDistance(distance = originDistance, distanceKM = distanceKm, distanceString = distanceText)
}
