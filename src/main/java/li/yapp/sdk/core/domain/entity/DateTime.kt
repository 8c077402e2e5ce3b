/*
 * Reduces reading the current time to one call, so code can accept any clock implementation.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * 現在時刻の取得元 (テストで差し替えられるように分けている)
 */
interface DateTime {
    fun now(): Date
}
