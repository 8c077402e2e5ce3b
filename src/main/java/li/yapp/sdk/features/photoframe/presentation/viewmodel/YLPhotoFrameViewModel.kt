/*
 * A view model for a photo frame camera screen. It turns the use case's frame data flow into a
 * list of selectable frame cells and tracks which frame is selected. It also switches between
 * camera mode and a view mode for a taken or chosen picture. User actions go to a host through the
 * nullable callBack. Save, library, shutter and change-camera clicks share one clickEnabled lock.
 * The selected cell in selectFrame supplies the share message and analytics for those actions, so
 * they send nothing until data has loaded.
 */
package li.yapp.sdk.features.photoframe.presentation.viewmodel

import android.app.Application
import android.os.Handler
import android.util.Log
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent

class YLPhotoFrameViewModel(
    application:Application,
    private val useCase: YLPhotoFrameUseCase
) : AndroidViewModel(application), YLPhotoFrameCell.CallBack , DefaultLifecycleObserver {
    /**
     * Operations the host screen carries out for this view model; every call goes through
     * callBack, so nothing is forwarded while callBack is unset.
     */
    interface CallBack {
        fun finishActivity()
        fun saveAndShare(message: String, analytics: YLAnalyticsEvent)
        fun changeMode(isOpen:Boolean)
        fun takePicture(analytics: YLAnalyticsEvent)
        fun showPhotoLibrary()
        fun rotatePicture()
        fun changeCamera()
        fun showErrorScreen(errorType : ErrorType)
        fun showErrorSnackbar(errorType : ErrorType)
        fun scrollList(left:Int,right:Int)
        fun sendEventLibrary(analytics: YLAnalyticsEvent)
        fun sendScreen(screenName:String,id:String?)
    }

    companion object {
        const val TAG = "YLPhotoFrameViewModel"
    }

    /**
     * Returns a view model built from the stored application and use case for any requested
     * modelClass; the cast is unchecked.
     */
    class Factory(
        private val application: Application,
        private val userCase: YLPhotoFrameUseCase
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return YLPhotoFrameViewModel(
                application,
                userCase
            ) as T
        }
    }

    /**
     * The last value passed to updateFrontCameraSupported; changeMode reuses it to recompute the
     * switch-camera button after each mode change.
     */
    private var frontCameraSupported = false
    /**
     * Set to the first cell on each load and to the tapped cell in onSelectFrame; while it is
     * null, save, shutter and library analytics are not sent.
     */
    var selectFrame:YLPhotoFrameCell? = null
    var requestUrl : String? = null
    var callBack : CallBack? = null


    /**
     * One flag guards four buttons, so a lock started by any of them blocks all four.
     */
    private var clickEnabled = true
    /**
     * Re-enables clicks after millis on the calling thread's Looper. For example, a shutter tap
     * locks for 1000 ms, so a save tap 400 ms later is ignored. A second lock does not extend the
     * first, because each posted runnable re-enables clicks at its own time.
     */
    fun lockClicksFor(millis: Long) {
        clickEnabled = false
        Handler().postDelayed({
            clickEnabled = true
        }, millis)
    }

    private fun callBackSaveAndShare(){
        selectFrame?.let { frameCell->
            callBack?.saveAndShare(frameCell.shareMessage,frameCell.analytics)
        }
    }

    /**
     * フレームデータを取得する
     */
    val cells = useCase.photoFrameData.asLiveData(Dispatchers.IO).map{
        // Each emitted Result holds either an error or a wrapper whose get() returns the frame
        // data; value!! relies on a Result without an exception carrying a value.
        val value = it.getOrNull()
        val error = it.exceptionOrNull()

        if (error != null){
            //APIエラー
            Log.e(TAG,"ERROR: "+error.message)
            val errorType = ErrorType.fromNetWorkError(error)
            callBack?.showErrorScreen(errorType)
            // On error, observers receive null instead of a list, and the full error screen is
            // shown.
            null
        } else{
            //取得したデータでリストを生成
            val data = value!!.get()
            val list = arrayListOf<YLPhotoFrameCell>()

            //フレームデータを設定
            data.cells.forEachIndexed { index, cell ->
                cell.callback = this
                // This check sits inside the loop, so cached data with three cells shows the
                // snackbar three times. The error type falls back to UnknownError when there is no
                // exception or it maps to nothing.
                if (value.isCache){
                    //キャッシュから表示する場合はエラーを表示
                    val throwable = value.exception
                    val errorType = if (throwable != null){ErrorType.fromNetWorkError(throwable)?: ErrorType.UnknownError} else{ErrorType.UnknownError}
                    callBack?.showErrorSnackbar(errorType)
                }

                // Every load selects index 0 and clears the rest, so a reload resets any earlier
                // selection.
                if (index == 0) {
                    //最初のフレームの選択状態と選択中のフレームをセット
                    selectedFrameUrl.postValue(cell.url)
                    selectFrame = cell
                    cell.isSelected.postValue(true)
                } else {
                    cell.isSelected.postValue(false)
                }
                list.add(cell)
            }

            list
        }

    }

    /**
     * Holds the URL of the selected frame and follows selectFrame, both on load and on taps.
     */
    var selectedFrameUrl = MutableLiveData<String>()

    /**
     * データを再取得して上書きする
     */
    fun reloadData (){
        // Does nothing while requestUrl is null. The request runs on the IO dispatcher and any
        // Throwable becomes an error screen. Its return value is not read here.
        requestUrl?.let {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        useCase.requestPhotoFrameData(it)
                    } catch (e: Throwable) {
                        Log.e(TAG, "${e.message}")
                        callBack?.showErrorScreen(ErrorType.fromNetWorkError(e))
                    }
                }
            }
        }
    }

    /**
     * FrontCameraの有無により表示を更新する
     */
    fun updateFrontCameraSupported(value: Boolean){
        frontCameraSupported = value
        // Camera mode with a front camera gives VISIBLE; camera mode without one, or view mode,
        // gives GONE. Nothing changes while isCameraMode has no value.
        isCameraMode.value?.let { mode->
            when(mode){
                true ->{
                    if (value){
                        changeCameraButtonVisibility.value = VISIBLE
                    } else{
                        changeCameraButtonVisibility.value = GONE
                    }
                }
                else ->{
                    changeCameraButtonVisibility.value = GONE
                }
            }
        }
    }

    //プレビューアイコンの左マージン
    var previewIconLeftMargin = MutableLiveData<Float>()

    //フレームビューの表示状態
    var frameVisibility = MutableLiveData<Int>()

    //カメラモードと切り替えボタンの表示状態
    var isCameraMode = MutableLiveData<Boolean>()

    /** True while a taken or chosen picture is shown for framing (the camera is closed). */
    val isEditMode = ObservableBoolean(false)

    /** True when the picture being framed came from the photo library. */
    val isFromLibrary = ObservableBoolean(false)
    var changeCameraButtonVisibility = MutableLiveData<Int>()

    /**
     * The screen starts in camera mode with the frame hidden. callBack is still null here, so this
     * changeMode only sets state and notifies no host.
     */
    init {
        previewIconLeftMargin.value = application.resources.getDimension(R.dimen.photo_frame_preview_icon_margin)
        frameVisibility.value = INVISIBLE
        changeMode(true)
    }

    /**
     * The host scrolls first; then every loaded cell is cleared before this one is marked, so only
     * one cell in cells.value stays selected. Uses setValue, so it must run on the main thread.
     */
    override fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int) {
        callBack?.scrollList(left,right)

        cells.value?.forEach{photoFrameCell->
            photoFrameCell.isSelected.value = false
        }

        cell.isSelected.value = true
        selectFrame = cell
        selectedFrameUrl.value = cell.url
    }

    /**
     * カメラ →閲覧モード
     * 閲覧 → カメラモード
     */
    fun changeMode(mode:Boolean){
        // true means camera mode and false means view mode; isEditMode is always the inverse of
        // isCameraMode.
        callBack?.changeMode(mode)
        isCameraMode.value = mode
        isEditMode.set(!mode)
        // Back in the camera, the next picture is a new shot until the library is chosen again.
        if (mode) isFromLibrary.set(false)

        // Reapplies the switch-camera button visibility for the new mode using the stored
        // front-camera flag.
        updateFrontCameraSupported(frontCameraSupported)
    }

    fun onClickCloseButton(){
        callBack?.finishActivity()
    }

    fun onClickSaveAndShareButton(){
        if (clickEnabled) {
            lockClicksFor(1500)
            callBackSaveAndShare()
        }
    }

    fun onClickBackButton(){
        changeMode(true)
    }

    fun onClickLibraryButton(){
        if (clickEnabled) {
            lockClicksFor(1500)
            selectFrame?.let { frameCell->
                callBack?.sendEventLibrary(frameCell.analytics)
            }
            // Set before the host opens the library, so the following edit mode knows where the
            // picture came from.
            isFromLibrary.set(true)
            callBack?.showPhotoLibrary()
        }
    }

    fun onClickRotateButton (){
        callBack?.rotatePicture()
    }

    fun onClickShutterButton(){
        if (clickEnabled) {
            lockClicksFor(1000)
            // The 1000 ms lock applies even when no frame is selected, in which case no picture is
            // requested.
            selectFrame?.let { frameCell->
                callBack?.takePicture(frameCell.analytics)
            }
        }
    }

    fun onChangeCameraButton(){
        if (clickEnabled) {
            // Camera switching uses the shortest lock, 500 ms.
            lockClicksFor(500)
            callBack?.changeCamera()
        }
    }

    //バックキー押下イベント
    fun onKey() =
        isCameraMode.value.let { b ->
            if (b == false) {
                //閲覧中
                changeMode(true)
            } else {
                //カメラ中
                callBack?.finishActivity()
            }
        }

    //DefaultLifecycleObserver用定義
    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Takes the current first emission only. On success, it reports the screen name and id; a
     * failed result or a null screenName sends nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        //フレーム詳細画面のアナリティクスイベント
        viewModelScope.launch {
            val result = useCase.photoFrameData.first()
            if (result.isSuccess){
                val data: YLPhotoFrameData = result.getOrThrow().get()
                data.screenName?.let {screenName->
                    callBack?.sendScreen(screenName,data.id)
                }
            }
        }
    }

    /**
     * Of these lifecycle overrides, only onResume does any work.
     */
    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
