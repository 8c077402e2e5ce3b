package li.yapp.sdk.features.barcode.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the barcode reader screen: the camera opens once the reader is ready (scanner module
 * present and camera permission granted), and a progress shows while the scanner module downloads.
 */
@HiltViewModel
internal class YLBarcodeReaderViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    private val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean> = _isDownloading.asStateFlow()

    fun barcodeReaderReady() {
        _isReady.value = true
    }

    fun settingDownloadStart() {
        _isDownloading.value = true
    }

    fun settingDownloadEnd() {
        _isDownloading.value = false
    }
}
