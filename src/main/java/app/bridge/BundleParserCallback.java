/*
 * Acts as one object for several callback interfaces, and type decides what createFromBundle
 * rebuilds. createFromBundle reads keyed values from a Bundle and builds either a GroupCollection
 * or an AdSchedule.AdBreak, using empty arrays and lists where entries are missing. The other
 * callbacks behave the same for every type: apply always answers false, onReset does nothing, and
 * invoke reports a new PlayerError to the listener it receives.
 */
package app.bridge;

import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import capture.ResultFunction;
import immutable.FixedList;
import mediautil.BundleLists;
import mediautil.ListenerGroup;
import playback.FailureCause;
import playback.PlayerCore;
import playback.PlayerError;
import player.AdSchedule;
import player.BundleConvertible;
import player.GroupCollection;
import player.PlayerApi;
import sessions.SessionProvider;

public final class BundleParserCallback implements ResultFunction, BundleConvertible.Creator, ListenerGroup.Event, SessionProvider.Listener {
    /**
     * Chooses the createFromBundle branch: 1 builds an AdBreak, and any other value builds a
     * GroupCollection.
     */
    public final int type;
    public BundleParserCallback(int type) {
        this.type=type;
    }

    @Override
    public final void onReset() {
    }

    /**
     * The argument must be a TotalCaptureResult or the cast throws ClassCastException; the answer
     * is Boolean.FALSE for every capture.
     */
    @Override
    public final Object apply(Object obj) {
        TotalCaptureResult result = (TotalCaptureResult) obj;
        return Boolean.FALSE;
    }

    @Override
    public final BundleConvertible createFromBundle(Bundle bundle) {

        switch(type){
            // Java runs this branch for every type except 1, even though it is written first. A
            // missing group list yields FixedList.EMPTY rather than null.
            default:{
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(GroupCollection.KEY_GROUPS);
                FixedList groups = parcelableArrayList == null ? FixedList.EMPTY : BundleLists.fromBundleList(GroupCollection.Group.CREATOR, parcelableArrayList);
                return new GroupCollection(groups);
            }
            case 1:{
                // Absent numeric keys read as 0 and absent booleans as false, by Bundle's
                // defaults, so an empty Bundle gives an AdBreak at time 0 with count 0 and no
                // server insertion.
                long time = bundle.getLong(AdSchedule.AdBreak.KEY_TIME);
                int count = bundle.getInt(AdSchedule.AdBreak.KEY_COUNT);
                int originalCount = bundle.getInt(AdSchedule.AdBreak.KEY_ORIGINAL_COUNT);
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(AdSchedule.AdBreak.KEY_URIS);
                int[] intArray = bundle.getIntArray(AdSchedule.AdBreak.KEY_STATES);
                long[] longArray = bundle.getLongArray(AdSchedule.AdBreak.KEY_DURATIONS);
                long resumeOffset = bundle.getLong(AdSchedule.AdBreak.KEY_RESUME_OFFSET);
                boolean serverInserted = bundle.getBoolean(AdSchedule.AdBreak.KEY_SERVER_INSERTED);
                AdSchedule.AdBreak value;
                // Null arrays become zero-length arrays, so the AdBreak never holds null for
                // states, URIs or durations. The URI list is copied into a Uri[], so its elements
                // must be Uri or toArray throws ArrayStoreException.
                value= new AdSchedule.AdBreak(time, count, originalCount, intArray == null ? new int[0] : intArray, parcelableArrayList2 == null ? new Uri[0] : (Uri[]) parcelableArrayList2.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, resumeOffset, serverInserted);
                return value;
            }
        }



    }

    @Override
    public final void invoke(Object obj) {
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        int value = PlayerCore.configValue;
        FailureCause cause = new FailureCause(1);
        // Each call builds a fresh FailureCause and PlayerError, so no error object is shared
        // between listeners.
        listener.onPlayerError(new PlayerError(2, cause, 1003));
    }
}
