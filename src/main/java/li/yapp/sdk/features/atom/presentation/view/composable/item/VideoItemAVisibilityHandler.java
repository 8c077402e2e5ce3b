package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import b6.m_2;

/**
 * Reacts to visibility changes by registering or unregistering this item's player with the shared
 * mediator.
 */
public final class VideoItemAVisibilityHandler extends tl.m_2 implements sl.l {
    public final VideoPlayerMediator mediator;

    public final VideoItemAViewBlueprint blueprint;

    public final m_2 player;

    public VideoItemAVisibilityHandler(VideoPlayerMediator videoPlayerMediator, VideoItemAViewBlueprint videoItemAViewBlueprint, m_2 player) {
        super(1);
        this.mediator = videoPlayerMediator;
        this.blueprint = videoItemAViewBlueprint;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        VideoPlayerMediator videoPlayerMediator = this.mediator;
        m_2 player = this.player;
        // A visible item registers under the blueprint's index; a hidden one is removed by player
        // alone, so removal does not depend on the index.
        if (booleanValue) {
            videoPlayerMediator.addPlayer(this.blueprint.getIndex(), player);
        } else {
            videoPlayerMediator.removePlayer(player);
        }
        return fl.o_2.a;
    }
}
