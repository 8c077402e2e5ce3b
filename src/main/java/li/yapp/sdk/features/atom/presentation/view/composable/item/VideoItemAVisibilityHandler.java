/*
 * Reacts to a change in a video item's visibility. A true value registers the player with the
 * mediator under the blueprint's index, and a false value unregisters it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import androidx.media3.exoplayer.ExoPlayer;

public final class VideoItemAVisibilityHandler extends Lambda implements Function1 {
    public final VideoPlayerMediator mediator;

    public final VideoItemAViewBlueprint blueprint;

    public final ExoPlayer player;

    public VideoItemAVisibilityHandler(VideoPlayerMediator videoPlayerMediator, VideoItemAViewBlueprint videoItemAViewBlueprint, ExoPlayer player) {
        super(1);
        this.mediator = videoPlayerMediator;
        this.blueprint = videoItemAViewBlueprint;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails with a NullPointerException and a non-Boolean argument fails with
        // a ClassCastException, before the mediator is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        VideoPlayerMediator videoPlayerMediator = this.mediator;
        ExoPlayer player = this.player;
        if (booleanValue) {
            // The index is read from the blueprint on each call, so the player is always
            // registered under that blueprint's current index.
            videoPlayerMediator.addPlayer(this.blueprint.getIndex(), player);
        } else {
            // Removal is keyed by the player alone; no index is passed.
            videoPlayerMediator.removePlayer(player);
        }
        return Unit.INSTANCE;
    }
}
