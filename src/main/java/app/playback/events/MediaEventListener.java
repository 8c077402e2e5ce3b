package app.playback.events;

import android.os.Looper;

/**
 * None of these callbacks has a default body, so every implementor must supply all of them.
 */
public interface MediaEventListener extends t5.d0_2.c_2, k6.b0_2, p6.d_2.a_2, e6.g_2 {
    void onReleased();

    void onVideoDecoderInitialized(long firstValue, long secondValue, String decoderName);

    void onVideoInputFormatChanged(t5.o_2 format, b6.g_2 evaluation);

    void onAudioDisabled(b6.f_2 decoderCounters);

    void onVideoEnabled(b6.f_2 decoderCounters);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(b6.f_2 decoderCounters);

    void onDroppedFrames(long elapsedMs, int count);

    void onPlayerInitialized(t5.d0_2 player, Looper applicationLooper);

    void onVideoFrameProcessed(long offsetUs, int frameCount);

    /**
     * The surface is typed as Object, so any surface kind can be passed without a cast at the call
     * site.
     */
    void onRenderedFirstFrame(Object surface, long renderTimeMs);

    void onVideoCodecError(Exception videoCodecError);

    void onBufferUnderrun(long position);

    void onAudioDecoderInitialized(long firstValue, long secondValue, String decoderName);

    void onAudioInputFormatChanged(t5.o_2 format, b6.g_2 evaluation);

    void onAudioDecoderReleased(String decoderName);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioEnabled(b6.f_2 decoderCounters);

    void onLoadRequested(sf.n0_2 queue, k6.u_2.b_2 mediaPeriodId);

    void onSeekStarted();

    void onAudioCodecError(Exception audioCodecError);

    /**
     * bufferSize is an int, while the two durations are longs in milliseconds.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);

    void onDrmSessionAcquired(c6.u0_2 session);
}
