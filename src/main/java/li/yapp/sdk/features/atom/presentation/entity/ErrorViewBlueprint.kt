package li.yapp.sdk.features.atom.presentation.entity

import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * 読み込みに失敗したことを表す。
 */
data class ErrorViewBlueprint(
    val errorType: ErrorType,
) : ViewBlueprint
