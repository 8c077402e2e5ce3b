/*
 * Runs the log-in screen over a blurred, sliding background. YLAuthViewModel events are handled on
 * the main thread: Loaded downloads bitmaps on the IO dispatcher, fills GLSupport's shared list
 * and starts the blur and slide animators; LoginSucceeded sets RESULT_OK and finishes; Error shows
 * a Snackbar. The animators only write alpha, progress and sigma into GLSupport, and the Renderer
 * reads them each frame on the GLSurfaceView's own thread, uploading textures there.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.ui.GlSurfaceReleaseRunnable
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ActivityAuthBinding
import li.yapp.sdk.features.auth.domain.entity.AuthData
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Collections
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The log-in screen: the content's background images slide behind a blur drawn with OpenGL, and
 * [YLAuthFragment] shows the log-in and forgotten-password forms. It answers RESULT_OK once the
 * member has logged in.
 */
@AndroidEntryPoint
class YLAuthActivity : Hilt_YLAuthActivity() {

    companion object {
        private val TAG = YLAuthActivity::class.simpleName

        /**
         * Times in milliseconds: a slide cycle lasts 6000 and switches image at its midpoint, a
         * cross-fade takes 1000, and the blur waits 1000 after a load, then rises over 1000 to
         * sigma 4, the pixel spacing between blur samples.
         */
        private const val SLIDE_DURATION = 6000L
        private const val CROSS_FADE_DURATION = 1000L
        private const val BLUR_DURATION = 1000L
        private const val BLUR_START_DELAY = 1000L
        private const val DEFAULT_BLUR_SIGMA = 4.0f

        /**
         * Handles what the log-in screen answered to the launching activity: after a log-in the
         * launcher checks again which screen to open (it does so on resume); when the member left
         * the log-in screen without logging in, the launcher closes too.
         */
        @JvmStatic
        fun handleResult(activity: Activity, intent: Intent, result: ActivityResult) {
            // Any other code, such as the default RESULT_CANCELED when the member leaves without
            // logging in, finishes the launcher; after RESULT_OK the launcher stays.
            if (result.resultCode != Activity.RESULT_OK) {
                activity.finish()
            }
        }
    }

    /**
     * The state the GL thread draws: the background images with their cross-fade alpha and slide
     * progress, and the blur's sigma.
     */
    object GLSupport {
        /**
         * alpha and progress are written by main-thread animators and read by the GL thread, hence
         * volatile; textureId stays 0 until the GL thread uploads the bitmap.
         */
        class ImageInfo(val bitmap: Bitmap) {
            @Volatile var alpha: Float = 0.0f
            @Volatile var progress: Float = 0.0f
            internal var textureId: Int = 0
        }

        /**
         * A synchronized list guards only single calls, so both threads take its lock explicitly
         * to iterate it or replace its contents.
         */
        val imageInfo: MutableList<ImageInfo> = Collections.synchronizedList(mutableListOf())
        @Volatile var imageInfoIndex: Int = 0
        @Volatile var blurSigma: Float = 0.0f
        @Volatile var surfaceTexture: SurfaceTexture? = null

        /**
         * Scaling the full-screen quad by a uScale above 1 pushes its edges off screen, which
         * zooms in; texture coordinates pass through unchanged.
         */
        private const val VERTEX_SHADER = """
            attribute vec2 aPosition;
            attribute vec2 aTexCoord;
            uniform float uScale;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = vec4(aPosition * uScale, 0.0, 1.0);
                vTexCoord = aTexCoord;
            }
        """
        /**
         * A box blur: it averages a 5 by 5 grid of samples spaced uStep apart and sets alpha to
         * uAlpha so images blend during cross-fades. With sigma 4 on a 1080-pixel-wide surface,
         * uStep.x is 4/1080, and the grid reaches 8 pixels to each side.
         */
        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D uTexture;
            uniform float uAlpha;
            uniform vec2 uStep;
            varying vec2 vTexCoord;
            void main() {
                vec4 sum = vec4(0.0);
                for (int x = -2; x <= 2; x++) {
                    for (int y = -2; y <= 2; y++) {
                        sum += texture2D(uTexture, vTexCoord + vec2(float(x), float(y)) * uStep);
                    }
                }
                gl_FragColor = vec4((sum / 25.0).rgb, uAlpha);
            }
        """

        /** Draws every visible image as a full-screen quad, slowly zoomed by its progress. */
        class Renderer : GLSurfaceView.Renderer {
            private var program = 0
            /**
             * width and height start at 1 and are kept at 1 or more because uStep divides by them.
             */
            private var width = 1
            private var height = 1
            /**
             * 16 floats of 4 bytes: four vertices, each x, y then u, v, in strip order
             * bottom-left, bottom-right, top-left, top-right; v is 0 at the top because texImage2D
             * puts the bitmap's first row at v 0, which keeps images upright.
             */
            private val quad: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().apply {
                    put(floatArrayOf(-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f))
                    position(0)
                }

            override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
                // GLSurfaceView calls this on its thread for every new EGL context, so the program
                // is rebuilt each time.
                program = GLES20.glCreateProgram().also { p ->
                    GLES20.glAttachShader(p, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
                    GLES20.glAttachShader(p, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
                    GLES20.glLinkProgram(p)
                }
                // Textures of an earlier surface are gone with its context.
                synchronized(imageInfo) { imageInfo.forEach { it.textureId = 0 } }
            }

            override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
                this.width = width.coerceAtLeast(1)
                this.height = height.coerceAtLeast(1)
                GLES20.glViewport(0, 0, width, height)
            }

            override fun onDrawFrame(gl: GL10?) {
                GLES20.glClearColor(0f, 0f, 0f, 1f)
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                GLES20.glUseProgram(program)
                val position = GLES20.glGetAttribLocation(program, "aPosition")
                val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
                // Both attributes read one interleaved buffer with a 16-byte stride;
                // glVertexAttribPointer starts at the buffer's current position, so position 0
                // feeds aPosition, and position 2, 8 bytes in, feeds aTexCoord.
                quad.position(0)
                GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
                GLES20.glEnableVertexAttribArray(position)
                quad.position(2)
                GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
                GLES20.glEnableVertexAttribArray(texCoord)
                // The snapshot is taken under the lock, so the main thread can replace the list
                // while this frame draws.
                val images = synchronized(imageInfo) { imageInfo.toList() }
                // Uploading on first draw keeps every GL call on the GL thread; an image at alpha
                // 0 is skipped and not uploaded until it becomes visible.
                images.filter { it.alpha > 0f }.forEach { info ->
                    if (info.textureId == 0) info.textureId = upload(info.bitmap)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, info.textureId)
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uAlpha"), info.alpha)
                    // Progress 0 draws at scale 1.0 and progress 1 at 1.1; midway through a slide
                    // cycle the scale is 1.05.
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uScale"), 1.0f + 0.1f * info.progress)
                    GLES20.glUniform2f(
                        GLES20.glGetUniformLocation(program, "uStep"),
                        blurSigma / width, blurSigma / height
                    )
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                }
            }

            private fun compile(type: Int, source: String): Int =
                GLES20.glCreateShader(type).also {
                    GLES20.glShaderSource(it, source)
                    GLES20.glCompileShader(it)
                }

            /**
             * Linear filtering without mipmaps, with clamp-to-edge wrapping: OpenGL ES 2.0 treats
             * a non-power-of-two texture as complete only with these settings, and clamping stops
             * blur samples past an edge from wrapping around.
             */
            private fun upload(bitmap: Bitmap): Int {
                val ids = IntArray(1)
                GLES20.glGenTextures(1, ids, 0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                return ids[0]
            }
        }
    }

    /** Index of the current background image; it only grows and is read modulo the count. */
    @JvmField
    var imageIndex: Int = 0

    private var binding: ActivityAuthBinding? = null
    private val viewModel: YLAuthViewModel by viewModels()
    private var slideAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        // The client version must be set before setRenderer, which starts the GL thread; version 2
        // matches the renderer's GLES20 calls.
        binding.multimedia.setEGLContextClientVersion(2)
        binding.multimedia.setRenderer(GLSupport.Renderer())

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.login, YLAuthFragment.newInstance())
                .commit()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.event.collect { event ->
                    when (event) {
                        is YLAuthViewModel.Event.Loaded -> showBackground(event.data)
                        YLAuthViewModel.Event.LoginSucceeded -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        is YLAuthViewModel.Event.Error ->
                            Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
        if (savedInstanceState == null || viewModel.data == null) {
            viewModel.reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.multimedia?.onResume()
    }

    override fun onPause() {
        binding?.multimedia?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        slideAnimator?.cancel()
        slideAnimator = null
        // Queued rather than run directly, so it executes on the GL thread where the context
        // lives.
        binding?.multimedia?.queueEvent(GlSurfaceReleaseRunnable())
        binding = null
        super.onDestroy()
    }

    private fun showBackground(data: AuthData?) {
        // Null data or no URLs leaves the list empty: only the black clear colour is drawn, and
        // startSlide returns at once.
        val urls = data?.backgroundImageUrls.orEmpty()
        lifecycleScope.launch {
            // Glide's submit().get() blocks, so the downloads run one after another on the IO
            // dispatcher; a failed URL is dropped, so there can be fewer slides than URLs.
            val bitmaps = withContext(Dispatchers.IO) {
                urls.mapNotNull { url ->
                    runCatching { Glide.with(this@YLAuthActivity).asBitmap().load(url).submit().get() }.getOrNull()
                }
            }
            // The whole replacement holds the list's lock so the GL thread never snapshots a
            // half-filled list; only the first image starts visible, and the rest wait at alpha 0
            // for a cross-fade.
            synchronized(GLSupport.imageInfo) {
                GLSupport.imageInfo.clear()
                bitmaps.forEach { GLSupport.imageInfo.add(GLSupport.ImageInfo(it)) }
                GLSupport.imageInfo.firstOrNull()?.alpha = 1.0f
            }
            imageIndex = 0
            GLSupport.imageInfoIndex = 0
            startBlur()
            startSlide()
        }
    }

    /** The background blurs while the log-in form fades in. */
    private fun startBlur() {
        ValueAnimator.ofFloat(0.0f, DEFAULT_BLUR_SIGMA).apply {
            startDelay = BLUR_START_DELAY
            duration = BLUR_DURATION
            addUpdateListener { animation ->
                (animation.animatedValue as? Float)?.let { GLSupport.blurSigma = it }
            }
            start()
        }
    }

    /**
     * Each image zooms slowly; past the half of its run the next image cross-fades in and becomes
     * the current one.
     */
    private fun startSlide() {
        if (GLSupport.imageInfo.size < 2) return
        // False in the first half of each cycle and true from the switch until onAnimationRepeat
        // clears it, so the switch fires once per cycle.
        var isSwitched = false
        slideAnimator?.cancel()
        slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = SLIDE_DURATION
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val progress = animation.animatedValue as? Float ?: return@addUpdateListener
                val images = GLSupport.imageInfo
                val size = images.size
                // A later load can leave fewer than two images while this animator still runs,
                // because startSlide returns before its cancel; this check keeps the indices in
                // range.
                if (size < 2) return@addUpdateListener
                // With 3 images and imageIndex 4: indexPre is 0, indexNow 1 and indexNext 2.
                // Adding size before subtracting 1 keeps indexPre non-negative when imageIndex is
                // 0.
                val indexPre = (imageIndex + size - 1) % size
                val indexNow = imageIndex % size
                val indexNext = (imageIndex + 1) % size
                // Before the switch the current image zooms; after it the outgoing image, now
                // indexPre, keeps zooming toward 1 while it fades, and the incoming one holds at
                // progress 0 until the next cycle.
                if (isSwitched) {
                    images[indexPre].progress = progress
                } else {
                    images[indexNow].progress = progress
                }
                // At 3000 ms of the 6000 ms cycle, the next image is reset to scale 1, imageIndex
                // advances and the 1000 ms cross-fade starts.
                if (progress > 0.5f && !isSwitched) {
                    images[indexNext].progress = 0.0f
                    GLSupport.imageInfoIndex = ++imageIndex
                    isSwitched = true
                    startCrossFade()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    isSwitched = false
                }
            })
            start()
        }
    }

    /**
     * Runs right after imageIndex advances, so (imageIndex + size - 1) % size is the outgoing
     * image and imageIndex % size the incoming one; with 3 images and imageIndex 4, image 0 fades
     * from 1 to 0 while image 1 rises to 1.
     */
    private fun startCrossFade() {
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = CROSS_FADE_DURATION
            addUpdateListener { animation ->
                val progress = animation.animatedValue as? Float ?: return@addUpdateListener
                val images = GLSupport.imageInfo
                val size = images.size
                if (size >= 2) {
                    images[(imageIndex + size - 1) % size].alpha = 1.0f - progress
                    images[imageIndex % size].alpha = progress
                }
            }
            start()
        }
    }
}
