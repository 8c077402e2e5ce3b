package li.yapp.sdk.di.preview

import androidx.fragment.app.FragmentActivity

/**
 * Host activity for previews of screens that need a FragmentActivity; the activity component
 * injects nothing into it.
 */
class ForPreviewHiltFragmentActivity : FragmentActivity()
