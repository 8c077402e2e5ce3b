/*
 * Activity that shows the book reader for one book. createIntent builds a YLBookData from a
 * YLCommonEntry and stores it under "book_data", and bookData lazily reads it back. The view model
 * is built through a Hilt assisted factory that receives that book. onCreate sets Compose content
 * that renders BookReaderScreen inside YappliTheme and passes finish so the screen can close the
 * activity.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreen
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

@AndroidEntryPoint
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {

    companion object {
        // Entry point of BookReaderViewModelCreator.
        @JvmStatic
        fun `_access$getBookData`(activity: YLBookReaderActivity): YLBookData = activity.bookData

        fun createIntent(
            context: Context,
            contentType: BookContentType,
            entry: YLCommonEntry
        ): Intent {
            return Intent(context, YLBookReaderActivity::class.java).apply {
                // requestUrl comes from the entry's first link, so an entry with an empty link
                // list throws here. marketUrl is the href of the first link whose rel is "via", or
                // an empty string if there is none.
                putExtra("book_data",
                    YLBookData(
                        id = entry.id,
                        title = entry.title,
                        requestUrl = entry.link[0].href,
                        marketUrl = entry.link.firstOrNull{it.rel == "via"}?.href ?: "",
                        contentType = contentType
                    )
                )
            }
        }
    }

    // Book passed through the intent by createIntent
    private val bookData: YLBookData by lazy {
        // From API 33 the typed overload is used. Older versions use the deprecated call with a
        // safe cast, so an extra of the wrong type becomes null.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("book_data", YLBookData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("book_data") as? YLBookData
        }
        data ?: throw IllegalArgumentException("entry data is null")
    }

    /**
     * withCreationCallback passes bookData to the assisted factory, so the intent is only read,
     * and may throw, when the view model is first created.
     */
    private val viewModel: BookReaderViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BookReaderViewModel.ViewModelAssistedFactory> {
                    factory -> factory.create(bookData)
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            YappliTheme {
                BookReaderScreen(
                    readerViewModel = viewModel,
                    finish = ::finish
                )
            }
        }
    }
}
