/*
 * Runs a camera-and-photo-frame screen: a Camera2 preview is drawn on a TextureView, still shots
 * arrive as JPEG bytes through an ImageReader, and images picked from the device's documents can
 * be used instead. The fragment is the callback for both YLPhotoFrameViewModel and YLCamera2. It
 * answers the camera's requests for its surface, texture, background handler and preview size, and
 * carries out the view model's commands such as shoot, rotate, switch camera, open the library and
 * save-and-share. Each onResume starts a background HandlerThread and opens the camera, and each
 * onPause closes the camera and stops that thread. The horizontal frame list is filled from the
 * view model's cells LiveData.
 */
package li.yapp.sdk.features.photoframe.presentation.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Collections
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.CellPhotoFrameBinding
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding
import li.yapp.sdk.features.photoframe.YLCamera2
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * Both callback interfaces are implemented here, so the view model and the camera helper call back
 * into this fragment, and each can reach the view binding only while the view exists.
 */
@AndroidEntryPoint
class YLPhotoFrameFragment: Hilt_YLPhotoFrameFragment(), YLPhotoFrameViewModel.CallBack, YLCamera2.CallBack {
    companion object {
        /**
         * Request code for the document picker started by showPhotoLibrary and checked in
         * onActivityResult.
         */
        const val FLAG_RESULT_SELECT_IMAGE = 10000
        private val TAG = "YLPhotoFrameViewModel"

        /**
         * Stores the request URL under "BUNDLE_REQUEST_URL", the same key onActivityCreated reads
         * back into the view model.
         */
        fun newInstance(requestUrl: String): YLPhotoFrameFragment {
            val bundle = bundleOf("BUNDLE_REQUEST_URL" to requestUrl)
            return YLPhotoFrameFragment().apply { arguments = bundle }
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView. Callbacks that use binding!! throw
     * outside that window, while those using binding?. do nothing.
     */
    private var binding: FragmentPhotoFrameBinding? = null
    /**
     * Created in onResume and quit and cleared in onPause. The ImageReader listener and the camera
     * helper run on its looper through backgroundHandler.
     */
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * Rebuilt by setUpCameraOutputs for each camera opening, at the largest JPEG size with room
     * for two images. releaseCamera closes it and sets it to null.
     */
    private var imageReader: ImageReader? = null
    /**
     * Set only by setUpCameraOutputs. configureTransform and getPreviewSize read it, so they throw
     * if no camera has been set up yet.
     */
    private lateinit var previewSize: Size
    /**
     * Worked out per camera in setUpCameraOutputs. takePicture uses it to choose between locking
     * focus first and capturing at once.
     */
    private var autoFocusSupported: Boolean = false
    /** Listener for TextureView (load event, resize event). */
    private var textureListener: TextureView.SurfaceTextureListener? = null
    /** Callback from imageReader. */
    private var imageAvailableListener: ImageReader.OnImageAvailableListener? = null

    /**
     * Pixel sizes read from dimensions in onActivityCreated. scrollList uses them to estimate one
     * cell's width.
     */
    private var listCellMargin = 0
    private var listCellImageSize = 0

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var useCase: YLPhotoFrameUseCase

    /**
     * Created on first use, which must come after the view exists, because it registers the view
     * model as an observer of viewLifecycleOwner's lifecycle. The first access is in
     * onActivityCreated, and since the value is cached, only the first view's lifecycle is ever
     * observed.
     */
    val viewModel by lazy {
        val application = requireActivity().application
        val factory = YLPhotoFrameViewModel.Factory(application, useCase)
        val vm = ViewModelProvider(this, factory).get(YLPhotoFrameViewModel::class.java)
        viewLifecycleOwner.lifecycle.addObserver(vm)
        vm
    }

    private val adapter by lazy { YLPhotoFrameAdapter() }

    /**
     * The helper is given this fragment as its CallBack, and the getters below supply what it
     * needs to open a session.
     */
    private val camera = YLCamera2(this)

    /**
     * Empty until set up. openCamera falls back to the first id in the camera list when
     * currentCameraId is empty. frontCameraId and backCameraId keep the first camera of each
     * facing that setUpCameraOutputs has set up.
     */
    private var currentCameraId = ""
    private var frontCameraId = ""
    private var backCameraId = ""

    /**
     * Filled in onActivityCreated and possibly narrowed there. setUpCameraOutputs uses it as the
     * upper bound for the preview size.
     */
    private val displaySize = Point()

    private val cameraPermissions = listOf(PermissionManager.Permission.CAMERA)

    /**
     * Checked only by the back-key handler, which goes back to shooting mode only when these are
     * granted.
     */
    private val storagePermissions = listOf(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Gives the capture target for still pictures, or null while no ImageReader exists, for
     * example after releaseCamera.
     */
    override fun getSurface(): Surface? {
        this.imageReader?.surface?.let { return it }
        return null
    }

    /**
     * Uses binding!!, so a call after onDestroyView throws.
     */
    override fun getTexture(): SurfaceTexture? {
        return binding!!.cameraPreview.surfaceTexture
    }

    /**
     * Null outside the onResume–onPause window.
     */
    override fun getBackgroundHandler(): Handler? {
        return backgroundHandler
    }

    /**
     * Throws UninitializedPropertyAccessException if setUpCameraOutputs has never assigned
     * previewSize.
     */
    override fun getPreviewSize(): Size {
        return this.previewSize
    }

    /**
     * Camera setup failures show a dialog that finishes the activity when dismissed.
     */
    override fun catchExceptionInitCamera(exception: Exception) {
        showErrorDialog(messageId = R.string.common_message_camera_setting_error, finish = true)
    }

    /**
     * Capture failures leave the screen open, because finish is false.
     */
    override fun catchExceptionTakePicture(exception: Exception) {
        showErrorDialog(messageId = R.string.common_message_take_picture_error, finish = false)
    }

    /**
     * Posted to the UI thread because it touches views. It re-applies the preview transform for
     * the TextureView's current size once a session exists.
     */
    override fun createdCameraPreviewSession() {
        activity?.runOnUiThread {
            binding?.cameraPreview?.let { configureTransform(it.width, it.height) }
        }
    }

    /**
     * Toggles between the recorded back and front ids, and any other current id becomes the back
     * id. If the target id is still empty, openCamera picks the first camera in the list.
     */
    override fun changeCamera() {
        currentCameraId = if (currentCameraId == backCameraId) frontCameraId else backCameraId
        val cameraPreview = binding!!.cameraPreview
        openCamera(cameraPreview.width, cameraPreview.height)
    }

    /**
     * Only opening resets the trimming view's position. Closing leaves it as it is.
     */
    override fun changeMode(isOpen: Boolean) {
        if (isOpen) {
            binding!!.trimmingPreview.resetPosition()
        }
    }

    override fun finishActivity() {
        activity?.finishAfterTransition()
    }

    /**
     * Each call adds 270 degrees to the trimming view's angle, so four calls bring it back to
     * where it started.
     */
    override fun rotatePicture() {
        binding!!.trimmingPreview.addRotateAngle(270f)
    }

    /**
     * Every exception, from saving or from starting the chooser, is recorded and shown as a
     * non-finishing error dialog. The share sheet opens only when savePicture returns a URI.
     */
    override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
        try {
            val uri = savePicture()
            if (uri != null) {
                activity?.let { activity ->
                    ShareCompat.IntentBuilder(activity)
                            .setText(message)
                            .setStream(uri)
                            .setType(activity.contentResolver.getType(uri))
                            .setChooserTitle(activity.getText(R.string.common_title_share_menu))
                            .startChooser()
                }
            }
            // Reached even when savePicture returned null, so the share event is sent without a
            // chooser having been shown.
            activity?.let {
                AnalyticsManager.sendEventForPhotoFrameShare(it, analytics.category, analytics.label)
            }
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-223"))
            showErrorDialog(messageId = R.string.common_message_save_image_error, finish = false)
        }
    }

    /**
     * Scrolls the frame list so that a cell spanning left..right, plus about one more cell, is
     * visible. With a 100 px image and 8 px margins, cellWidth is 116, so left = 50 gives leftOver
     * = -66 and the list scrolls 66 px left. The left case wins and returns early.
     */
    override fun scrollList(left: Int, right: Int) {
        val frameList = binding!!.frameList
        val width = frameList.width
        val cellWidth = listCellImageSize + listCellMargin + listCellMargin
        val leftOver = left - cellWidth
        if (leftOver < 0) {
            activity?.runOnUiThread { frameList.smoothScrollBy(leftOver, 0) }
            return
        }
        // For example, with width 1000, right 950 and cellWidth 116, rightOver = 66, so the list
        // scrolls 66 px right. Zero or a negative value means no scroll.
        val rightOver = right + cellWidth - width
        if (rightOver > 0) {
            activity?.runOnUiThread { frameList.smoothScrollBy(rightOver, 0) }
        }
    }

    override fun sendEventLibrary(analytics: YLAnalyticsEvent) {
        activity?.let {
            AnalyticsManager.sendEventForPhotoFrameLibrary(it, analytics.category, analytics.label)
        }
    }

    override fun sendScreen(screenName: String, id: String?) {
        activity?.let {
            AnalyticsManager.sendScreenTrackingForPhotoFrame(it, screenName, id)
        }
    }

    /**
     * Shows the full-screen error view. Its retry action removes the view and reloads data, and
     * its other action sends a back press to the activity.
     */
    override fun showErrorScreen(errorType: ErrorType) {
        val root = binding!!.root as ViewGroup
        showErrorView(
                errorType,
                ErrorActionType.fromErrorType(
                        errorType,
                        {
                            hideErrorView(parentView = binding!!.root as ViewGroup)
                            viewModel.reloadData()
                        },
                        {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                ),
                parentView = root
        )
    }

    /**
     * Does nothing without a view or activity. The snackbar's action reloads data, and show is
     * skipped if no snackbar is returned.
     */
    override fun showErrorSnackbar(errorType: ErrorType) {
        val view = view ?: return
        val activity = activity ?: return
        activity.makeLoadDataErrorSnackbar(view, errorType) { viewModel.reloadData() }?.show()
    }

    /**
     * Asks for any openable image through the system chooser. The result comes back to
     * onActivityResult under FLAG_RESULT_SELECT_IMAGE.
     */
    override fun showPhotoLibrary() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, getString(R.string.photo_frame_title_library)), FLAG_RESULT_SELECT_IMAGE)
    }

    /**
     * The analytics event is sent before capture. With autofocus the helper locks focus first, and
     * otherwise it captures at once.
     */
    override fun takePicture(analytics: YLAnalyticsEvent) {
        activity?.let {
            AnalyticsManager.sendEventForPhotoFrameTakePicture(it, analytics.category, analytics.label)
        }
        if (autoFocusSupported) {
            camera.lockFocus()
        } else {
            camera.captureStillPicture()
        }
    }

    /**
     * attachToParent must be false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_frame, container, /* attachToParent = */ false)
        return binding!!.root
    }

    /**
     * Binds the view to the view model, sets up the frame list and back-key handling, then sizes
     * the preview, the overlay and the trimming limits from the display. The sizing steps are
     * skipped if there is no activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initialize LiveData
        binding!!.lifecycleOwner = viewLifecycleOwner
        // initialize RecyclerView
        binding!!.frameList.adapter = adapter
        binding!!.frameList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // getDimension returns pixels, so both values are already scaled for density.
        listCellImageSize = resources.getDimension(R.dimen.photo_frame_list_cell_image_size).toInt()
        listCellMargin = resources.getDimension(R.dimen.photo_frame_list_cell_margin).toInt()
        // The decoration gives the first cell a left margin and every cell a right margin.
        val itemDecoration = SpaceItemDecoration(listCellMargin)
        binding!!.frameList.addItemDecoration(itemDecoration)

        viewModel.callBack = this
        // Must come before the view model loads, because reloadData in onResume uses this URL.
        arguments?.let { viewModel.requestUrl = it.getString("BUNDLE_REQUEST_URL") }
        // The adapter's list is replaced as a whole on each emission, and the entire RecyclerView
        // is redrawn.
        viewModel.cells.observe(viewLifecycleOwner, Observer { cells ->
            adapter.cells.clear()
            // A failed load gives null, which leaves the list empty.
            cells?.let { adapter.cells.addAll(it) }
            adapter.notifyDataSetChanged()
        })
        binding!!.viewModel = viewModel

        binding!!.root.isFocusableInTouchMode = true
        // The root needs focus in touch mode, or it would not receive key events.
        binding!!.root.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // In edit mode, a back key-up with storage permission granted always returns to
                // shooting mode and consumes the event. Both the library and the camera paths call
                // changeMode(false).
                if (viewModel.isEditMode.get() && keyEvent.action == KeyEvent.ACTION_UP && permissionManager.checkPermissionStates(storagePermissions).allGranted) {
                    // 撮影後のプレビュー画面でバックが押された場合、ライブラリのみ未選択状態に戻す
                    if (viewModel.isFromLibrary.get()) {
                        viewModel.changeMode(false)
                        return@setOnKeyListener true
                    }

                    // 撮影後のプレビュー画面でバックが押された場合、再撮影させる
                    viewModel.changeMode(false)
                    return@setOnKeyListener true
                }

                // カメラ起動時にバックが押された場合
                if (!viewModel.isEditMode.get()) {
                    // Outside edit mode the activity closes on the first back event of any action,
                    // without waiting for ACTION_UP.
                    finishActivity()
                    return@setOnKeyListener true
                }
            }
            // Any other key, or a back key in edit mode that fails the checks above, is passed on.
            false
        }

        // 画面サイズを取得
        val activity = activity ?: return
        // displayHeight keeps the height from before any adjustment, and the overlay height below
        // is based on it.
        activity.windowManager.defaultDisplay.getSize(displaySize)
        val displayHeight = displaySize.y
        val density = YLWindowUtil.getDensity(activity)

        // コントロールボタン分の高さを引いてもプレビュー幅より小さくなる場合
        if (232f >= displaySize.y / density - displaySize.x / density) {
            // 左付けマージン以外を引いた横幅に合わせる
            val widthWithoutMargin = displaySize.x - (32 * density).toInt()
            // Keeps the aspect ratio while narrowing. For a 1080×1776 px screen at density 3
            // (360×592 dp, a difference of 232), the width becomes 1080 − 96 = 984, and the height
            // becomes 984 / 1080 × 1776 ≈ 1618.
            val scaleHeight = (widthWithoutMargin / displaySize.x.toFloat() * displaySize.y).toInt()
            displaySize.set(widthWithoutMargin, scaleHeight)
            // アイコンの左マージンを調整
            viewModel.previewIconLeftMargin.value = resources.getDimension(R.dimen.photo_frame_preview_icon_margin_inner)
        }

        // カメラプレビューに画面サイズを設定
        val cameraPreview = binding!!.cameraPreview
        // From here on the preview is sized from displaySize, which may have been narrowed above.
        cameraPreview.displaySize = displaySize

        // オーバーレイ画像の枠サイズを正方形に設定
        val overlayImage = binding!!.overlayImage
        val params = overlayImage.layoutParams
        val actionHeight = resources.getDimension(R.dimen.photo_frame_action_bar_height).toInt()
        // Gives the overlay the space left below a square area as wide as displaySize.x, after
        // also taking away the action bar height.
        params.height = displayHeight - displaySize.x - actionHeight
        overlayImage.layoutParams = params

        // TrimmingPreviewViewに移動可能な最大距離を設定
        binding!!.trimmingPreview.thresholdMovement = displaySize.x / 2
    }

    /**
     * Asks for camera permission and prepares the texture and image listeners. The camera itself
     * is opened only in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()

        // カメラの権限許可
        val isGrantedCameraPermissions = permissionManager.checkPermissionStates(cameraPermissions).allGranted
        if (!isGrantedCameraPermissions) {
            // If the user denies the permission, a dialog is shown and the activity finishes when
            // it is dismissed.
            permissionManager.requestPermissions(cameraPermissions) { isGranted ->
                if (!isGranted.allGranted) {
                    context?.showConfirmMessageDialog(
                            messageId = R.string.photo_frame_message_not_found_camera_permission,
                            onDismiss = { activity?.finish() }
                    )
                }
            }
        }

        camera.createCallBack()

        // Opens the camera once the preview surface exists, and re-applies the transform when its
        // size changes.
        textureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openCamera(width, height)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                configureTransform(width, height)
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        // Runs on backgroundHandler's thread whenever a JPEG capture lands in the ImageReader. The
        // view updates are sent to the UI thread.
        imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
            // 撮影したJPEG画像を取得(ByteBufferとして)
            val image = reader.acquireLatestImage() ?: return@OnImageAvailableListener
            // For JPEG output, plane 0 holds the whole compressed image.
            val buffer = image.planes[0].buffer
            // ByteBufferをByteArrayに変換
            val bytes = ByteArray(buffer.remaining()).apply { buffer.get(this) }
            // The image is closed right after copying, so the reader, which holds at most two
            // images, can take the next capture.
            image.close()

            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Rotates by the angle from getCameraOrientation, so the bitmap appears upright for
            // the current camera and display rotation.
            val mat = Matrix().apply { postRotate(getCameraOrientation().toFloat()) }
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mat, true)
            // binding?. makes this a no-op if the view has been destroyed before the capture
            // arrives.
            activity.runOnUiThread {
                binding?.trimmingPreview?.setImageBitmap(rotatedBitmap)
                viewModel.changeMode(false)
            }
        }
    }

    /**
     * The camera is released before the thread is stopped. join waits until the looper has
     * finished its queued work, so no camera callback runs on a dead handler.
     */
    override fun onPause() {
        camera.releaseShutterSound()
        releaseCamera()
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-230"))
            // An interrupted join is treated as a camera error, and the dialog finishes the
            // activity.
            catchExceptionInitCamera(e)
        }
        super.onPause()
    }

    /**
     * Recreates the background thread before opening the camera, because setUpCameraOutputs
     * registers the reader listener on backgroundHandler.
     */
    override fun onResume() {
        super.onResume()

        camera.loadShutterSound()

        // Data is reloaded on every resume, not only the first.
        viewModel.reloadData()

        // スレッド生成
        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread!!.start()
        backgroundHandler = Handler(backgroundThread!!.looper)

        // カメラ起動
        binding!!.cameraPreview.let {
            // After a pause the texture is usually still available, so the camera opens at once.
            // Otherwise the listener opens it in onSurfaceTextureAvailable.
            if (it.isAvailable) {
                openCamera(it.width, it.height)
            } else {
                it.surfaceTextureListener = textureListener
            }
        }
    }

    /**
     * Loads the picked image, rotates it by its EXIF orientation, sizes the trimming view to fit
     * the preview area, centres it, and calls changeMode(false).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FLAG_RESULT_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                context?.run {
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    val input = contentResolver.openInputStream(uri)
                    // The stream is opened separately from the bitmap decode, because the rotation
                    // has to be read from the EXIF data.
                    val degree = ExifInterface(BufferedInputStream(input)).rotationDegrees
                    val width = bitmap.width
                    val height = bitmap.height
                    val mat = Matrix().apply { postRotate(degree.toFloat()) }
                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mat, true)

                    // 画像に合わせてプレビューのサイズを設定する
                    val previewImage = binding!!.picturePreview
                    binding!!.trimmingPreview.apply {
                        val params = layoutParams
                        params.width = rotatedBitmap.width
                        params.height = rotatedBitmap.height
                        layoutParams = params

                        val isPortrait = rotatedBitmap.height > rotatedBitmap.width
                        setImageBitmap(rotatedBitmap)

                        val previewWidth = previewImage.width
                        val previewHeight = previewImage.height
                        // For a portrait 1000×2000 bitmap in a 900×1200 preview, the ratio is 900
                        // / 1000 = 0.9, giving 900×1800, centred vertically in 1200. For a
                        // landscape 2000×1000 bitmap in a 900×900 preview, the ratio is 900 /
                        // 1000, giving 1800×900, centred horizontally. A square bitmap counts as
                        // landscape.
                        val imageWidth = if (isPortrait) rotatedBitmap.width else rotatedBitmap.height
                        val imageHeight = if (isPortrait) previewWidth else previewHeight
                        // 画像とプレビューのサイズが異なる場合、画像をプレビューに収まる大きさにする
                        if (imageHeight != imageWidth) {
                            val ratio = imageHeight.toFloat() / imageWidth
                            val fitWidth = (rotatedBitmap.width * ratio).toInt()
                            val fitHeight = (rotatedBitmap.height * ratio).toInt()
                            setSize(fitWidth, fitHeight)
                        }
                        if (isPortrait) moveVerticalCenter(previewHeight) else moveHorizontalCenter(previewWidth)
                    }
                    viewModel.changeMode(false)
                }
                // The explicit Unit keeps the let result non-null, so the elvis branch below runs
                // only when there is no intent data or no URI.
                Unit
            } ?: run {
                RuntimeException("画像の取得に失敗しました")
                // A missing image shows a non-finishing error dialog.
                showErrorDialog(messageId = R.string.common_message_get_image_error, finish = false)
            }
        }
    }

    /**
     * Dropping the binding here is why view-touching callbacks that arrive later must either check
     * for null or not be called.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the fragment so the view model stops calling into it.
        viewModel.callBack = null
    }

    /**
     * The dialog shows messageId. When finish is true, dismissing the dialog finishes the
     * activity.
     */
    private fun showErrorDialog(@StringRes messageId: Int, finish: Boolean) {
        val message = getString(messageId)
        context?.showConfirmMessageDialog(
                messageId = messageId,
                onDismiss = { if (finish) finishActivity() }
        )
    }

    /**
     * Posted to the current thread's looper rather than run inline. It gives up quietly when there
     * is no CameraManager or no camera id.
     */
    private fun openCamera(width: Int, height: Int) {
        Handler().post {
            val manager = activity?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return@post
            // An empty currentCameraId falls back to the first id the system lists. With no
            // cameras at all, nothing happens.
            val cameraId = currentCameraId.ifEmpty { manager.cameraIdList.firstOrNull() ?: return@post }
            // The order matters: the old reader is closed before setUpCameraOutputs makes a new
            // one, and previewSize must be set before configureTransform reads it.
            releaseCamera()
            setUpCameraOutputs(width, height, cameraId)
            configureTransform(width, height)
            // Opens currentCameraId, which setUpCameraOutputs has just set to cameraId when setup
            // got that far.
            camera.openCamera(manager, currentCameraId)
        }
    }

    /**
     * After this, getSurface returns null until the next setUpCameraOutputs call.
     */
    private fun releaseCamera() {
        camera.closeCamera()
        this.imageReader?.close()
        this.imageReader = null
    }

    /**
     * Builds the TextureView matrix that maps the camera buffer onto the view for the current
     * display rotation. In rotation 0 the identity matrix is applied.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        activity ?: return
        val rotation = activity!!.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The width and height are swapped because the preview buffer is given in the sensor's
        // landscape orientation.
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            // The larger of the two ratios is used, so the preview fills the view and any overflow
            // is cropped.
            val scale = Math.max(
                    viewHeight.toFloat() / previewSize.height,
                    viewWidth.toFloat() / previewSize.width
            )
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 has the value 1, giving 90 × (1 − 2) = −90 degrees. ROTATION_270 has the
            // value 3, giving +90.
            matrix.postRotate(90 * (rotation - 2).toFloat(), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            // In an upside-down display the preview is flipped 180 degrees around the view centre.
            matrix.postRotate(180f, centerX, centerY)
        }
        binding!!.cameraPreview.setTransform(matrix)
    }

    /**
     * For the given camera, this sets autofocus support, the JPEG ImageReader, previewSize, flash
     * support and the recorded ids, and it makes the camera current. It returns early, leaving the
     * later items unset, if facing or the stream map is missing.
     */
    private fun setUpCameraOutputs(width: Int, height: Int, cameraId: String) {
        activity ?: return
        val manager = activity!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val characteristics = manager.getCameraCharacteristics(cameraId)
            // CONTROL_AF_AVAILABLE_MODESがなかったり、OFFだけの端末はautoFocusSupportedをfalseとする
            val availableList = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            // For example, modes [OFF] give false, [OFF, AUTO] give true, and null or empty give
            // false.
            autoFocusSupported = (availableList != null &&
                    availableList.isNotEmpty() &&
                    !(availableList.size == 1 && availableList[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF))

            // 非対応のカメラであればフェッチを終了する
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING) ?: return
            // 対応していないカメラであればフェッチを終了する
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return

            // For still image captures, we use the largest available size.
            val largest = Collections.max(
                    listOf(*map.getOutputSizes(ImageFormat.JPEG)),
                    YLCamera2.CompareSizesByArea())
            // The reader's listener runs on backgroundHandler, so the background thread must exist
            // by now.
            imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, /*maxImages*/2).apply {
                setOnImageAvailableListener(imageAvailableListener, backgroundHandler)
            }

            // 端末の撮影方向をfetchする。縦向きの場合は0。
            val displayRotation = activity!!.windowManager.defaultDisplay.rotation

            // センサーの向きを取得
            val orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

            // swappedDimensionsは縦横を反転する必要があるかを示すフラグ
            var swappedDimensions = false
            // Dimensions are swapped when the display and the sensor are a quarter turn apart. For
            // example, ROTATION_0 with a 90-degree sensor swaps them.
            when (displayRotation) {
                Surface.ROTATION_0, Surface.ROTATION_180 -> {
                    if (orientation == 90 || orientation == 270) {
                        swappedDimensions = true
                    }
                }
                Surface.ROTATION_90, Surface.ROTATION_270 -> {
                    if (orientation == 0 || orientation == 180) {
                        swappedDimensions = true
                    }
                }
            }
            // For example, a 1080×1920 view with swapped dimensions asks for 1920×1080, and a
            // 1080×2280 display gives maxima of 2280 capped to 1920 and 1080.
            val rotatedPreviewWidth = if (swappedDimensions) height else width
            val rotatedPreviewHeight = if (swappedDimensions) width else height
            var maxPreviewWidth = if (swappedDimensions) displaySize.y else displaySize.x
            var maxPreviewHeight = if (swappedDimensions) displaySize.x else displaySize.y
            // The maximum preview size is never more than 1920 by 1080, whatever the display size.
            if (maxPreviewWidth > 1920) {
                maxPreviewWidth = 1920
            }
            if (maxPreviewHeight > 1080) {
                maxPreviewHeight = 1080
            }
            val previewSizes = map.getOutputSizes(SurfaceTexture::class.java)
            // The result is stored for getPreviewSize and configureTransform, with largest as the
            // last argument.
            previewSize = YLCamera2.chooseOptimalSize(previewSizes, rotatedPreviewWidth, rotatedPreviewHeight, maxPreviewWidth, maxPreviewHeight, largest)

            // フラッシュ対応可否を設定
            val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            // A missing flash flag counts as no flash.
            camera.setFlashSupport(flashAvailable ?: false)

            // 前面・背面カメラのIDを保持する
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                // Only the first camera of each facing is remembered. Later ones with the same
                // facing do not replace it.
                if (frontCameraId.isEmpty()) {
                    frontCameraId = cameraId
                }
            } else {
                if (backCameraId.isEmpty()) {
                    backCameraId = cameraId
                }
            }
            // Set only when setup succeeds. On early return or exception, the previous value
            // stays.
            currentCameraId = cameraId
        } catch (e: CameraAccessException) {
            // Access errors always show the finishing camera dialog.
            catchExceptionInitCamera(e)
        } catch (e: NullPointerException) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-240"))
            // A NullPointerException is recorded every time, but the dialog appears only if no
            // camera of either facing has been set up yet.
            if (frontCameraId.isEmpty() && backCameraId.isEmpty()) {
                catchExceptionInitCamera(e)
            }
        }
    }

    /**
     * Gives the clockwise angle, in 0..359, by which captured JPEGs are rotated. It uses
     * currentCameraId and the current display rotation.
     */
    @Throws(CameraAccessException::class)
    private fun getCameraOrientation(): Int {
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(currentCameraId)

        // this would imply we're not running on a real device
        val display = activity?.windowManager?.defaultDisplay ?: return 0

        // we don't know which way we're rotated
        val currentRotation = display.rotation
        // This returns 0 when the rotation is unknown.
        if (currentRotation == -1) return 0

        // currentRotation is the ROTATION_ index 0..3, so multiplying by 90 gives degrees. For
        // example, a front camera with sensor 270 at rotation 1 gives 270 + 90 + 360 = 720, and
        // 720 % 360 = 0.
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

        // number of degrees the sensor is rotated clock-wise relative to the screen
        var screenRotationDelta = -currentRotation * 90
        // but front face camera will be mirrored
        if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) screenRotationDelta = currentRotation * 90

        // The 360 is added before the modulo so that a negative back-camera delta still gives a
        // result in 0..359, e.g. 90 + (-270) + 360 = 180, and 180 % 360 = 180.
        return (sensorOrientation + screenRotationDelta + 360) % 360
    }

    /**
     * Renders picturePreview into a bitmap and saves it twice as JPEG at quality 100: once into
     * the device's pictures and once into cache/images. It returns a FileProvider URI for the
     * cached copy, or null if the context is gone.
     */
    @Throws(FileNotFoundException::class)
    private fun savePicture(): Uri? {
        val fileName = YLFileUtil.getDefaultImageFileName()
        val picturePreview = binding!!.picturePreview
        // A view with zero width or height makes createBitmap throw, and saveAndShare's catch
        // handles that.
        val bitmap = Bitmap.createBitmap(picturePreview.width, picturePreview.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background is drawn first so that the view's content is drawn on top of it.
        picturePreview.background?.draw(canvas)
        picturePreview.draw(canvas)

        // 端末の画像フォルダに保存
        UriUtil.createPicturesFile(requireContext(), fileName, "image/jpeg") { uri ->
            context?.contentResolver?.openOutputStream(uri, "w")?.use {
                // This copy goes to the pictures collection through UriUtil. The returned URI is
                // only for sharing.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }

        // 共有用にキャッシュディレクトリへ保存
        val context = context ?: return null
        // The cache copy is what gets shared. The directory is created on first use.
        val directory = File(context.cacheDir, "images")
        val file = File(directory, fileName)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // The authority comes from a string resource, so it must match the provider declared for
        // the app.
        return FileProvider.getUriForFile(context, context.getString(R.string.fileProvider_authorities), file)
    }

    /**
     * Adds spacing between frame cells. The first cell gets both left and right margins and the
     * others only a right margin, so the list starts and ends with one margin.
     */
    class SpaceItemDecoration constructor(
            val margin: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = margin     //左下が見切れないようにマージン設定
            }
            outRect.right = margin
        }
    }

    /**
     * cells is filled by the fragment's LiveData observer, which calls notifyDataSetChanged
     * afterwards.
     */
    class YLPhotoFrameAdapter: RecyclerView.Adapter<YLPhotoFrameViewHolder>() {
        val cells = ArrayList<YLPhotoFrameCell>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLPhotoFrameViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.cell_photo_frame, parent, false)
            val binding = CellPhotoFrameBinding.bind(view)
            return YLPhotoFrameViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return cells.size
        }

        override fun onBindViewHolder(holder: YLPhotoFrameViewHolder, position: Int) {
            (holder.itemView.context ?: return).run {
                // The lifecycle owner comes from the context itself or from one layer of
                // ContextWrapper. Any other context leaves the holder unbound and returns.
                val owner = when (this) {
                    is LifecycleOwner -> this
                    is ContextWrapper -> if (baseContext !is LifecycleOwner) return else baseContext as LifecycleOwner
                    else -> return
                }
                holder.binding.lifecycleOwner = owner
                holder.binding.cell = cells[position]
            }
        }
    }

    /**
     * Keeps the cell binding so onBindViewHolder can set its lifecycle owner and cell.
     */
    class YLPhotoFrameViewHolder constructor(
            val binding: CellPhotoFrameBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
