/*
 * Applies a chosen track on click: when the player allows setting track selection parameters, it
 * overrides the target track group to a single track, enables that track type, passes holder.c to
 * owner.l and dismisses owner.this$0.I.
 */
package app.ui.click;

import android.view.View;

import androidx.media3.ui.c_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

public final class PurchaseClickListener implements View.OnClickListener {
    public final c_2.k_2 owner;
    public final Player player;
    public final TrackGroup callback;
    public final c_2.j_2 holder;

    public PurchaseClickListener(c_2.k_2 owner, Player player, TrackGroup callback, c_2.j_2 holder) {
        this.owner = owner;
        this.player = player;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Command 29 is media3's COMMAND_SET_TRACK_SELECTION_PARAMETERS; without it the click does
        // nothing.
        if (player.isCommandAvailable(29)) {
            TrackSelectionParameters.Builder builder = player.getTrackParameters().buildUpon();
            // Holds track indices within the group, so holder.b picks the single track to play.
            ImmutableList rendererIndex = ImmutableList.of(holder.b);
            TrackSelectionOverride override = new TrackSelectionOverride(callback, rendererIndex);
            player.setTrackParameters(builder.setOverride(override).enableTrackType(holder.a.trackGroup.type).build());
            owner.l(holder.c);
            owner.this$0.I.dismiss();
        }
    }
}
