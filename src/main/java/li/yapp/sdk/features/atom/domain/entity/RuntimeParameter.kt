/*
 * Device-supplied request values; the sealed interface has one case, a latitude and longitude
 * pair.
 */
package li.yapp.sdk.features.atom.domain.entity

/**
 * データソースの取得時に端末側から渡す値。
 */
sealed interface RuntimeParameter {
    data class CurrentLocation(val latitude: Double, val longitude: Double) : RuntimeParameter
}
