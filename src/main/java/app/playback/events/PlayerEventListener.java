/*
 * Defines the listener contract for player events with two value types. EventTime records when an
 * event happened: wall time, the event's timeline, window, period and position, the same details
 * for current playback, and total buffered duration. IndexedEvents pairs a FlagSet of event ids
 * with the EventTime of each, keeping only flagged entries. Every callback has an empty default
 * body, so implementers override only what they need.
 */
package app.playback.events;

import android.util.SparseArray;

import java.util.Arrays;

public interface PlayerEventListener {
    /**
     * Immutable snapshot with value equality: two instances are equal only when all ten fields
     * match.
     */
    final class EventTime {
        public final long realtimeMs;
        public final androidx.media3.common.Timeline timeline;
        public final int windowIndex;
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPlaybackPositionMs;
        public final androidx.media3.common.Timeline currentTimeline;
        public final int currentWindowIndex;
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPlaybackPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(
                long realtimeMs,
                androidx.media3.common.Timeline timeline,
                int windowIndex,
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId,
                long eventPlaybackPositionMs,
                androidx.media3.common.Timeline currentTimeline,
                int currentWindowIndex,
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriodId,
                long currentPlaybackPositionMs,
                long totalBufferedDurationMs)
        {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Uses an exact class match rather than instanceof; since EventTime is final the two
            // agree.
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // Primitives compare with ==, the four object fields with Objects.equal, which treats
            // two nulls as equal.
            return realtimeMs == eventTime.realtimeMs
                    && windowIndex == eventTime.windowIndex
                    && eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs
                    && currentWindowIndex == eventTime.currentWindowIndex
                    && currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs
                    && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                    && com.google.common.base.Objects.equal(timeline, eventTime.timeline)
                    && com.google.common.base.Objects.equal(mediaPeriodId, eventTime.mediaPeriodId)
                    && com.google.common.base.Objects.equal(currentTimeline, eventTime.currentTimeline)
                    && com.google.common.base.Objects.equal(currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so equal
            // instances hash alike; a null field contributes 0.
            return Arrays.hashCode(
                    new Object[] {
                            realtimeMs,
                            timeline,
                            windowIndex,
                            mediaPeriodId,
                            eventPlaybackPositionMs,
                            currentTimeline,
                            currentWindowIndex,
                            currentMediaPeriodId,
                            currentPlaybackPositionMs,
                            totalBufferedDurationMs
                    });
        }
    }
    /**
     * Read-only view of one batch of events: which ids occurred, in flags, and the time of each,
     * in eventsById.
     */
    final class IndexedEvents {
        public final androidx.media3.common.FlagSet flags;
        public final SparseArray<EventTime> eventsById;

        public IndexedEvents(androidx.media3.common.FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // The array is sized to the flag count and filled only from flagged ids, so times in
            // eventTimes whose id is not flagged are left out.
            SparseArray<EventTime> events = new SparseArray<>(flags.size());
            // Example: flags {3, 7} with eventTimes holding 3, 5 and 7 keeps only 3 and 7; a flag
            // with no stored time throws NullPointerException at the getClass check.
            for (int i = 0; i < flags.size(); i++) {
                int eventFlag = flags.get(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // every flagged event must have a time
                eventTime.getClass();
                events.append(eventFlag, eventTime);
            }
            this.eventsById = events;
        }

        /**
         * Checks flags, not eventsById; after a successful construction both hold the same ids.
         */
        public boolean containsEvent(int event) {
            return flags.contains(event);
        }

    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onPlayerError(androidx.media3.common.PlaybackException error) {
    }

    default void onAudioAttributesChanged(androidx.media3.common.AudioAttributes audioAttributes) {
    }

    default void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
    }

    /**
     * Delivers a whole batch at once; check containsEvent before reading an id's time from
     * eventsById, since ids that are not flagged have no entry.
     */
    default void onEvents(androidx.media3.common.Player player, IndexedEvents events) {
    }

    default void onDecoderCounters(androidx.media3.exoplayer.DecoderCounters decoderCounters) {}

    default void onDecoderInputFormat(EventTime eventTime, androidx.media3.exoplayer.DecoderCounters decoderCounters) {}

    /**
     * The windowIndex argument is separate from eventTime.windowIndex, and nothing here checks
     * that the two match.
     */
    default void onMediaPeriodCreated(EventTime eventTime, int windowIndex, long mediaTimeUs) {}
}
