/*
 * Composable content lambda for a video-player block. It emits one layout node at full width,
 * shaped by the blueprint's width ratio. Once the shared player state holds a player, it renders
 * AtomVideo inside that node. A remembered boolean, written by a remembered VideoActiveChanged
 * callback on the video modifier, tracks whether the video is active. That flag and the enclosing
 * container's scroll state go with a VideoPlayerSyncEffect to l0_2.c. While the player is null,
 * only the empty node is emitted.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import a1.k_2;

import app.analytics.v0_2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

import n1.l0_2;
import n1.r2_2;

import qd.hb_2;

import t2.c0_2;
import t2.r_2;

public final class VideoPlayerBlockContent extends Lambda implements Function3 {
    public final VideoPlayerBlockViewBlueprint $blueprint;
    public final MutableState<b6.m_2> $playerState;

    public VideoPlayerBlockContent(VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint, MutableState<b6.m_2> mutableState) {
        super(3);
        this.$blueprint = videoPlayerBlockViewBlueprint;
        this.$playerState = mutableState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        k_2 atomContainerScope = (k_2) receiver;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(atomContainerScope, "$this$AtomContainer");
        // Skip recomposition when the inputs are unchanged and skipping is allowed.
        if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.i_2.f(companion);
            VideoPlayerBlockViewBlueprint blueprint = this.$blueprint;
            Modifier aspectRatio = androidx.compose.foundation.layout.c_2.a(fillMaxWidth,
                    blueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
            composer.startReplaceableGroup(733328855);
            // The measure policy and materialized modifier are computed before the node is opened,
            // because the node setup below needs both.
            c0_2 measurePolicy = a1.i_2.c(a2.a_2.a_3.a, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompositeKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.d_2.a constructor = v2.e_2.a_2.b_5;
            v1.a_2 materializer = r_2.b(aspectRatio);
            // When the composer's applier is not an Applier, ad.a_2.m() is called and a
            // NullPointerException is thrown before any node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                ad.a_2.m();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            v0_2.f(composer, measurePolicy, v2.e_2.a_2.e);
            v0_2.f(composer, currentCompositionLocalMap, v2.e_2.a_2.d_4);
            v2.e_2.a_2.a setCompositeKeyHash = v2.e_2.a_2.f;
            // The composite key hash is written only on insert or when the remembered value
            // differs from the current hash, which skips redundant writes on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                qd.h_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            d0.g_2.d(0, materializer, new r2_2<>(composer), composer, 2058660585);
            // The player is read from the shared state on every composition; until it is non-null,
            // the video, its active state and the effect are not composed.
            b6.m_2 player = VideoPlayerKt._access$VideoPlayer$lambda$0(this.$playerState);
            composer.startReplaceableGroup(1528396660);
            if (player != null) {
                composer.startReplaceableGroup(-105070375);
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The active flag starts as false and is remembered, so it survives recompositions
                // and changes only through the callback.
                if (rememberedValue == empty) {
                    rememberedValue = hb_2.D(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableState mutableState = (MutableState) rememberedValue;
                composer.endReplaceableGroup();
                Modifier videoModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.i_2.f(companion),
                        blueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
                composer.startReplaceableGroup(-105070058);
                Object rememberedValue2 = composer.rememberedValue();
                // The callback is created once and bound to the remembered state, so the video
                // modifier keeps the same callback instance across recompositions.
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new VideoActiveChanged(mutableState);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 onActiveChanged = (Function1) rememberedValue2;
                composer.endReplaceableGroup();
                AtomVideoKt.AtomVideo(VideoPlayerKt._access$onActiveChanged(videoModifier, onActiveChanged), player,
                        blueprint.getAppearance().getPlaceholder(), blueprint.getPlaceholderImageUri(), composer, 4160);
                blueprint.getAppearance().getFullScreenButtonHidden();
                blueprint.getAppearance().getSoundButtonHidden();
                // Scroll progress is read from the AtomScrollableContainerState composition local
                // at composition time and captured as a fixed value in the new effect object.
                boolean scrollInProgress = ((AtomScrollableContainerState) composer.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState()))
                        .isScrollInProgress();
                // The effect captures the scroll value but reads the active state only when it
                // runs.
                l0_2.c(((Boolean) mutableState.getValue()).booleanValue(), scrollInProgress,
                        new VideoPlayerSyncEffect(scrollInProgress, player, mutableState, null), composer);
            }
            // These closing calls must stay matched to the groups and reusable node opened above;
            // reordering them would leave the composer's group stack unbalanced.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
