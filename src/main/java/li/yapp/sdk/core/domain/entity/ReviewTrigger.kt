/*
 * Each trigger reports a fixed Type through a getter, so the type is never stored. Coupon and
 * Active keep progress fields beside their conditions, and Nothing stands for no trigger.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * アプリ評価ダイアログを出すきっかけ
 */
sealed class ReviewTrigger {
    abstract val type: Type

    /** クーポン使用から hours 時間経過 */
    data class Coupon(
        val hours: Int,
        val usedTime: Date? = null,
    ) : ReviewTrigger() {
        override val type: Type get() = Type.COUPON
    }

    /** days 日 (別々の日) アプリを使った */
    data class Active(
        val days: Int,
        val beginTime: Date? = null,
        val lastActiveTime: Date? = null,
        val dayCounter: Int = 0,
    ) : ReviewTrigger() {
        override val type: Type get() = Type.ACTIVE
    }

    /**
     * A data object, so there is one Nothing instance and all its uses are equal.
     */
    data object Nothing : ReviewTrigger() {
        override val type: Type get() = Type.NOTHING
    }

    enum class Type {
        COUPON,
        ACTIVE,
        NOTHING,
    }
}
