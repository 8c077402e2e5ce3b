/*
 * Draws an image with a bright band that slides up and down as the device tilts. setGlitter(true)
 * turns the effect on and starts sensor registration. The lifecycle hooks and window attach/detach
 * start and stop the listener. Each sensor event turns the device pitch into tiltAngle, rebuilds
 * the gradient paint and invalidates the view. onDraw then draws the image into an offscreen
 * bitmap and multiplies the gradient over it.
 */
package li.yapp.sdk.features.point2.presentation.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class YLPointCardGlitterImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Pitch in degrees plus 90, so the value runs from 0 to 180. createGlitterPaint reads it to
     * place the bright stop.
     */
    private var tiltAngle = 0F
    private var glitterEnabled = false

    /**
     * Partly transparent white used for the dim gradient stops. The -1 stop in createGlitterPaint
     * is opaque white, which makes the band.
     */
    private val highlightColor = Color.argb(76, 255, 255, 255)
    private var glitterPaint = createGlitterPaint()

    /**
     * Both the accelerometer and magnetic readings are kept between events, because
     * getRotationMatrix needs the latest of each whichever sensor fired.
     */
    private var accelerometerValues = FloatArray(3)
    private var magneticValues = FloatArray(3)
    /**
     * The bitmap is created on the first glitter draw, using the view's size at that moment. Its
     * canvas wraps that same bitmap.
     */
    private val compositeBitmapLazy = lazy { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
    private val compositeBitmap: Bitmap by compositeBitmapLazy
    private val compositeCanvasLazy = lazy { Canvas(compositeBitmap) }
    private val compositeBitmapCanvas: Canvas by compositeCanvasLazy

    private val sensorManagerLazy = lazy {
        ContextCompat.getSystemService(context, SensorManager::class.java)
    }
    /**
     * Can be null if the system gives no SensorManager; every use guards for that.
     */
    private val sensorManager: SensorManager? by sensorManagerLazy

    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val rotationMatrix = FloatArray(9)

            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    accelerometerValues = lpf(event.values, accelerometerValues)
                    SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
                }
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    magneticValues = lpf(event.values, magneticValues)
                    SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
                }
                // The rotation vector already gives a fused orientation, so it skips the low-pass
                // filter.
                Sensor.TYPE_ROTATION_VECTOR -> {
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                }
                else -> return
            }

            val angles = FloatArray(3)

            // angles[1] is the pitch in radians, between -π/2 and π/2. For example, a device lying
            // flat has pitch 0, which gives tiltAngle 90.
            SensorManager.getOrientation(rotationMatrix, angles)

            // ライトが動いて見える＝カードが傾いて見えるように、デバイスの傾きを加工
            tiltAngle = Math.toDegrees(angles[1].toDouble()).toFloat() + 90F
            glitterPaint = createGlitterPaint()

            invalidate()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // NOP
        }
    }

    /**
     * Exponential smoothing that changes previous in place and returns it. For example, with
     * previous 0 and a new reading of 10, the result is 4.5; with the same reading again, 7.0.
     */
    private fun lpf(values: FloatArray, previous: FloatArray): FloatArray {
        // Calculate lowpass (noise reducing) filter
        val alpha = 0.45F

        for (i in values.indices) {
            previous[i] = previous[i] + alpha * (values[i] - previous[i])
        }

        return previous
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        // Only resume and pause act, so sensors run only while the owner is in the foreground.
        override fun onResume(owner: LifecycleOwner) {
            registerSensors()
        }

        override fun onPause(owner: LifecycleOwner) {
            unregisterListener()
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val context = context
        // With a LifecycleOwner context, registration waits for onResume; addObserver also replays
        // onResume if the owner is already resumed. Any other context registers at once.
        if (context is LifecycleOwner) context.lifecycle?.addObserver(lifecycleObserver) else registerSensors()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val context = context
        if (context is LifecycleOwner) context.lifecycle?.removeObserver(lifecycleObserver)
        // Always unregisters, because the non-lifecycle path registered directly on attach.
        unregisterListener()
    }

    // Override methods

    override fun onDraw(canvas: Canvas) {
        if (glitterEnabled) {
            // Drawing into the offscreen bitmap means the MULTIPLY blend only mixes with the image
            // pixels, not with whatever is under the view on screen.
            super.onDraw(compositeBitmapCanvas)
            compositeBitmapCanvas.drawRect(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                glitterPaint
            )
            canvas.drawBitmap(compositeBitmap, 0F, 0F, null)
        } else {
            super.onDraw(canvas)
        }
    }

    // Private methods

    private fun registerSensors() {
        // Prefers the rotation vector sensor. It falls back to magnetic plus accelerometer only if
        // both exist; with neither, tiltAngle stays at its last value.
        if (glitterEnabled) {
            sensorManager?.run {
                val rotationSensor = getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                val magneticSensor = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                val accelerationSensor = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val sensorEventListener = sensorEventListener

                if (rotationSensor != null) {
                    registerListener(sensorEventListener, rotationSensor, SensorManager.SENSOR_DELAY_UI)
                } else if (magneticSensor != null && accelerationSensor != null) {
                    registerListener(sensorEventListener, magneticSensor, SensorManager.SENSOR_DELAY_UI)
                    registerListener(sensorEventListener, accelerationSensor, SensorManager.SENSOR_DELAY_UI)
                }
            }
        }
    }

    private fun unregisterListener() {
        sensorManager?.unregisterListener(sensorEventListener)
    }

    private fun createGlitterPaint(): Paint {
        val paint = Paint()
        // The gradient runs top to bottom through dim, dim, bright, dim, dim.
        val color = intArrayOf(
            highlightColor,
            highlightColor,
            -1, // 光彩
            highlightColor,
            highlightColor
        )
        // ライトを実際のカードの傾きに対応させているので、
        // ライトが端にいるときはカードの真下が照らされ、画面の中心あたりにあるときはカードの向きと照射角が同じになる
        // （カードが画面の真ん中にある時の画面中央はカードの真下にあるため）
        // 端から端までが期待する傾きになるようにするため、180度を基準に補正する
        val correction = 180F
        val a = 1.24F
        val b = -0.12F
        val c = 1F
        val d1 = -0.12F
        val d2 = 0F
        val d3 = 0.12F
        // Worked example: with tiltAngle 90, offset = 90 × 1.24 / 180 − 0.12 = 0.5, so the stops
        // sit at 0, 0.38, 0.5, 0.62 and 1. With tiltAngle 0 the bright stop is at −0.12, above the
        // top.
        val offset = (tiltAngle * a / correction) + b
        val position = floatArrayOf(
            0F,
            c * (offset + d1),
            c * (offset + d2),
            c * (offset + d3),
            1F
        )
        // Uses the current height, so a paint built before layout spans zero height until the next
        // sensor event rebuilds it.
        val shader = LinearGradient(
            0.0F,
            0.0F,
            0.0F,
            height.toFloat(),
            color,
            position,
            Shader.TileMode.CLAMP
        )

        paint.run {
            setShader(shader)
            setXfermode(PorterDuffXfermode(PorterDuff.Mode.MULTIPLY))
        }

        return paint
    }

    // Public methods

    fun setGlitter(glitter: Boolean) {
        // Passing false stops the glitter drawing, but a registered listener stays until pause or
        // detach.
        glitterEnabled = glitter

        registerSensors()
    }
}
