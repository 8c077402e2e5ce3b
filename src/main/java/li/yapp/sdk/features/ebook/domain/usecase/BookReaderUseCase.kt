/*
 * Turns a book request into a flow of loading states for either an image-list book or a PDF book,
 * and also stores reading positions and starts downloads. requestBookPages fetches the metadata
 * once and then branches on its runtime type. Image books get their page sizes and image downloads
 * done before a single Loaded or Error is emitted. PDF books re-map each state of the PDF cache
 * flow and open a PdfRenderer once the cached file is ready. getInitialPosition and savePosition
 * share one stored state per book id, which counts only while its hash equals the book's
 * lastUpdated time.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.YLBookData

class BookReaderUseCase(
    private val context: Context,
    private val repository: BookReaderRepository,
    private val pdfRepository: BookRemotePdfRepository,
    private val imageRepository: BookRemoteImageRepository,
    private val downloadRepository: BookDownloadRepository,
    private val localStateRepository: BookReaderLocalStateRepository,
) {

    suspend fun requestBookPages(data: YLBookData): Flow<BookDataLoadingState<BookPagesData>> {
        // Exceptions from the metadata request, from get() or from building the flows become a
        // flow that emits one Error; exceptions raised later while a returned flow is collected
        // are not caught here.
        return try {
            // A response whose exception is set can still produce Loaded below, with that
            // exception converted into cacheErrorType.
            val response = repository.requestBookMetaData(
                url = data.requestUrl,
                bookType = data.contentType
            )
            when (val metaData = response.get()) {
                is BookImageListPageMetaData -> {
                    flow {
                        // Each page size is read from its URL; a URL whose size cannot be parsed
                        // gives a page of width 0 and height 0.
                        val pages = metaData.pageUrls.map { url ->
                            val size = YLImageUtil.parseImageUrlToSize(context, url)
                            BookImageListPagesData.PageData(
                                imageUrl = url,
                                width = size?.width ?: 0,
                                height = size?.height ?: 0
                            )
                        }
                        val pagesData = BookImageListPagesData(
                            id = metaData.id,
                            title = metaData.title,
                            bindingDirection = metaData.bindingDirection,
                            buyButtonLabel = metaData.buyButtonLabel,
                            recommendBook = metaData.recommendBook,
                            pagingType = metaData.pagingType,
                            scrollDirection = metaData.scrollDirection,
                            visibleDownloadButton = metaData.visibleDownloadButton,
                            utmParam = metaData.utmParam,
                            restoredPreviousPosition = metaData.restoredPreviousPosition,
                            downloadable = metaData.downloadable,
                            enableSavePosition = metaData.enableSavePosition,
                            lastUpdated = metaData.lastUpdated,
                            pageData = pages
                        )
                        // All page images are fetched before anything is emitted, so collectors of
                        // an image book see no Loading state, only the final result.
                        val urls = metaData.pageUrls.map(Uri::parse)
                        val result = imageRepository.downloadImages(urls)
                        // Exactly one state is emitted: Loaded on success, otherwise Error
                        // carrying the failure's exception.
                        if (result.isSuccess) {
                            emit(
                                BookDataLoadingState.Loaded(
                                    data = pagesData,
                                    cacheErrorType = response.exception?.let { ErrorType.fromNetWorkError(it) }
                                )
                            )
                        }
                        result.exceptionOrNull()?.let { e ->
                            emit(
                                BookDataLoadingState.Error(e)
                            )
                        }
                    }
                }

                is BookPdfPageMetaData -> {
                    // Each cache state is rebuilt rather than passed through, because the result
                    // type changes from the cached file's Uri to BookPagesData; Loading keeps its
                    // progress value.
                    val pdfCacheFlow = pdfRepository.cachePdf(metaData.pdfUrl)
                    pdfCacheFlow.map { state ->
                        when (state) {
                            is BookDataLoadingState.Loading -> {
                                BookDataLoadingState.Loading(progress = state.progress)
                            }

                            is BookDataLoadingState.Error -> {
                                BookDataLoadingState.Error(throwable = state.throwable)
                            }

                            is BookDataLoadingState.Loaded -> {
                                // state.data is the cached file's Uri, opened read-only; a null
                                // descriptor becomes FileNotFoundException, which is thrown during
                                // collection and so reaches the collector instead of the catch
                                // below.
                                val fileDescriptor = context.contentResolver.openFileDescriptor(
                                    state.data,
                                    "r"
                                ) ?: throw FileNotFoundException()
                                // The renderer keeps the descriptor open and is stored in
                                // pagesData for later page rendering.
                                val renderer = PdfRenderer(fileDescriptor)
                                val pagesData = BookPdfPagesData(
                                    id = metaData.id,
                                    title = metaData.title,
                                    bindingDirection = metaData.bindingDirection,
                                    buyButtonLabel = metaData.buyButtonLabel,
                                    recommendBook = metaData.recommendBook,
                                    pagingType = metaData.pagingType,
                                    scrollDirection = metaData.scrollDirection,
                                    visibleDownloadButton = metaData.visibleDownloadButton,
                                    utmParam = metaData.utmParam,
                                    restoredPreviousPosition = metaData.restoredPreviousPosition,
                                    downloadable = metaData.downloadable,
                                    enableSavePosition = metaData.enableSavePosition,
                                    lastUpdated = metaData.lastUpdated,
                                    renderer = renderer,
                                    cacheDataUri = state.data,
                                    downloadUrl = metaData.pdfUrl
                                )
                                // setup() runs before the Loaded state is built, so the emitted
                                // data has already been through it.
                                pagesData.setup()
                                BookDataLoadingState.Loaded(
                                    data = pagesData,
                                    cacheErrorType = response.exception?.let { ErrorType.fromNetWorkError(it) }
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            flow {
                emit(
                    BookDataLoadingState.Error(
                        throwable = e
                    )
                )
            }
        }
    }

    /**
     * Returns 0 when saving is disabled, when lastUpdated is null, when nothing is stored, or when
     * the stored hash differs. Example: the stored hash is 1000 with position 12; a book whose
     * lastUpdated time is 1000 starts at 12, but after an update to 2000 it starts at 0.
     */
    suspend fun getInitialPosition(data: BookPagesData): Int {
        val id = data.id
        val lastUpdatedTime = data.lastUpdated?.time
        return if (!data.enableSavePosition || lastUpdatedTime == null) {
            0
        } else {
            localStateRepository.getStartPosition(id)?.takeIf { state ->
                state.hash == lastUpdatedTime
            }?.initialPosition ?: 0
        }
    }

    suspend fun savePosition(
        data: BookPagesData,
        position: Int
    ) {
        val lastUpdatedTime = data.lastUpdated?.time
        // Uses the same guard as getInitialPosition, so a position is never stored that
        // getInitialPosition would ignore.
        if (!data.enableSavePosition || lastUpdatedTime == null) {
            return
        }
        // The lastUpdated time is stored as the hash, so any newer book version makes this saved
        // position stale.
        val bookLocalState = BookLocalState(
            id = data.id,
            hash = lastUpdatedTime,
            initialPosition = position
        )
        // Looks up an existing row to choose between update and insert, so repeated saves for one
        // id replace its position rather than adding a second row.
        if (localStateRepository.getStartPosition(data.id) != null) {
            localStateRepository.updateStartPosition(bookLocalState)
        } else {
            localStateRepository.insertStartPosition(bookLocalState)
        }
    }

    suspend fun downloadBook(data: BookPagesData): Flow<BookDataLoadingState<Unit>> {
        // Dispatches on the page-data type: PDF books download from their original URL under their
        // title, while image-list books pass the whole page data.
        return when (data) {
            is BookPdfPagesData -> {
                downloadRepository.downloadPdf(data.title, data.downloadUrl)
            }

            is BookImageListPagesData -> {
                downloadRepository.downloadImagesAsPdf(data)
            }
        }
    }
}
