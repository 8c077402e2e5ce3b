package li.yapp.sdk.features.atom.presentation.entity

/**
 * 読み込み中を表す。
 */
data object ProgressViewBlueprint : ViewBlueprint
