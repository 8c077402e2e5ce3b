/*
 * Gives activity-scoped injections a PermissionManager built from the current FragmentActivity,
 * its lifecycle and a supplier that always returns that same activity.
 */
package li.yapp.sdk.di

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import li.yapp.sdk.core.presentation.PermissionManager

@Module
@InstallIn(ActivityComponent::class)
class ActivityModule {
    @Provides
    fun permissionManager(activity: FragmentActivity) = PermissionManager(activity, activity.lifecycle, { activity })
}
