/*
 * Lets code outside Hilt injection, such as a composable theme, fetch the design settings use case
 * from the singleton component.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * [YappliTheme] がデザイン設定を取得するための EntryPoint
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface YappliThemeEntryPoint {
    fun getApplicationDesignSettingsUseCase(): GetApplicationDesignSettingsUseCase
}
