/*
 * Composes the main space's lazy layout. It chains the caller's modifier with the state's required
 * modifier and the modifier from nestedScrollConnection.b(), then makes the chain vertically
 * scrollable against the MainSpaceState. It passes a remembered MainSpaceSizeUpdater to c_2.a, so
 * that updater can write clipped bounds into sizeState. Finally it hands the result to LazyLayout
 * together with a MainSpaceLazyLayoutMeasure. The item provider is read from itemProviderState
 * through MainSpaceKt's accessor on each composition.
 */
package app.ui.mainspace;

import a2.Modifier;

import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.ui.layout.c_2;

import d1.LazyLayoutKt;

import fl.Unit;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.AtomSpaceItemProvider;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceLazyLayoutMeasure;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import f2.Rect;

import java.util.List;

import n1.Composer;
import n1.MutableState;
import n1.State;

import o3.Density;

import sl.Function1;
import sl.Function2;

import u0.j0_2;

import v0.w_2;

import w0.d1_2;

import x0.Orientation;
import x0.k_2;

import tl.Lambda;

public final class MainSpaceLayout extends Lambda implements Function2 {
    public final Modifier modifier;
    public final MainSpaceState state;
    public final d1_2 nestedScrollConnection;
    /**
     * Shared with MainSpaceSizeUpdater, which writes the measured rectangle here.
     */
    public final MutableState<Rect> sizeState;
    public final State<AtomSpaceItemProvider> itemProviderState;
    public final List<ViewBlueprint> blueprints;
    public final Density density;
    public final Function1<Dp, Unit> onSpacingChanged;

    public MainSpaceLayout(Modifier modifier, MainSpaceState state, d1_2 nestedScrollConnection, MutableState<Rect> sizeState,
            State<AtomSpaceItemProvider> itemProviderState, List<? extends ViewBlueprint> blueprints, Density density,
            Function1<? super Dp, Unit> onSpacingChanged) {
        super(2);
        this.modifier = modifier;
        this.state = state;
        this.nestedScrollConnection = nestedScrollConnection;
        this.sizeState = sizeState;
        this.itemProviderState = itemProviderState;
        this.blueprints = (List<ViewBlueprint>) blueprints;
        this.density = density;
        this.onSpacingChanged = (Function1<Dp, Unit>) onSpacingChanged;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();

        // When this bit test passes and the composer is skipping, the whole body is skipped and no
        // modifier or layout is rebuilt.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier requiredModifier = this.state.getRequiredModifier$YappliSDK_release();
        // The chain keeps the caller's modifier outermost, followed by the state's required
        // modifier and then the connection's modifier.
        Modifier combinedModifier = this.modifier.then(requiredModifier).then(this.nestedScrollConnection.b());

        MainSpaceState scrollableState = this.state;
        Orientation orientation = Orientation.Vertical;
        // The same object passed as nestedScrollConnection is also given to scrollable here.
        d1_2 mutableInteractionSource = this.nestedScrollConnection;
        composer.startReplaceableGroup(1107739818);
        w_2 overscroll = j0_2.a(composer);

        composer.startReplaceableGroup(1157296644);
        boolean changedOverscroll = composer.changed(overscroll);
        Object rememberedConnection = composer.rememberedValue();

        // The k_2 object is rebuilt only when the overscroll value changes, so scrollable receives
        // the same object across recompositions.
        if (changedOverscroll || rememberedConnection == Composer.Companion.Empty) {
            rememberedConnection = new k_2(overscroll);
            composer.updateRememberedValue(rememberedConnection);
        }
        composer.endReplaceableGroup();

        k_2 connection = (k_2) rememberedConnection;
        // This closes the outer group opened before the overscroll lookup; the inner group was
        // closed just above.
        composer.endReplaceableGroup();

        Modifier finalModifier = ScrollableKt.scrollable$default(
                combinedModifier,
                scrollableState,
                orientation,
                mutableInteractionSource,
                false,
                false,
                connection,
                null,
                216
        );

        composer.startReplaceableGroup(1223835158);
        Object snapshotHandler = composer.rememberedValue();
        // Created once and never rebuilt, so it keeps the sizeState passed in the first
        // composition.
        if (snapshotHandler == Composer.Companion.Empty) {
            snapshotHandler = new MainSpaceSizeUpdater(this.sizeState);
            composer.updateRememberedValue(snapshotHandler);
        }
        Function1 layoutCoordinates = (Function1) snapshotHandler;
        composer.endReplaceableGroup();

        Modifier globallyTrackedModifier = c_2.a(finalModifier, layoutCoordinates);

        LazyLayoutKt.LazyLayout(
                MainSpaceKt._access$MainSpaceContents$lambda$3(this.itemProviderState),
                globallyTrackedModifier,
                null,
                new MainSpaceLazyLayoutMeasure(this.blueprints, this.state, this.density, this.onSpacingChanged),
                composer,
                0,
                4
        );

        return Unit.INSTANCE;
    }

}
