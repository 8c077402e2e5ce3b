/*
 * Gives fragments a PermissionManager on the fragment's lifecycle. Its supplier reads
 * fragment.activity on each call, which is null while the fragment is detached.
 */
package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import li.yapp.sdk.core.presentation.PermissionManager

@Module
@InstallIn(FragmentComponent::class)
class FragmentModule {
    @Provides
    fun permissionManager(fragment: Fragment) = PermissionManager(fragment, fragment.lifecycle, { fragment.activity })
}
