/*
 * Renders the e-book reader by observing BookReaderViewModel's state flow and showing one of three
 * views: a progress bar, the loaded reader or page grid, or an error screen. Side effects drive
 * the view model. A Prepared state triggers loadData, orientation or width changes push
 * updateScreenSettings, and cache errors appear as a long snackbar whose retry calls loadData
 * again. In the Loaded state the current page is held in saveable composable state, seeded from
 * lastSavedPosition and shared by the reader and the grid lists. Picking a page in a grid sets it
 * and switches back to READER, and closing the reader saves the page before finish runs.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.showComposableLoadErrorSnackBar
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * finish is the single exit path, used by the reader's close action after saving, by the error
 * screen's action and by its close button.
 */
@Suppress("LongMethod")
@Composable
internal fun BookReaderScreen(
    readerViewModel: BookReaderViewModel,
    finish: () -> Unit
) {
    val contentAlignment = Alignment.TopStart
    val configuration = LocalConfiguration.current
    // Collection stops while the lifecycle is below its active state, and each new state emission
    // recomposes the whole screen.
    val state by readerViewModel.state.collectAsStateWithLifecycle()
    val isLandscape = remember {
        derivedStateOf { configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
    }
    // Converts the screen width from dp to pixels and truncates any fraction with toInt, so the
    // value sent to updateScreenSettings is a whole pixel count.
    val screenWidth = convertDpToPixel(configuration.screenWidthDp.dp).toInt()
    val settings = LocalApplicationDesignSettings.current
    val snackBarHoseState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Starts as null so no snackbar shows until the flow emits an error type.
    val showCacheError by readerViewModel.showCacheError.collectAsStateWithLifecycle(null)

    // Keyed on the error value, so a new non-null value relaunches the snackbar, while the same
    // value emitted again does not because the key is unchanged.
    LaunchedEffect(showCacheError) {
        showCacheError?.let { errorType ->
            showComposableLoadErrorSnackBar(
                context,
                snackBarHoseState,
                errorType,
                SnackbarDuration.Long
            ) {
                // The snackbar's retry action reruns the same load that a Prepared state triggers.
                readerViewModel.loadData()
            }
        }
    }

    // Keyed on state, so loading starts each time the screen enters Prepared and does not repeat
    // while the state stays the same.
    LaunchedEffect(state) {
        if (state is BookReaderViewModel.State.Prepared) {
            readerViewModel.loadData()
        }
    }

    // Runs on first composition and again whenever orientation or pixel width changes, so the view
    // model always has the current layout inputs.
    LaunchedEffect(
        key1 = isLandscape.value,
        key2 = screenWidth
    ) {
        readerViewModel.updateScreenSettings(
            isLandscape.value,
            screenWidth
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = contentAlignment
    ) {
        if (state is BookReaderViewModel.State.Loading) {
            // Progress arrives as a percentage and is scaled to a fraction, for example 45 becomes
            // 0.45, then animated toward that target.
            val progress by animateFloatAsState(
                targetValue = (state as BookReaderViewModel.State.Loading).progress.toFloat() / 100,
                label = "progress"
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                ) {
                    // coerceIn keeps the bar between 10% and full width, so 0.03 draws at 0.1 and
                    // any value above 1 draws at full width.
                    Box(
                        modifier = Modifier
                            .height(4.dp)
                            .fillMaxWidth(progress.coerceIn(0.1f, 1f))
                            .background(Color(settings.navigationBar.backButtonColor))
                    )
                }
            }
        } else if (state is BookReaderViewModel.State.Loaded) {
            val loadedState = state as BookReaderViewModel.State.Loaded
            // rememberSaveable keeps the page across configuration changes, and the initial value
            // is read only when this branch first composes, so later Loaded emissions with a
            // different lastSavedPosition do not reset it.
            var currentPage by rememberSaveable {
                mutableIntStateOf(loadedState.lastSavedPosition)
            }
            val coroutineScope = rememberCoroutineScope()
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
                snackbarHost = { SnackbarHost(snackBarHoseState) }
            ) { innerPadding ->
                Crossfade(targetState = loadedState.screenType, label = "") { type ->
                    val pagesData = loadedState.pageData

                    // Only READER and GRID_LIST draw content; any other screen type leaves the
                    // crossfade empty.
                    when (type) {
                        BookReaderScreenType.READER -> {
                            // These flows are collected only while the reader branch is composed,
                            // so download and thumbnail updates do not recompose the grid views.
                            val downloadState by readerViewModel.downloadState.collectAsState()
                            val thumbnailState by readerViewModel.thumbnailViewData.collectAsState()
                            BookReader(
                                Modifier
                                    .fillMaxSize()
                                    .padding(innerPadding),
                                pagesData,
                                downloadState,
                                currentPage,
                                isLandscape.value,
                                thumbnailState,
                                readerViewModel::downloadFileToLocal,
                                readerViewModel::resetDownloadState,
                                { readerViewModel.updateScreen(BookReaderScreenType.GRID_LIST) },
                                { currentPage = it },
                                {
                                    // savePosition is a suspend call, so it runs in a scope tied to
                                    // this composition. It is cancelled if the Loaded branch
                                    // leaves composition.
                                    coroutineScope.launch {
                                        // Reads currentPage when the coroutine runs, and finish is
                                        // called only after savePosition returns.
                                        readerViewModel.savePosition(currentPage)
                                        finish()
                                    }
                                }
                            )
                        }
                        BookReaderScreenType.GRID_LIST -> {
                            // The grid view depends on the runtime type of pagesData, and any
                            // other page data type draws nothing in grid mode.
                            if (pagesData is BookImageListPagesData) {
                                ImageBookList(
                                    Modifier
                                        .fillMaxSize()
                                        .padding(innerPadding),
                                    loadedState,
                                    {
                                        // The page is set before switching screens so the reader
                                        // opens on the chosen page.
                                        currentPage = it
                                        readerViewModel.updateScreen(BookReaderScreenType.READER)
                                    },
                                    { readerViewModel.updateScreen(BookReaderScreenType.READER) }
                                )
                            } else if (pagesData is BookPdfPagesData) {
                                // If listPdfPages is null, the PDF grid is skipped and the area
                                // stays empty.
                                readerViewModel.listPdfPages?.let { pdfPages ->
                                    PdfBookList(
                                        Modifier
                                            .fillMaxSize()
                                            .padding(innerPadding),
                                        loadedState,
                                        pdfPages,
                                        {
                                            currentPage = it
                                            readerViewModel.updateScreen(BookReaderScreenType.READER)
                                        },
                                        { readerViewModel.updateScreen(BookReaderScreenType.READER) }
                                    )
                                }
                            }
                        }
                        else -> {
                            // Nothing to display
                        }
                    }
                }
            }
        } else if (state is BookReaderViewModel.State.Error) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The same error entity feeds both the screen's content and fromErrorType, which
                // picks the action using loadData as the reload and finish as the exit.
                val errorEntity = (state as BookReaderViewModel.State.Error).error

                ErrorScreen(
                    Modifier.fillMaxSize(),
                    errorEntity,
                    ErrorActionType.fromErrorType(
                        errorEntity,
                        { readerViewModel.loadData() },
                        finish
                    )
                )

                // Declared after ErrorScreen in the same Box, so the close button draws on top of
                // the error content.
                ErrorScreenCloseButton {
                    finish()
                }
            }
        }
    }
}

// Entry point of the Java page-change lambdas (PageChangeLambda, ReaderOnPageChangeAction,
// ShowReaderOnPageChange): sets the page the reader shows.
fun `_access$BookReaderScreen$lambda$13$lambda$10`(pageState: MutableIntState, page: Int) {
    // Writes the page into the int state holder, which is the same kind of holder that backs
    // currentPage, so any composable reading it recomposes with the new page.
    pageState.intValue = page
}
