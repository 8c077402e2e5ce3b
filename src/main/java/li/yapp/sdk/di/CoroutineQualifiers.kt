package li.yapp.sdk.di

import javax.inject.Qualifier

/**
 * Qualifiers of the coroutine bindings in CoroutineModule: the application-wide scope and the
 * three dispatchers.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationCoroutineScope

/**
 * BINARY retention keeps the qualifier in the class files, where Dagger reads it, without exposing
 * it to runtime reflection.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
