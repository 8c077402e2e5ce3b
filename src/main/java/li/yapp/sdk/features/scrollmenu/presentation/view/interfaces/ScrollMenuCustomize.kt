package li.yapp.sdk.features.scrollmenu.presentation.view.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * フラグメント側でビュー ページャーのスワイプ機能を設定出来るようにするためのインターフェース
 */
interface ScrollMenuCustomize {
    /**
     * スクロールメニューのビュー ページャーのスワイプ機能の状態
     * true ... ページャーのスワイプを有効にします
     * false... ページャーのスワイプを無効にします
     */
    val scrollMenuSwipeEnabled: Flow<Boolean>
}
