/*
 * Plays a movie on each recognised marker of an AR scene. createOnGlThread must run first for an
 * index: it builds the shared shader program once and creates a Clip holding an external texture
 * and its SurfaceTexture. play then creates the MediaPlayer on first use, resumes it after stop,
 * latches the newest video frame and draws the textured quad at the marker. Clips live in a map
 * keyed by marker index, and release removes them from it.
 */
package li.yapp.sdk.features.ar.presentation

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.view.Surface
import com.google.ar.core.Anchor
import com.google.ar.core.AugmentedImage
import com.google.ar.core.Frame
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import li.yapp.sdk.model.gson.YLLink

/**
 * Plays a movie on each recognised marker. Every marker (by image index) gets an external GL
 * texture fed by a MediaPlayer through a SurfaceTexture; the texture is drawn as a quad of the
 * marker's size at the marker's anchor. All methods except stop/release run on the GL thread.
 */
class YLMovieClipManager {

    /**
     * frameAvailable is set by the SurfaceTexture listener and cleared in play; paused is set by
     * stop and cleared in play.
     */
    private class Clip(val textureId: Int, val surfaceTexture: SurfaceTexture) {
        var player: MediaPlayer? = null
        var frameAvailable = false
        @Volatile var paused = false
    }

    private val clips = HashMap<Int, Clip>()
    private var program = 0
    /**
     * glVertexAttribPointer needs a direct buffer in native order; the 20 floats of QUAD at 4
     * bytes each take 80 bytes.
     */
    private val quad: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(QUAD)
        position(0)
    }

    /**
     * Prepares the texture of a marker; its movie starts at the first play.
     */
    fun createOnGlThread(index: Int) {
        // Calling this again for a known index keeps the existing clip and texture.
        if (clips.containsKey(index)) return
        // One program serves all clips and is built with the first clip, in the current GL
        // context.
        if (program == 0) program = createProgram()
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        val clip = Clip(textures[0], SurfaceTexture(textures[0]))
        // Only a flag is set, because updateTexImage must run on the thread that owns the GL
        // context; play latches the frame there.
        clip.surfaceTexture.setOnFrameAvailableListener { clip.frameAvailable = true }
        clips[index] = clip
    }

    /**
     * Starts the marker's movie if needed and draws its current frame over the marker.
     */
    fun play(
        context: Context,
        index: Int,
        movieUrl: YLLink?,
        isLoop: Boolean,
        anchor: Anchor,
        frame: Frame,
        augmentedImage: AugmentedImage,
        viewMat: FloatArray,
        projMat: FloatArray
    ) {
        val clip = clips[index] ?: return
        // Nothing is played or drawn when the clip was not created or the marker has no movie.
        val href = movieUrl?.href ?: return
        if (clip.player == null) {
            clip.player = MediaPlayer().apply {
                setSurface(Surface(clip.surfaceTexture))
                isLooping = isLoop
                setDataSource(context, Uri.parse(href))
                // prepareAsync returns at once and the player starts in the prepared callback, so
                // early calls draw the texture before any video frame has arrived.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } else if (clip.paused) {
            clip.paused = false
            clip.player?.start()
        }
        // Only the newest frame is latched, once per call; frames arriving between calls are
        // skipped.
        if (clip.frameAvailable) {
            clip.surfaceTexture.updateTexImage()
            clip.frameAvailable = false
        }
        draw(clip, anchor, augmentedImage, viewMat, projMat)
    }

    private fun draw(clip: Clip, anchor: Anchor, image: AugmentedImage, viewMat: FloatArray, projMat: FloatArray) {
        val model = FloatArray(16)
        // The pose becomes the model matrix, scaled on x and z by the marker's size; a 0.2 by 0.1
        // marker turns the unit quad into a 0.2 by 0.1 rectangle around the anchor.
        anchor.pose.toMatrix(model, 0)
        Matrix.scaleM(model, 0, image.extentX, 1f, image.extentZ)
        val modelView = FloatArray(16)
        val mvp = FloatArray(16)
        Matrix.multiplyMM(modelView, 0, viewMat, 0, model, 0)
        // The order is projection × view × model, matching u_MVP * a_Position in the vertex
        // shader.
        Matrix.multiplyMM(mvp, 0, projMat, 0, modelView, 0)

        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, clip.textureId)
        val position = GLES20.glGetAttribLocation(program, "a_Position")
        val texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord")
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVP"), 1, false, mvp, 0)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture"), 0)
        quad.position(0)
        // Both attributes read the same interleaved buffer with a 20-byte stride: position from
        // float 0, texture coordinates from float 3.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 5 * 4, quad)
        quad.position(3)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 5 * 4, quad)
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(texCoord)
    }

    /** Pauses every movie (the textures stay). */
    fun stop() {
        // Only players that are playing are paused and flagged, so play resumes just those; a
        // player still preparing is left alone.
        clips.values.forEach { clip ->
            clip.player?.takeIf { it.isPlaying }?.let {
                it.pause()
                clip.paused = true
            }
        }
    }

    /** Releases the movie and texture of one marker. */
    fun release(index: Int) {
        // Unknown indices are ignored, so releasing twice has no effect.
        val clip = clips.remove(index) ?: return
        clip.player?.release()
        clip.player = null
        clip.surfaceTexture.release()
        GLES20.glDeleteTextures(1, intArrayOf(clip.textureId), 0)
    }

    /** Releases every movie. */
    fun release() {
        clips.values.forEach { clip ->
            clip.player?.release()
            clip.player = null
            clip.surfaceTexture.release()
        }
        clips.clear()
    }

    private fun createProgram(): Int {
        val vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        val fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
        return GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, vertex)
            GLES20.glAttachShader(it, fragment)
            GLES20.glLinkProgram(it)
        }
    }

    private fun compile(type: Int, source: String): Int = GLES20.glCreateShader(type).also {
        GLES20.glShaderSource(it, source)
        GLES20.glCompileShader(it)
    }

    companion object {
        /** x, y, z, u, v of a unit quad lying on the marker plane (y = 0), centred on the anchor. */
        private val QUAD = floatArrayOf(
            -0.5f, 0f, -0.5f, 0f, 0f,
            -0.5f, 0f, 0.5f, 0f, 1f,
            0.5f, 0f, -0.5f, 1f, 0f,
            0.5f, 0f, 0.5f, 1f, 1f,
        )
        private const val VERTEX_SHADER = """
            uniform mat4 u_MVP;
            attribute vec4 a_Position;
            attribute vec2 a_TexCoord;
            varying vec2 v_TexCoord;
            void main() {
                gl_Position = u_MVP * a_Position;
                v_TexCoord = a_TexCoord;
            }"""
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES u_Texture;
            varying vec2 v_TexCoord;
            void main() {
                gl_FragColor = texture2D(u_Texture, v_TexCoord);
            }"""
    }
}
