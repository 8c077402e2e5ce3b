package li.yapp.sdk.features.atom.presentation.viewmodel

/**
 * View からイベント E を一方向に受け取る側を表す (イベントを受ける関数は実装側が宣言する)。
 */
interface UnidirectionalEvent<E>
