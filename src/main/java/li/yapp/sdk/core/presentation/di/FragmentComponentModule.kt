/*
 * Exposes a Fragment's two lifecycle owners and their coroutine scopes to Dagger, with qualifiers
 * separating the fragment-wide ones from those tied to its view.
 */
package li.yapp.sdk.core.presentation.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.Module
import dagger.Provides

@Module
object FragmentComponentModule {

    @Provides
    @FragmentLifecycleOwner
    fun provideLifeCycleOwner(fragment: Fragment): LifecycleOwner {
        return fragment
    }

    @Provides
    @FragmentViewLifecycleOwner
    fun provideViewLifecycleOwner(fragment: Fragment): LifecycleOwner {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // resolve this only between onCreateView and onDestroyView.
        return fragment.viewLifecycleOwner
    }

    @Provides
    @FragmentLifecycleScope
    fun provideLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
        return fragment.lifecycleScope
    }

    @Provides
    @FragmentViewLifecycleScope
    fun provideViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
        // Work launched here is cancelled when the view is destroyed, before the fragment-wide
        // scope ends.
        return fragment.viewLifecycleOwner.lifecycleScope
    }
}
