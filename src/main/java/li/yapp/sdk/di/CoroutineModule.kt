/*
 * Supplies the coroutine dispatchers and an app scope under qualifier annotations, so consumers
 * ask for @IoDispatcher and the like rather than naming Dispatchers themselves.
 */
package li.yapp.sdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

@InstallIn(SingletonComponent::class)
@Module
class CoroutineModule {


    /**
     * アプリケーション全体のコルーチンスコープを返します.
     */
    @ApplicationCoroutineScope
    @Provides
    fun provideApplicationCoroutineScope() = MainScope()

    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Dispatchers.Main needs the Android main looper, or Dispatchers.setMain in unit tests.
     */
    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
