/*
 * Runs the Camera2 preview and still-capture flow. openCamera takes a one-permit lock that
 * onOpened, onDisconnected or onError releases. onOpened builds a session for the host's texture
 * and reader surface, then repeats a preview with continuous auto-focus. lockFocus starts a
 * picture: the shared captureCallback steps state through focus lock, an optional auto-exposure
 * precapture and the capture. When the capture completes, the shutter sounds and the preview
 * resumes. createCallBack must run before openCamera, which otherwise does nothing. Errors go to
 * the host's two catchException methods.
 */
package li.yapp.sdk.features.photoframe

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaActionSound
import android.os.Handler
import android.util.Size
import android.view.Surface
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Camera2 preview and still capture for the photo frame screen. The screen (callBack) owns the
 * preview texture, the JPEG reader surface and the background handler; this class owns the camera
 * device, the capture session and the auto-focus / auto-exposure sequence before a still capture.
 */
class YLCamera2(private val callBack: CallBack) {

    /**
     * getSurface is the still-capture target and may be null. The session then has only the
     * preview surface, and captureStillPicture returns early. getBackgroundHandler is passed with
     * every camera call and request.
     */
    interface CallBack {
        fun getSurface(): Surface?
        fun getTexture(): SurfaceTexture?
        fun getBackgroundHandler(): Handler?
        fun getPreviewSize(): Size
        fun catchExceptionInitCamera(exception: Exception)
        fun catchExceptionTakePicture(exception: Exception)
        fun createdCameraPreviewSession()
    }

    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var previewRequest: CaptureRequest? = null
    /**
     * Holds one of the STATE_ constants. captureCallback reads it on each result, and lockFocus,
     * runPrecaptureSequence, the callback and unlockFocus change it.
     */
    private var state = STATE_PREVIEW
    /**
     * Set by the host; it only decides whether requests ask for auto-flash exposure.
     */
    private var flashSupported = false
    private var shutterSound: MediaActionSound? = null

    /** Held while the camera is opening or closing, so the two never overlap. */
    private val cameraOpenCloseLock = Semaphore(1)

    /**
     * Null until createCallBack runs; openCamera returns without opening the camera while it is
     * null.
     */
    var stateCallback: CameraDevice.StateCallback? = null
        private set

    private var captureCallback: CameraCaptureSession.CaptureCallback? = null

    /**
     * Builds the device and capture callbacks; called once before the camera is first opened.
     */
    fun createCallBack() {
        stateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // openCamera took the permit, and each of the three outcomes gives it back, so
                // closeCamera and later opens can take it.
                cameraOpenCloseLock.release()
                cameraDevice = camera
                createCameraPreviewSession()
            }

            override fun onDisconnected(camera: CameraDevice) {
                cameraOpenCloseLock.release()
                camera.close()
                cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                cameraOpenCloseLock.release()
                camera.close()
                cameraDevice = null
                // The host sees the device error code only as text in the exception message.
                callBack.catchExceptionInitCamera(RuntimeException("camera error $error"))
            }
        }
        captureCallback = object : CameraCaptureSession.CaptureCallback() {
            private fun process(result: CaptureResult) {
                // Results that arrive in STATE_PREVIEW or STATE_PICTURE_TAKEN fall through, so the
                // repeating preview does nothing until lockFocus sets STATE_WAITING_LOCK.
                when (state) {
                    STATE_WAITING_LOCK -> {
                        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                        if (afState == null) {
                            // A device that reports no auto-focus state can't lock, so the picture
                            // is taken at once. Moving to STATE_PICTURE_TAKEN first makes later
                            // results fall through, so one lock gives one capture.
                            state = STATE_PICTURE_TAKEN
                            captureStillPicture()
                        } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                            afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                        ) {
                            // Reached once focus has locked, whether sharp or not; other AF states
                            // wait for a later result. If exposure has converged or is not
                            // reported, the still is taken now; otherwise a precapture metering
                            // runs first.
                            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                            if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                                state = STATE_PICTURE_TAKEN
                                captureStillPicture()
                            } else {
                                runPrecaptureSequence()
                            }
                        }
                    }
                    STATE_WAITING_PRECAPTURE -> {
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // Waits for the AE routine to start, report that flash is required, or
                        // report nothing, before watching for it to finish.
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                            aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED
                        ) {
                            state = STATE_WAITING_NON_PRECAPTURE
                        }
                    }
                    STATE_WAITING_NON_PRECAPTURE -> {
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // Any AE state other than PRECAPTURE means metering is over, so the still
                        // is taken.
                        if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                            state = STATE_PICTURE_TAKEN
                            captureStillPicture()
                        }
                    }
                }
            }

            // Partial results are checked too, so the sequence can move on before a full result
            // arrives.
            override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
                process(partialResult)
            }

            override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                process(result)
            }
        }
    }

    fun setFlashSupport(isSupported: Boolean) {
        flashSupported = isSupported
    }

    /**
     * Takes the open/close lock, waiting at most 2.5 s; false means the camera is still busy.
     */
    fun isLocked(): Boolean = cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)

    @SuppressLint("MissingPermission")
    fun openCamera(manager: CameraManager, cameraId: String) {
        val callback = stateCallback ?: return
        try {
            // A false from isLocked means no permit was taken, so nothing is released on this
            // path.
            if (!isLocked()) {
                callBack.catchExceptionInitCamera(RuntimeException("Time out waiting to lock camera opening."))
                return
            }
            // From here stateCallback owns the permit and releases it when the device opens,
            // disconnects or fails.
            manager.openCamera(cameraId, callback, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            // openCamera threw, so no state callback will come; without this release the next open
            // would wait out the timeout.
            cameraOpenCloseLock.release()
            callBack.catchExceptionInitCamera(e)
        } catch (e: SecurityException) {
            cameraOpenCloseLock.release()
            callBack.catchExceptionInitCamera(e)
        } catch (e: InterruptedException) {
            // tryAcquire was interrupted before it took a permit, so there is nothing to release.
            callBack.catchExceptionInitCamera(e)
        }
    }

    fun closeCamera() {
        try {
            // Waits with no timeout for an open in progress to report, so the session and device
            // are not closed partway through opening.
            cameraOpenCloseLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            callBack.catchExceptionInitCamera(e)
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    private fun createCameraPreviewSession() {
        try {
            // If the device or the texture is already gone, no session is built and nothing is
            // reported.
            val device = cameraDevice ?: return
            val texture = callBack.getTexture() ?: return
            val previewSize = callBack.getPreviewSize()
            // The texture buffer takes the host's preview size, so preview frames arrive at that
            // size.
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val surface = Surface(texture)
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
            previewRequestBuilder = builder
            // listOfNotNull drops a missing reader surface; the session then serves the preview
            // only.
            val outputs = listOfNotNull(surface, callBack.getSurface())
            @Suppress("DEPRECATION")
            device.createCaptureSession(outputs, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // The device may have closed while the session was configuring; in that case
                    // the session is not kept.
                    if (cameraDevice == null) return
                    captureSession = session
                    try {
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        setAutoFlash(builder)
                        // The built request is kept so unlockFocus can restart the same repeating
                        // preview after a capture.
                        previewRequest = builder.build().also {
                            session.setRepeatingRequest(it, captureCallback, callBack.getBackgroundHandler())
                        }
                        callBack.createdCameraPreviewSession()
                    } catch (e: CameraAccessException) {
                        callBack.catchExceptionInitCamera(e)
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    callBack.catchExceptionInitCamera(RuntimeException("camera session configuration failed"))
                }
            }, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionInitCamera(e)
        }
    }

    /**
     * Starts a still capture by locking the focus first; the capture follows once focus settles.
     */
    fun lockFocus() {
        try {
            // Builds on the preview builder, so the AF trigger goes out with the preview's target
            // and settings; the START trigger stays in the builder until unlockFocus sets CANCEL.
            val builder = previewRequestBuilder ?: return
            val session = captureSession ?: return
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            // The state is set before the request is sent, so its results are read as waiting for
            // the lock.
            state = STATE_WAITING_LOCK
            session.capture(builder.build(), captureCallback, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    private fun runPrecaptureSequence() {
        try {
            val builder = previewRequestBuilder ?: return
            val session = captureSession ?: return
            // Asks the AE routine to meter before the still; process then waits for it to start
            // and then finish.
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            state = STATE_WAITING_PRECAPTURE
            session.capture(builder.build(), captureCallback, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    /**
     * Captures one JPEG into the screen's reader surface, then returns to the preview.
     */
    fun captureStillPicture() {
        try {
            val device = cameraDevice ?: return
            val session = captureSession ?: return
            val readerSurface = callBack.getSurface() ?: return
            // The still goes only to the reader surface, not the preview texture, with the same AF
            // mode and flash setting as the preview.
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(readerSurface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            }
            setAutoFlash(builder)
            // The repeating preview and any pending captures are stopped so the still request is
            // handled next.
            session.stopRepeating()
            session.abortCaptures()
            session.capture(builder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                    // shutterSound is null unless loadShutterSound has run, and then no sound
                    // plays.
                    shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
                    unlockFocus()
                }
            }, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    private fun unlockFocus() {
        try {
            val builder = previewRequestBuilder ?: return
            val session = captureSession ?: return
            // Cancelling the AF trigger releases the lock that lockFocus took, before the saved
            // preview request repeats again.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            setAutoFlash(builder)
            session.capture(builder.build(), captureCallback, callBack.getBackgroundHandler())
            // Back in STATE_PREVIEW, process ignores the results of the resumed preview.
            state = STATE_PREVIEW
            previewRequest?.let { session.setRepeatingRequest(it, captureCallback, callBack.getBackgroundHandler()) }
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    /**
     * Without flash support CONTROL_AE_MODE stays as the request template set it.
     */
    private fun setAutoFlash(builder: CaptureRequest.Builder) {
        if (flashSupported) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
        }
    }

    /**
     * Must run before a capture for the shutter to sound; releaseShutterSound frees the player and
     * sets it back to null.
     */
    fun loadShutterSound() {
        shutterSound = MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
    }

    fun releaseShutterSound() {
        shutterSound?.release()
        shutterSound = null
    }

    /**
     * Orders sizes by their pixel count.
     */
    class CompareSizesByArea : Comparator<Size> {
        /**
         * Widths and heights are multiplied as Long so large sizes can't overflow Int, and signum
         * reduces the difference to -1, 0 or 1. For 1920x1080 against 1280x720, 2073600 - 921600
         * is positive, so the result is 1.
         */
        override fun compare(lhs: Size, rhs: Size): Int =
            java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }

    companion object {
        /**
         * Steps of the still-capture sequence held in state.
         */
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4

        /**
         * Picks the smallest size at least as large as the view with the aspect ratio of
         * aspectRatio, within the max bounds; else the largest that fits; else the first choice.
         */
        fun chooseOptimalSize(
            choices: Array<Size>,
            textureViewWidth: Int,
            textureViewHeight: Int,
            maxWidth: Int,
            maxHeight: Int,
            aspectRatio: Size
        ): Size {
            val bigEnough = ArrayList<Size>()
            val notBigEnough = ArrayList<Size>()
            val w = aspectRatio.width
            val h = aspectRatio.height
            for (option in choices) {
                // A size qualifies if it fits the max bounds and its height equals width*h/w in
                // integer math. With aspectRatio 4x3, 1440x1080 passes (1440*3/4 = 1080) and
                // 1920x1080 fails (1920*3/4 = 1440). An aspect width of zero throws on the
                // division.
                if (option.width <= maxWidth && option.height <= maxHeight && option.height == option.width * h / w) {
                    // A size is big enough only if it covers the view in both width and height.
                    if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }
            // For a 1000x750 view at 4x3, both 1440x1080 and 1024x768 cover it, so the smaller
            // 1024x768 wins. If none covers the view, the largest qualifying size is used, and
            // choices[0] is the last fallback, which throws on an empty array.
            return when {
                bigEnough.isNotEmpty() -> Collections.min(bigEnough, CompareSizesByArea())
                notBigEnough.isNotEmpty() -> Collections.max(notBigEnough, CompareSizesByArea())
                else -> choices[0]
            }
        }
    }
}
