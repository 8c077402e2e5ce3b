/*
 * Hosts the photo-frame screen by placing a fragment built from the intent's request URL into the
 * content container.
 */
package li.yapp.sdk.features.photoframe.presentation.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import java.security.InvalidParameterException

import li.yapp.sdk.R

@AndroidEntryPoint
class YLPhotoFrameActivity : AppCompatActivity() {

    companion object {
        const val EX_REQUEST_URL = "EX_REQUEST_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_frame)
        // Without the URL extra, creation fails with an exception.
        val url =
            intent.getStringExtra(EX_REQUEST_URL) ?: throw InvalidParameterException()

        val fragment = YLPhotoFrameFragment.newInstance(url)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }
    }
}
