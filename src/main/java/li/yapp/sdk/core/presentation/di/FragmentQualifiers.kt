package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/** The fragment itself as the lifecycle owner. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentLifecycleOwner

/** The fragment's view lifecycle owner. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleOwner

/** The coroutine scope of the fragment's lifecycle. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentLifecycleScope

/** The coroutine scope of the fragment's view lifecycle. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleScope
