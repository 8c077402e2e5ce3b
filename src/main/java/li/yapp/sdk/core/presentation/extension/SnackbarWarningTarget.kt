/*
 * Holds no state or logic; the targets differ only by identity.
 */
package li.yapp.sdk.core.presentation.extension

/**
 * 警告スナックバーを表示中の対象 (同じ警告を重ねて表示しないために使う)
 */
enum class SnackbarWarningTarget {
    NONE,
    TAB_BAR,
    PARENT_FRAGMENT,
    CHILD_FRAGMENT,
}
