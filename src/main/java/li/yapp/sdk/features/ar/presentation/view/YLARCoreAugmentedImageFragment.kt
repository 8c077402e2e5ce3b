/*
 * Plays videos over image markers that ARCore recognizes in the live camera view. Marker bitmaps
 * for the view model's contents are loaded with Glide into an augmented image database. Each
 * bitmap is registered under its image URL, and that URL is how a recognized image is matched back
 * to its content. On the GL thread, onDrawFrame updates the session, handles one queued tap, draws
 * the camera background and keeps augmentedImageDataMap in step with tracking. From that map,
 * movieClipManager plays, keeps or releases one clip per image index. A tap on a tracked marker
 * that has a transition URL sends analytics and finishes the activity with that URL.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ar.observer.ViewActionCollector
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ar.core.Anchor
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Camera
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.common.helpers.DisplayRotationHelper
import com.google.ar.core.common.helpers.TapHelper
import com.google.ar.core.common.rendering.BackgroundRenderer
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.ImageInsufficientQualityException
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.util.IconUtil
import li.yapp.sdk.databinding.FragmentArcoreAugmentedImageBinding
import li.yapp.sdk.features.ar.presentation.YLMovieClipManager
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import javax.inject.Inject
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class YLARCoreAugmentedImageFragment: Hilt_YLARCoreAugmentedImageFragment(), GLSurfaceView.Renderer  {
    /**
     * Set in onCreateView and cleared in onDestroyView. The !! uses here, including those in
     * resumeSession and onPause, expect the view to exist.
     */
    private var binding: FragmentArcoreAugmentedImageBinding? = null
    private var tapHelper: TapHelper? = null
    private var displayRotationHelper: DisplayRotationHelper? = null
    /**
     * Read lazily, the first time the view model factory asks for it. If the argument is missing,
     * requireNotNull throws IllegalArgumentException.
     */
    private val requestUrl: String by lazy {
        requireNotNull(arguments?.getString(BUNDLE_REQUEST_URL)) {
            "requestUrlが設定されていません"
        }
    }
    /**
     * Built through the Hilt assisted factory so the view model receives requestUrl when it is
     * created.
     */
    private val viewModel: YLARCoreAugmentedImageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLARCoreAugmentedImageViewModel.Factory> { factory ->
                factory.create(requestUrl)
            }
        }
    )
    @Inject lateinit var activationManager: ActivationManager
    /**
     * Keyed by AugmentedImage.index. It is read and written only by handleTap and
     * drawAugmentedImages, both of which run from onDrawFrame on the GL thread.
     */
    private val augmentedImageDataMap: HashMap<Int, AugmentedImageData> = HashMap()

    /**
     * trackingTime holds System.currentTimeMillis() from the last frame that reported this image
     * as TRACKING or PAUSED. drawAugmentedImages drops the entry once more than 3000 ms pass
     * without such an update.
     */
    class AugmentedImageData(
        val augmentedImage: AugmentedImage,
        val centerPoseAnchor: Anchor,
        val movieUrl: YLLink?,
        val analytics: YLAnalyticsEvent,
        val transitionUrl: String,
        var trackingTime: Long,
        val isLoop: Boolean,
    )

    companion object {
        private const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"

        // The URL travels in the arguments bundle so a recreated fragment gets it back.
        fun newInstance(requestUrl: String): YLARCoreAugmentedImageFragment {
            return YLARCoreAugmentedImageFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_REQUEST_URL, requestUrl)
                }
            }
        }
        const val TAG = "YLARCoreAugmentedImageFragment"
    }

    /**
     * Called on every emission of contents, but it does work only while shouldConfigureSession is
     * set, contents are non-empty and the fragment has a context.
     */
    override fun configureSession() {
        val contents = viewModel.contents.value
        val context = context
        if(shouldConfigureSession && contents?.isNotEmpty() == true && context != null) {
            val session = arSession
            if (session != null) {
                val config = session.config
                // Reuses the database already in the session config when there is one, so each
                // added image extends it.
                val database = config.augmentedImageDatabase ?: AugmentedImageDatabase(session)
                val count = contents.size
                var completeCount = 0
                val failImageUrls = ArrayList<String>()
                // Loads are asynchronous. Each onResourceReady adds one image named by its URL,
                // which is the same name drawAugmentedImages later compares with content.imageUrl.
                // It then reconfigures the session so that image becomes detectable.
                contents.forEach { content ->
                    YLGlideSupport.with(context).loadWithDontTransform(content.imageUrl,
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Counted before addImage, so an image ARCore rejects still counts
                                // toward the total.
                                completeCount++
                                try {
                                    database.addImage(content.imageUrl , resource)
                                    config.augmentedImageDatabase = database
                                    session.configure(config)
                                } catch (e: ImageInsufficientQualityException) {
                                    NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-117", "data" to content))
                                    failImageUrls.add(content.imageUrl)
                                }
                                // Fires once, on the last bitmap to arrive. For example, with 3
                                // contents of which 1 is rejected, the third callback passes a
                                // list holding that one URL.
                                if (completeCount >= count) {
                                    showInsufficientQualityError(failImageUrls)
                                }
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        }
                    )
                }
                // Cleared as soon as the loads start, not when they finish, so later contents
                // emissions don't start another round.
                shouldConfigureSession = false
            }
        }
    }

    /**
     * LATEST_CAMERA_IMAGE makes session.update() return at once with the newest camera image
     * instead of waiting for a new one.
     */
    override fun getSessionConfiguration(session: Session): Config {
        val config = Config(session)
        config.focusMode = Config.FocusMode.AUTO
        config.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE
        return config
    }

    /**
     * Shown only in preview mode and only when at least one image was rejected. Dismissing the
     * dialog finishes the activity.
     */
    private fun showInsufficientQualityError(failImageUrls: ArrayList<String>) {
        context?.let { safeContext ->
            if(activationManager.isPreviewYappli() && failImageUrls.isNotEmpty()) {
                var errorMessage = getString(R.string.arcore_message_insufficient_quality_error)
                // Each rejected URL adds one bullet line, built from the second path segment when
                // the path has more than one segment.
                failImageUrls.forEach { imageUrl ->
                    Uri.parse(imageUrl)?.pathSegments?.let { pathSegments ->
                        if (pathSegments.size > 1) {
                            val folderName = pathSegments[1]
                            var lastPeriod = folderName.length
                            val dateLength = 6
                            var i = 0
                            // 末尾から7つ目のピリオドより前の部分を表示名とする
                            while(true) {
                                // Every pass but the last steps one character left of the period
                                // it found, so the seventh search lands on the seventh period from
                                // the end. For "shop.x.y.z.1.2.3.4" (length 18), the finds are at
                                // 16, 14, 12, 10, 8, 6 and 4, so lastPeriod ends at 4.
                                lastPeriod = folderName.lastIndexOf(".", lastPeriod)
                                if (i++ < dateLength) {
                                    lastPeriod--
                                }
                                if (i > dateLength) {
                                    break
                                }
                            }
                            // In the example, this gives "shop".
                            val imageSubName = folderName.substring(0, lastPeriod)
                            errorMessage += "\n"+"・$imageSubName"
                        }
                    }
                }
                safeContext.showConfirmMessageDialog(
                    message = errorMessage,
                    onDismiss = { activity?.finish() }
                )
            }
        }
    }

    // region GUIイベント
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_arcore_augmented_image, container, false)
        binding!!.surfaceView.apply {
            // Keeping the EGL context across pauses keeps the camera texture made in
            // onSurfaceCreated. The surface uses ES 2.0, 8-bit RGBA, a 16-bit depth buffer, no
            // stencil, and this fragment as a continuously called renderer.
            preserveEGLContextOnPause = true
            setEGLContextClientVersion(2)
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            setRenderer(this@YLARCoreAugmentedImageFragment)
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Every contents emission calls configureSession, which is a no-op once
        // shouldConfigureSession is false.
        viewModel.contents.observe(viewLifecycleOwner) { configureSession() }
        binding!!.viewModel = viewModel
        displayRotationHelper = DisplayRotationHelper(context)
        // As the surface's touch listener, TapHelper queues taps that handleTap polls on the GL
        // thread.
        tapHelper = TapHelper(context)
        binding!!.surfaceView.setOnTouchListener(tapHelper)
        binding!!.closeButton.background = IconUtil.createZabuton(requireContext(), 0f)

        viewLifecycleOwner.lifecycleScope.launch {
            // View actions are collected only while resumed; collection is cancelled on pause and
            // restarted on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.viewAction.collect(ViewActionCollector(this@YLARCoreAugmentedImageFragment))
            }
        }
    }
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onDestroy() {
        // Releases every clip the manager still holds when the fragment itself is destroyed.
        movieClipManager.release()
        super.onDestroy()
    }

    // region カメラとセンサー関連イベント
    @Throws(CameraNotAvailableException::class)
    override fun resumeSession() {
        // The session resumes before the GL surface, so the first onDrawFrame after resume finds
        // an active session.
        arSession?.resume()
        binding!!.surfaceView.onResume()
        displayRotationHelper?.onResume()
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun onPause() {
        // This reverses the resume order: the GL thread pauses before the session, so onDrawFrame
        // stops calling session.update first. Playback stops even when there is no session.
        arSession?.let {
            displayRotationHelper?.onPause()
            binding!!.surfaceView.onPause()
            it.pause()
        }
        movieClipManager.stop()
        super.onPause()
    }
    // endregion

    // region OpenGL関連コールバック
    private val backgroundRenderer = BackgroundRenderer()
    /**
     * Clips are keyed by augmented image index. They are created and played from the GL thread,
     * stopped in onPause and released in onDestroy.
     */
    private val movieClipManager = YLMovieClipManager()

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f)
        try {
            // Creates the texture whose id onDrawFrame hands to the session. This must run here
            // because GL calls need the GL thread's context.
            backgroundRenderer.createOnGlThread(context)
        } catch (e: IOException) {
            showError(e, R.string.arcore_message_can_not_use_camera)
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-118"))
        }
    }
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        displayRotationHelper?.onSurfaceChanged(width, height)
        GLES20.glViewport(0, 0, width, height)
    }
    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // Until a session exists, each frame only clears the screen.
        val session = arSession ?: return
        // Notify ARCore session that the view size changed so that the perspective matrix and
        // the video background can be properly adjusted.
        displayRotationHelper?.updateSessionIfNeeded(session)

        try {
            // Must be set before update() so ARCore writes the camera image into the background
            // renderer's texture.
            session.setCameraTextureName(backgroundRenderer.textureId)

            // Obtain the current frame from ARSession.
            val frame = session.update()
            val camera = frame.camera

            // ユーザタップイベント処理
            handleTap(frame, camera)

            // If frame is ready, render camera preview image to the GL surface.
            backgroundRenderer.draw(frame)

            // トラッキングが一時停止している間は拡張画像を描画しない
            if(camera.trackingState == TrackingState.PAUSED) {
                return
            }

            // カメラ行列と光量
            val projMat = FloatArray(16)
            // Near and far clip planes are 0.1 and 100 in ARCore's meter units.
            camera.getProjectionMatrix(projMat, 0, 0.1f, 100.0f)

            val viewMat = FloatArray(16)
            camera.getViewMatrix(viewMat, 0)

            val colorCorrectionRgba = FloatArray(4)
            frame.lightEstimate.getColorCorrection(colorCorrectionRgba, 0)

            drawAugmentedImages(frame, projMat, viewMat)

        } catch (t: Throwable) {
            // Avoid crashing the application due to unhandled exceptions.
            NewRelic.recordHandledException(t, mapOf("errorNo" to "202311-119"))
        }
    }
    /**
     * Takes at most one queued tap per frame, and only while the camera is tracking. Hits are
     * walked in hitTest order, and the first anchor that matches an entry with a non-empty
     * transitionUrl wins. An entry with an empty transitionUrl is passed over, so the search
     * continues.
     */
    private fun handleTap(frame: Frame, camera: Camera) {
        val tap = tapHelper?.poll()
        if (tap != null && camera.trackingState == TrackingState.TRACKING) {
            for (hit in frame.hitTest(tap)) {
                val trackable = hit.trackable
                // 画像マーカーが押されたとしてマーカーに紐づくコンテンツを表示する
                val trackableAnchor = trackable.anchors
                for (anchor in trackableAnchor) {
                    // Matches by equality with the anchor that drawAugmentedImages created at the
                    // image's center pose.
                    augmentedImageDataMap.values.find { anchor == it.centerPoseAnchor }?.let {
                        if(it.transitionUrl.isNotEmpty()) {
                            viewModel.sendEventForArTap(it.analytics)
                            (activity as? YLARCoreActivity)?.finishActivity(it.transitionUrl)
                            // Stops here so no further hits are handled after finishing.
                            return
                        }
                    }
                }
            }
        }
    }
    /**
     * Runs two passes. The first applies this frame's tracking changes to dataMap. The second
     * expires stale entries, then plays clips for tracked images.
     */
    private fun drawAugmentedImages(frame: Frame, projMat: FloatArray, viewMat: FloatArray) {
        val dataMap = augmentedImageDataMap
        val movieManager = movieClipManager
        // Holds only the images whose state changed in the last update, so images with no change
        // keep their old trackingTime.
        val updatedAugmentedImages = frame.getUpdatedTrackables(AugmentedImage::class.java)
        for (augmentedImage in updatedAugmentedImages) {
            when (augmentedImage.trackingState) {
                // マーカーがトラッキング状態の初回はAnchorを作って表示する
                TrackingState.TRACKING -> {
                    // On first tracking, an anchor is created at the image center and the content
                    // is looked up by the name that configureSession registered, which is its
                    // imageUrl.
                    if (dataMap.containsKey(augmentedImage.index).not()) {
                        val centerPoseAnchor = augmentedImage.createAnchor(augmentedImage.centerPose)
                        viewModel.contents.value?.find { it.imageUrl == augmentedImage.name }?.let { findContent ->
                            movieManager.createOnGlThread(augmentedImage.index)
                            dataMap[augmentedImage.index] = AugmentedImageData(
                                augmentedImage, centerPoseAnchor,
                                findContent.contentUrl, findContent.analytics, findContent.transitionUrl,
                                System.currentTimeMillis(), findContent.isLoop,
                            )
                            viewModel.sendEventForArRecognition(findContent.analytics)
                        }
                    }
                    else {
                        dataMap[augmentedImage.index]?.let {
                            // Refreshing the time keeps the entry from being expired.
                            it.trackingTime = System.currentTimeMillis()
                        }
                    }
                }
                // A paused image stays in the map and keeps its clip.
                TrackingState.PAUSED -> {
                    if (dataMap.containsKey(augmentedImage.index)) {
                        dataMap[augmentedImage.index]?.let {
                            it.trackingTime = System.currentTimeMillis()
                        }
                    }
                }
                else -> {
                    // Any other state (STOPPED) releases the clip and forgets the image, so a
                    // later detection starts fresh with a new anchor.
                    movieManager.release(augmentedImage.index)
                    dataMap.remove(augmentedImage.index)
                }
            }
        }

        // Iterates over a copy of the keys so entries can be removed inside the loop.
        for (key in dataMap.keys.toList()) {
            val targetImage = dataMap[key] ?: continue

            // Example: last update at 10,000 ms and now 13,001 ms gives 3,001 > 3000, so the entry
            // is released; at exactly 13,000 ms it is kept.
            if(System.currentTimeMillis() - targetImage.trackingTime > 3000) {
                movieManager.release(key)
                dataMap.remove(key)
                // The return ends the whole pass, so the remaining entries are not drawn in this
                // frame.
                return
            }

            // トラッキングされた中心に画像コンテンツを表示する
            val targetAnchor = targetImage.centerPoseAnchor
            val targetAugmentedImage = targetImage.augmentedImage
            when (targetAugmentedImage.trackingState) {
                TrackingState.TRACKING -> {
                    // Plays or continues the clip for this index at the anchor, using this frame's
                    // view and projection matrices.
                    context?.let { context ->
                        movieClipManager.play(
                            context,
                            targetAugmentedImage.index, targetImage.movieUrl, targetImage.isLoop,
                            targetAnchor, frame, targetAugmentedImage, viewMat, projMat
                        )
                    }
                }
                // A paused image is kept but not drawn.
                TrackingState.PAUSED -> {}
                else -> {
                    movieManager.release(targetAugmentedImage.index)
                    dataMap.remove(targetAugmentedImage.index)
                }
            }
        }
    }
    // endregion
    // endregion
}
