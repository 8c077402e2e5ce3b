/*
 * Tracks the periods seen in player events, giving each a generated string id and keeping them in
 * periodsById so later events find the same entry again. getOrCreatePeriod is the shared lookup:
 * it matches by window index, stored position and b/c values, prefers entries whose position is
 * unknown, and registers a new PeriodInfo when nothing fits. updatePlayingPeriod and
 * updateQueuedPeriod drive it from each EventTime. They keep playingPeriodId current, set the
 * prepared and notified flags once per entry, and report the start of the playing period to the
 * listener, which must be set before either is called.
 */
package app.playback.events;

import java.util.HashMap;
import java.util.Random;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MediaPeriodQueue {

    /**
     * Static, so every queue draws ids from the same supplier; getOrCreatePeriod casts each result
     * to String.
     */
    public static final PeriodIdSupplier idGenerator = new PeriodIdSupplier();

    public static final Random random = new Random();

    /**
     * Must be set before updatePlayingPeriod or updateQueuedPeriod; updateQueuedPeriod also casts
     * it to PeriodStartListener.
     */
    public PeriodListener listener;
    /**
     * Key into periodsById of the playing entry, or null when none is set or timeline.q() was
     * true.
     */
    public String playingPeriodId;
    /**
     * Scratch window and period reused by advanceWindowIndex and updateQueuedPeriod instead of
     * allocating per call, so their contents hold only until the next call fills them.
     */
    public final androidx.media3.common.Timeline.Window windowHolder = new androidx.media3.common.Timeline.Window();
    public final androidx.media3.common.Timeline.Period periodHolder = new androidx.media3.common.Timeline.Period();
    /**
     * Filled only by getOrCreatePeriod, keyed by the generated period id.
     */
    public final HashMap<String, PeriodInfo> periodsById = new HashMap<>();
    public androidx.media3.common.Timeline timeline = androidx.media3.common.Timeline.y;

    /**
     * Returns the best matching known period for the given window index and media period id, or
     * creates and registers a new one.
     */
    public final PeriodInfo getOrCreatePeriod(int windowSequenceId, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId) {
        HashMap<String, PeriodInfo> periodsById = this.periodsById;
        PeriodInfo bestMatchPeriodInfo = null;
        long bestMatchDistance = Long.MAX_VALUE;
        for (PeriodInfo periodInfoCurrentlyInQueue : periodsById.values()) {
            // Side effect of the lookup: an entry in the same window with an unknown position
            // takes the given id's d, even if that entry is not chosen.
            if (periodInfoCurrentlyInQueue.requestedPositionUs == -1L
                    && windowSequenceId == periodInfoCurrentlyInQueue.windowIndex
                    && mediaPeriodId != null) {
                periodInfoCurrentlyInQueue.requestedPositionUs = mediaPeriodId.d;
            }
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodInfoMediaPeriodId = periodInfoCurrentlyInQueue.mediaPeriodId;
            // With no id, match on window index alone; if the stored entry has no id, the given id
            // must have a() false and a d equal to the stored position; otherwise d, b and c must
            // all be equal.
            boolean matchesPeriodId =
                    mediaPeriodId == null
                            ? windowSequenceId == periodInfoCurrentlyInQueue.windowIndex
                            : (periodInfoMediaPeriodId == null
                            ? !mediaPeriodId.a()
                            && mediaPeriodId.d == periodInfoCurrentlyInQueue.requestedPositionUs
                            : mediaPeriodId.d == periodInfoMediaPeriodId.d
                            && mediaPeriodId.b == periodInfoMediaPeriodId.b
                            && mediaPeriodId.c == periodInfoMediaPeriodId.c);

            if (matchesPeriodId) {
                // Prefer unknown positions first, then the smallest known position.
                long requestedPositionUs = periodInfoCurrentlyInQueue.requestedPositionUs;
                // Example: matches at positions 5 then 3 pick 3; a later -1 replaces it and sets
                // bestMatchDistance to -1, after which every known position is skipped because it
                // is at least -1.
                if (requestedPositionUs != -1L && requestedPositionUs >= bestMatchDistance) {
                    // On an equal position the later entry wins only when both it and the current
                    // best hold a mediaPeriodId.
                    if (requestedPositionUs == bestMatchDistance) {
                        int unusedLocal = w5.d0_2.a;
                        if (bestMatchPeriodInfo.mediaPeriodId != null && periodInfoMediaPeriodId != null) {
                            bestMatchPeriodInfo = periodInfoCurrentlyInQueue;
                        }
                    }
                    continue;
                }
                bestMatchPeriodInfo = periodInfoCurrentlyInQueue;
                bestMatchDistance = requestedPositionUs;
            }
        }
        // Nothing matched, which includes an empty map, so a new entry is built from the given
        // window and id and stored under a fresh id.
        if (bestMatchPeriodInfo == null) {
            /* No info available - make something up. */
            String periodId = (String) idGenerator.get();
            bestMatchPeriodInfo = new PeriodInfo(periodId, windowSequenceId, mediaPeriodId);
            periodsById.put(periodId, bestMatchPeriodInfo);
        }
        return bestMatchPeriodInfo;
    }

    @RequiresNonNull("listener")
    public final void updatePlayingPeriod(PlayerEventListener.EventTime eventTime) {
        // When timeline.q() is true the playing id is cleared and no period is looked up or
        // reported.
        if (eventTime.timeline.q()) {
            playingPeriodId = null;
            return;
        }

        // Read before playingPeriodId is overwritten below, so it holds the entry that was playing
        // before this event.
        PeriodInfo previousPeriodInfo = this.periodsById.get(playingPeriodId);
        int windowIndex = eventTime.windowIndex;
        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        playingPeriodId = getOrCreatePeriod(windowIndex, mediaPeriodId).periodId;
        // Runs after the new playing id is set, so onPeriodStarted inside it can fire for this
        // entry.
        updateQueuedPeriod(eventTime);

        if (mediaPeriodId != null && mediaPeriodId.a()) {
            long windowSequenceNumber = mediaPeriodId.d;
            // If the previous playing entry already had this d and the same b and c, the event
            // repeats that period and nothing more is registered.
            if (previousPeriodInfo != null && previousPeriodInfo.requestedPositionUs == windowSequenceNumber) {
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId previousMediaPeriodId = previousPeriodInfo.mediaPeriodId;
                if (previousMediaPeriodId != null
                        && previousMediaPeriodId.b == mediaPeriodId.b
                        && previousMediaPeriodId.c == mediaPeriodId.c) {
                    return;
                }
            }
            // Otherwise a further entry is found or created from the id's a and d, so the map also
            // knows that period.
            getOrCreatePeriod(windowIndex, new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId(mediaPeriodId.a, windowSequenceNumber));
            listener.getClass();
        }
    }

    public final synchronized void updateQueuedPeriod(PlayerEventListener.EventTime eventTime) {
        // The listener is dereferenced first, so a null listener throws before any state changes.
        listener.getClass();
        if (eventTime.timeline.q()) {
            return;
        }
        PeriodInfo playingPeriodInfo = this.periodsById.get(playingPeriodId);

        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        // The filter needs both a playing entry and an id on the event; without either the event
        // is always queued.
        if (mediaPeriodId != null && playingPeriodInfo != null) {
            long playingPeriodInfoRequestedPositionUs = playingPeriodInfo.requestedPositionUs;
            // Ignore events that belong to periods before the playing one.
            boolean isBeforePlayingPeriod = playingPeriodInfoRequestedPositionUs == -1L
                    ? playingPeriodInfo.windowIndex != eventTime.windowIndex
                    : mediaPeriodId.d < playingPeriodInfoRequestedPositionUs;
            // Example: a playing entry at position 5 and an event d of 3 drop the event; with an
            // unknown playing position the event is dropped when its window index differs.
            if (isBeforePlayingPeriod) {
                return;
            }
        }
        PeriodInfo mediaPeriodIdPeriodInfo = getOrCreatePeriod(eventTime.windowIndex, mediaPeriodId);
        // The first period queued while nothing plays becomes the playing one.
        if (playingPeriodId == null) {
            playingPeriodId = mediaPeriodIdPeriodInfo.periodId;
        }
        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentEventMediaPeriodId = eventTime.mediaPeriodId;
        boolean isAdEvent = currentEventMediaPeriodId != null && currentEventMediaPeriodId.a();
        if (isAdEvent) {
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId adMediaPeriodId = eventTime.mediaPeriodId;
            Object periodUid = adMediaPeriodId.a;
            long windowSequenceId = adMediaPeriodId.d;
            int adGroupIndex = adMediaPeriodId.b;
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId contentMediaPeriodId = new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId(adGroupIndex, windowSequenceId, periodUid);
            // A second entry is looked up for an id rebuilt from the event's b, d and a.
            PeriodInfo contentPeriodInfo = getOrCreatePeriod(eventTime.windowIndex, contentMediaPeriodId);
            // prepared is set before the listener is touched, so each entry passes this block at
            // most once.
            if (!contentPeriodInfo.prepared) {
                contentPeriodInfo.prepared = true;
                eventTime.timeline.h(eventTime.mediaPeriodId.a, this.periodHolder);
                Math.max(0L, w5.d0_2.P(this.periodHolder.d(eventTime.mediaPeriodId.b)) + w5.d0_2.P(this.periodHolder.C));
                listener.getClass();
            }
        }
        if (!mediaPeriodIdPeriodInfo.prepared) {
            mediaPeriodIdPeriodInfo.prepared = true;
            listener.getClass();
        }
        // onPeriodStarted fires at most once per entry and only for the playing one; the listener
        // must implement PeriodStartListener or the cast fails.
        if (mediaPeriodIdPeriodInfo.periodId.equals(playingPeriodId) && !mediaPeriodIdPeriodInfo.notified) {
            mediaPeriodIdPeriodInfo.notified = true;
            PeriodListener listener = this.listener;
            String periodId = mediaPeriodIdPeriodInfo.periodId;
            ((PeriodStartListener) listener).onPeriodStarted(eventTime, periodId);
        }
    }

    /**
     * Holds information about a period: its id, its window index and, for ads, its media period id.
     */
    public final class PeriodInfo {

        /** Whether the listener has been told about this period. */
        public boolean prepared;
        /** Whether the period has been reported as started. */
        public boolean notified;
        /** The unique id of the period. */
        public final String periodId;
        /** The window index of the period, or -1 if it is no longer part of the timeline. */
        public int windowIndex;
        /** The window sequence number of the media period id, or -1 if not known yet. */
        public long requestedPositionUs;
        /** The media period id, only set for ad periods. */
        public androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;

        /**
         * requestedPositionUs starts at the id's d, or -1 with no id; the id is kept only when a()
         * is true, so other entries later match on position alone.
         */
        public PeriodInfo(
                String periodId, //
                int windowIndex,
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId) {
            this.periodId = periodId;
            this.windowIndex = windowIndex;
            this.requestedPositionUs = mediaPeriodId == null ? -1L : mediaPeriodId.d;
            if (mediaPeriodId != null && mediaPeriodId.a()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Compares the position of this period with the one of the given {@code eventTime}.
         */
        public final boolean canReuseFor(PlayerEventListener.EventTime eventTime) {
            // Checks in order: window index when the event has no id, false for an unknown
            // position, true when the event's d is larger, false when this entry kept no id, then
            // the timeline.c indexes of both a values, then b and c.
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId eventMediaPeriodId = eventTime.mediaPeriodId;
            if (eventMediaPeriodId == null) {
                // The result is true when the windows differ.
                return windowIndex != eventTime.windowIndex;
            }
            long requestedPositionUs = this.requestedPositionUs;
            if (requestedPositionUs == -1L) {
                return false;
            }
            if (eventMediaPeriodId.d > requestedPositionUs) {
                return true;
            }
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
            if (mediaPeriodId == null) {
                return false;
            }
            androidx.media3.common.Timeline timeline = eventTime.timeline;
            int eventIndex = timeline.c(eventMediaPeriodId.a);
            int periodIndex = timeline.c(mediaPeriodId.a);
            // Example: stored d 4 and event d 6 return true at the check above; with equal d and
            // equal indexes the b and c values decide.
            if (eventMediaPeriodId.d < mediaPeriodId.d || eventIndex < periodIndex) {
                return false;
            }
            if (eventIndex > periodIndex) {
                return true;
            }
            // With a() true, order by b then c: stored b 1 and c 0 against event b 1 and c 2 gives
            // true; otherwise the event's e must be -1 or above the stored b.
            if (eventMediaPeriodId.a()) {
                int eventAdGroupIndex = eventMediaPeriodId.b;
                return eventAdGroupIndex > mediaPeriodId.b
                        || (eventAdGroupIndex == mediaPeriodId.b && eventMediaPeriodId.c > mediaPeriodId.c);
            } else {
                int nextAdGroupIndex = eventMediaPeriodId.e;
                return nextAdGroupIndex == -1 || nextAdGroupIndex > mediaPeriodId.b;
            }
        }

        /**
         * Updates the window index of this period for the {@code newTimeline}.
         *
         * @return False if the period is not part of the new timeline.
         */
        public final boolean advanceWindowIndex(androidx.media3.common.Timeline oldTimeline, androidx.media3.common.Timeline newTimeline) {
            // Starts from the current index; the labeled block leaves the mapped index, or -1 when
            // the window cannot be placed in newTimeline.
            int newWindowIndex = windowIndex;
            resolve:
            {
                if (newWindowIndex < oldTimeline.p()) {
                    // Look up the window's periods in the new timeline.
                    MediaPeriodQueue queue = MediaPeriodQueue.this;
                    oldTimeline.n(newWindowIndex, queue.windowHolder);
                    androidx.media3.common.Timeline.Window window = queue.windowHolder;
                    // Walks the old window's periods from M to N and takes the window of the first
                    // whose m value newTimeline.c finds, with -1 from c meaning not found.
                    for (int i = window.M; i <= window.N; i++) {
                        int newPeriodIndex = newTimeline.c(oldTimeline.m(i));
                        if (newPeriodIndex != -1) {
                            newWindowIndex = newTimeline.g(newPeriodIndex, queue.periodHolder, false).A;
                            break resolve;
                        }
                    }
                    newWindowIndex = -1;
                } else if (newWindowIndex >= newTimeline.p()) {
                    newWindowIndex = -1;
                }
            }
            // Written even when it becomes -1.
            windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
            if (mediaPeriodId == null) {
                return true;
            }
            // An entry that kept an id also needs that id's a to be found in newTimeline.
            return newTimeline.c(mediaPeriodId.a) != -1;
        }
    }
}
