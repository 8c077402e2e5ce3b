/*
 * Loads one book's pages through BookReaderUseCase and publishes the screen state as a StateFlow
 * that moves from Prepared to Loading(progress) and then to Loaded or Error. When loading
 * finishes, it works out the first page's aspect ratio, which sets how many grid columns the page
 * list uses. Thumbnail strip data is built only when both a Loaded state and the screen settings
 * (isTablet, position) are available. loadData and updateScreenSettings may run in either order,
 * because each one checks what the other has already stored. Downloading the book for offline use
 * reports through its own downloadState flow, separate from the screen state.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData
import timber.log.Timber

/**
 * ブックリーダーにおける閲覧モードなどの設定を管理するためのView Model
 */
class BookReaderViewModel @AssistedInject constructor(
    private val application: Application,
    private val useCase: BookReaderUseCase,
    @Assisted private val bookData: YLBookData,
) : ViewModel() {

    /**
     * Only bookData is passed in when the ViewModel is created; Application and the use case are
     * supplied by injection.
     */
    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(bookData: YLBookData): BookReaderViewModel
    }

    sealed class State {
        data object Prepared : State()
        data class Loading(
            val progress: Int,
        ) : State()
        data class Loaded(
            val pageData: BookPagesData,
            val lastSavedPosition: Int,
            /** 先頭ページの縦横比(width/height) */
            val firstImageAspectRatio: Float,
            /** 一覧表示ページの1列あたりに含めるページ数 */
            val listGridCount: Int,
            val screenType: BookReaderScreenType,
        ) : State()
        data class Error(
            val error: ErrorType,
        ) : State()
    }
    /**
     * Current screen state; it stays Prepared until loadData is called.
     */
    private val _state = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State> = _state

    private val _progress = MutableSharedFlow<Int>()

    val progress: SharedFlow<Int> = _progress

    /**
     * Holds Initial until downloadFileToLocal runs, and goes back to Initial through
     * resetDownloadState.
     */
    private val _downloadState = MutableStateFlow<DataLoadingState<Unit>>(DataLoadingState.Initial)
    val downloadState = _downloadState as StateFlow<DataLoadingState<Unit>>

    /**
     * loadData emits null at the start of each load, then emits a non-null cache error type if the
     * loaded result carries one.
     */
    private val _showCacheError = MutableSharedFlow<ErrorType?>()
    val showCacheError = _showCacheError.asSharedFlow()

    /**
     * Stays null until updateThumbnail succeeds for a Loaded state.
     */
    private val _thumbnailViewData = MutableStateFlow<ThumbnailViewData?>(null)
    val thumbnailViewData = _thumbnailViewData as StateFlow<ThumbnailViewData?>

    /**
     * 80dp and 4dp are converted to pixels once, using the application's resources, and reused for
     * every thumbnail build.
     */
    private val thumbnailSize: Int = Dp(80f).toPixel(application.resources)
    private val thumbnailRightMargin: Int = Dp(4f).toPixel(application.resources)

    /**
     * Assigned only when the loaded data is a PDF; it pages bitmaps 50 at a time for the list
     * view.
     */
    var listPdfPages: PdfPages? = null
        private set

    /**
     * isTablet and position remain null until updateScreenSettings is first called; loadData reads
     * them to decide whether it can build thumbnails right away.
     */
    private var isTablet: Boolean? = null

    private var position: Int? = null

    /**
     * BookReaderScreen表示時にページデータを取得して状態を更新する
     *
     */
    fun loadData() {
        // Set synchronously before the coroutine starts, so observers see Loading immediately.
        _state.value = State.Loading(progress = 0)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _showCacheError.emit(null)
                // onEach forwards each progress value into the state; first() stops collecting at
                // the first Loaded or Error, and all earlier Loading items only update progress.
                val dataState = useCase.requestBookPages(bookData)
                    .onEach { dataLoadingState ->
                        if (dataLoadingState is BookDataLoadingState.Loading) {
                            _state.value = State.Loading(progress = dataLoadingState.progress)
                        }
                    }.first { it is BookDataLoadingState.Loaded || it is BookDataLoadingState.Error }
                when (dataState) {
                    is BookDataLoadingState.Loaded -> {
                        val data = dataState.data
                        // Only PDF data gets a page provider for the list; image-list data leaves
                        // listPdfPages unchanged.
                        if (data is BookPdfPagesData) {
                            listPdfPages = PdfPages(
                                pageCount = data.pageCount,
                                pageBitmapProvider = data::getPageBitmap,
                                loadingCount = 50,
                            )
                        }
                        val lastSavedPosition = useCase.getInitialPosition(data)

                        // The aspect ratio is width divided by height. For example, a first page
                        // of 70x100 gives 0.7, so listGridCount returns 4 on a phone or 6 on a
                        // tablet.
                        val (firstImageAspectRatio, listGridCount) = when (data) {
                            is BookPdfPagesData -> {
                                // Page 0 is rendered at a requested 100x100, and the ratio comes
                                // from the dimensions of the bitmap that is returned.
                                val bitmap = data.getPageBitmap(
                                    position = 0,
                                    width = 100,
                                    height = 100,
                                )
                                val ratio = precalculatePdfRatio(bitmap)
                                // If updateScreenSettings has not run yet, this falls back to
                                // phone columns; a later updateScreenSettings call recomputes the
                                // count.
                                ratio to listGridCount(isTablet = isTablet ?: false, ratio = ratio)
                            }
                            is BookImageListPagesData -> {
                                // first() throws on an empty page list; the outer catch logs it
                                // and moves the state to Error.
                                val pageData = data.pageData.first()
                                val ratio = precalculateImageRatio(pageData)
                                ratio to listGridCount(isTablet = isTablet ?: false, ratio = ratio)
                            }
                        }
                        // A fresh load always opens in READER mode.
                        val loadedState = State.Loaded(
                            pageData = data,
                            lastSavedPosition = lastSavedPosition,
                            firstImageAspectRatio = firstImageAspectRatio,
                            listGridCount = listGridCount,
                            screenType = BookReaderScreenType.READER,
                        )
                        _state.value = loadedState
                        // The cache error is emitted after Loaded is set, so the content is
                        // already showing when the warning appears.
                        dataState.cacheErrorType?.run {
                            _showCacheError.emit(this)
                        }
                        // Local copies let the nullable mutable properties be smart-cast below.
                        val isTablet = isTablet
                        val position = position
                        if (isTablet != null && position != null) {
                            // This covers the case where updateScreenSettings ran before loading
                            // finished, when its own thumbnail update was skipped.
                            updateThumbnail(loadedState, isTablet, position)
                        }
                        AnalyticsManager.sendScreenTrackingForBookReader(
                            context = application,
                            bookTitle = data.title,
                            bookId = data.id,
                        )
                    }
                    is BookDataLoadingState.Error -> {
                        Timber.tag(TAG).d("error: ${dataState.message}, ${dataState.throwable}")
                        // An IOException means a network error. Otherwise, being online is treated
                        // as a server error, and being offline as a network error.
                        val errorType = when {
                            dataState.throwable is IOException -> ErrorType.NetworkError
                            YLNetworkUtil.isOnline(application.applicationContext) -> ErrorType.ServerError
                            else -> ErrorType.NetworkError
                        }
                        _state.value = State.Error(error = errorType)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // This also catches failures from the ratio helpers (zero height) and from first()
                // on an empty page list.
                Timber.tag(TAG).d(e.message)
                val errorType = when {
                    e is IOException -> ErrorType.NetworkError
                    YLNetworkUtil.isOnline(application.applicationContext) -> ErrorType.ServerError
                    else -> ErrorType.NetworkError
                }
                _state.value = State.Error(error = errorType)
            }
        }
    }

    /**
     * BookReaderScreenの閲覧モードを更新する
     *
     * @param screenType 新しい閲覧モード
     */
    fun updateScreen(screenType: BookReaderScreenType) {
        // Has no effect unless the state is Loaded.
        val loadedState = _state.value as? State.Loaded ?: return
        _state.value = loadedState.copy(screenType = screenType)
    }

    /**
     * 最後に表示しているページを保存する
     *
     * @param position 最後に表示していたページ
     */
    suspend fun savePosition(position: Int) {
        // A position saved before the load completes is dropped silently.
        val loadedState = _state.value as? State.Loaded ?: return
        return useCase.savePosition(data = loadedState.pageData, position = position)
    }

    fun resetDownloadState() {
        _downloadState.value = DataLoadingState.Initial
    }

    fun downloadFileToLocal() {
        viewModelScope.launch {
            // If nothing is Loaded yet, this returns without touching downloadState.
            val loadedState = _state.value as? State.Loaded ?: return@launch
            try {
                _downloadState.emit(DataLoadingState.Loading())

                val downloadState = useCase.downloadBook(data = loadedState.pageData)
                    .first { it is BookDataLoadingState.Loaded || it is BookDataLoadingState.Error }

                // An Error result rethrows its throwable, so the catch below records it as
                // DataLoadingState.Error.
                when (downloadState) {
                    is BookDataLoadingState.Loaded -> {
                        _downloadState.emit(DataLoadingState.Loaded(Unit))
                    }
                    is BookDataLoadingState.Error -> throw downloadState.throwable
                    else -> Unit
                }
            } catch (e: Exception) {
                Timber.tag(TAG).d(e.message)
                _downloadState.value = DataLoadingState.Error(throwable = e)
            }
        }
    }

    /**
     * A zero height throws instead of dividing; inside loadData that exception becomes
     * State.Error.
     */
    private fun precalculatePdfRatio(bitmap: Bitmap) : Float {
        return if (bitmap.height != 0) {
            bitmap.width.toFloat() / bitmap.height
        } else {
            throw IllegalArgumentException("precalculatePdfRatio: height is 0")
        }
    }

    private fun precalculateImageRatio(pageData: BookImageListPagesData.PageData) : Float {
        return if (pageData.height != 0) {
            pageData.width.toFloat() / pageData.height
        } else {
            throw IllegalArgumentException("precalculateImageRatio: height is 0")
        }
    }

    /**
     * The settings are stored even when nothing is Loaded yet, so loadData can use them later.
     * When the state is Loaded, the thumbnails are rebuilt and the column count is recomputed.
     */
    fun updateScreenSettings(isTablet: Boolean, position: Int) {
        this.isTablet = isTablet
        this.position = position

        val loadedState = _state.value as? State.Loaded ?: return
        viewModelScope.launch {
            updateThumbnail(loadedState, isTablet, position)
        }

        // The column count is recomputed from the stored first-page ratio; copy keeps the current
        // screenType and all other fields.
        val listGridCount = listGridCount(isTablet, loadedState.firstImageAspectRatio)
        _state.value = loadedState.copy(
            listGridCount = listGridCount
        )
    }

    /**
     * Square or portrait pages (ratio 1 or less) get more columns. A tablet gets 6, or 4 for wider
     * pages; a phone gets 4, or 2. For example, ratio 1.5 on a phone gives 2.
     */
    private fun listGridCount(isTablet: Boolean, ratio: Float): Int {
        return when {
            isTablet -> {
                when {
                    ratio <= 1f -> 6
                    else -> 4
                }
            }

            else -> {
                when {
                    ratio <= 1f -> 4
                    else -> 2
                }
            }
        }
    }

    /**
     * Any failure is logged and swallowed, so thumbnailViewData keeps its previous value and the
     * screen state is not affected.
     */
    private suspend fun updateThumbnail(loadedState: State.Loaded, isTablet: Boolean, position: Int) {
        try {
            when (val pageData = loadedState.pageData) {
                is BookPdfPagesData -> {
                    updatePdfThumbnail(loadedState.firstImageAspectRatio, pageData, position, isTablet)
                }
                is BookImageListPagesData -> {
                    updateImageThumbnail(pageData, position, isTablet)
                }
            }
        } catch (e: Exception) {
            Timber.d(e.message)
            e.printStackTrace()
        }
    }

    private suspend fun updatePdfThumbnail(
        firstImageAspectRatio: Float,
        pageData: BookPdfPagesData,
        position: Int,
        isTablet: Boolean
    ) {
        // The last page is rendered at a requested 100x100 only to measure its aspect ratio.
        val bitmap = pageData.getPageBitmap(
            position = pageData.pageCount - 1,
            width = 100,
            height = 100,
        )
        val lastAspectRatio = bitmap.width.toFloat() / bitmap.height
        // The thumbnail strip gets its own PdfPages, loading 100 pages at a time instead of the
        // list's 50.
        _thumbnailViewData.value = ThumbnailViewData(
            parentWidthPx = position,
            thumbnailNormalHeightPx = thumbnailSize,
            firstContentRatio = firstImageAspectRatio,
            lastContentRatio = lastAspectRatio,
            contentsPaddingPx = thumbnailRightMargin,
            landscape = isTablet,
            pdfPages = PdfPages(
                pageCount = pageData.pageCount,
                pageBitmapProvider = pageData::getPageBitmap,
                loadingCount = 100,
            )
        )
    }

    /**
     * Image-list thumbnails need no rendering; both ratios come from the width and height stored
     * with the first and last pages.
     */
    private fun updateImageThumbnail(
        pageData: BookImageListPagesData,
        position: Int,
        isTablet: Boolean
    ) {
        // first() and last() throw on an empty list, and a zero height is not guarded here;
        // updateThumbnail catches the exceptions that result.
        val firstAspectRatio = pageData.pageData.first().let {
            it.width.toFloat() / it.height
        }
        val lastAspectRatio = pageData.pageData.last().let {
            it.width.toFloat() / it.height
        }
        _thumbnailViewData.value = ThumbnailViewData(
            parentWidthPx = position,
            thumbnailNormalHeightPx = thumbnailSize,
            firstContentRatio = firstAspectRatio,
            lastContentRatio = lastAspectRatio,
            contentsPaddingPx = thumbnailRightMargin,
            landscape = isTablet,
            pdfPages = null,
        )
    }

    companion object {
        /**
         * The tag is the class's simple name, used by the Timber logging in loadData and
         * downloadFileToLocal.
         */
        private val TAG = BookReaderViewModel::class.java.simpleName
    }
}
