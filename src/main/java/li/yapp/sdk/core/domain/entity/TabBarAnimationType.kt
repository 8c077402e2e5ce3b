/*
 * Only NONE and SCALE can be chosen for the animation.
 */
package li.yapp.sdk.core.domain.entity

/**
 * タブ選択時のアニメーション
 */
enum class TabBarAnimationType {
    NONE,
    SCALE,
}
