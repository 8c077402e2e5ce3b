/*
 * Sets up and opens the photo-frame camera for a preview size, but only when camera permission is
 * granted. A first run probes every camera id and then sets up the back camera again. Later runs
 * release the camera and set up the current id again. It then opens the camera only if the camera
 * lock is held.
 */
package app.photoframe.camera

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.core.app.ActivityCompat
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment

class CameraOpenRunnable(
    private val fragment: YLPhotoFrameFragment,
    private val width: Int,
    private val height: Int,
) :
    Runnable {
    override fun run() = with(fragment) {
        val context = context ?: return@with
        val camera = camera
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.frameVisibility.value = View.VISIBLE

            // An empty currentCameraId marks the first run, before any camera was chosen.
            if (currentCameraId.isEmpty()) {
                activity?.apply {
                    val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    cameraManager.cameraIdList.forEach { id ->
                        // ここで各レンズのcameraIdを全て一度チェックします。
                        setUpCameraOutputs(width, height, id)
                    }

                    // Setting up the back id again makes it the last one configured; with no back
                    // camera, front support is never reported.
                    if (backCameraId.isNotEmpty()) {
                        setUpCameraOutputs(width, height, backCameraId)
                        viewModel.updateFrontCameraSupported(frontCameraId.isNotEmpty())
                    }
                }
            } else {
                releaseCamera()
                setUpCameraOutputs(width, height, currentCameraId)
            }

            // The preview transform is set after setup on both paths.
            configureTransform(width, height)

            try {
                // カメラのロックを取得できなければエラーとして扱います
                if (!camera.isLocked()) {
                    catchExceptionInitCamera(RuntimeException("カメラの準備がタイムアウトしました"))
                } else {
                    val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    // Without a stateCallback the camera is not opened, and no error is reported.
                    camera.stateCallback?.let { manager.openCamera(currentCameraId, it, backgroundHandler) }
                }
            } catch (e: CameraAccessException) {
                catchExceptionInitCamera(e)
            } catch (e: InterruptedException) {
                catchExceptionInitCamera(e)
            }
        }
    }
}
