/*
 * Implements DateTime with the device clock, returning a new Date on each call.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * 端末の現在時刻
 */
class CurrentDateTime : DateTime {
    override fun now(): Date = Date()
}
