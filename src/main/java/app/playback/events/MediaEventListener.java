/*
 * Declares the media callbacks an implementer must provide on top of Player.Listener,
 * MediaSourceEventListener, p6.d_2.a_2 and e6.g_2: decoder set-up and release, input format
 * changes, enable and disable with decoder counters, dropped frames, underruns, codec and sink
 * errors, first rendered frame, DRM sessions, seeks and load requests. None of the methods
 * declared here has a body, so every implementer supplies them all.
 */
package app.playback.events;

import android.os.Looper;

public interface MediaEventListener extends androidx.media3.common.Player.Listener, androidx.media3.exoplayer.source.MediaSourceEventListener, p6.d_2.a_2, e6.g_2 {
    void onReleased();

    /**
     * The two long values share a type, so swapping them still compiles; the decoder name comes
     * last.
     */
    void onVideoDecoderInitialized(long firstValue, long secondValue, String decoderName);

    void onVideoInputFormatChanged(androidx.media3.common.Format format, androidx.media3.exoplayer.DecoderReuseEvaluation evaluation);

    void onAudioDisabled(b6.f_2 decoderCounters);

    void onVideoEnabled(b6.f_2 decoderCounters);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(b6.f_2 decoderCounters);

    /**
     * Elapsed time comes before the frame count; the parameters have different types, so a swap
     * fails to compile.
     */
    void onDroppedFrames(long elapsedMs, int count);

    void onPlayerInitialized(androidx.media3.common.Player player, Looper applicationLooper);

    void onVideoFrameProcessed(long offsetUs, int frameCount);

    void onRenderedFirstFrame(Object surface, long renderTimeMs);

    void onVideoCodecError(Exception videoCodecError);

    void onBufferUnderrun(long position);

    /**
     * Same argument order as the video form: two longs, then the decoder name.
     */
    void onAudioDecoderInitialized(long firstValue, long secondValue, String decoderName);

    void onAudioInputFormatChanged(androidx.media3.common.Format format, androidx.media3.exoplayer.DecoderReuseEvaluation evaluation);

    void onAudioDecoderReleased(String decoderName);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioEnabled(b6.f_2 decoderCounters);

    void onLoadRequested(sf.n0_2 queue, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId);

    void onSeekStarted();

    void onAudioCodecError(Exception audioCodecError);

    /**
     * Order is buffer size, its length in ms, then elapsed ms; the last two are both long, so
     * swapping them compiles without warning.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);

    void onDrmSessionAcquired(c6.u0_2 session);
}
