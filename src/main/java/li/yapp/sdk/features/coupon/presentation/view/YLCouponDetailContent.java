/*
 * Composable body for the coupon detail screen of YLCouponDetailFragment. It lays out a Box
 * anchored top-start and overlays a close button and a loading screen inside it. The coupon cell
 * is collected as state from the view model; the close button appears only when a cell exists and
 * its close-visibility flow reports true, with false assumed before the first value. The loading
 * screen shows whenever the view model's loading state is true.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import content.ComposableKt;

import errors.ComposeErrors;

import androidx.compose.foundation.layout.BoxKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import helpers.ComposeHelper;
import helpers.FlowStates;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import layout.MaterializerKt;
import androidx.compose.ui.layout.MeasurePolicy;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;

import androidx.compose.runtime.SnapshotStateKt;
import state.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class YLCouponDetailContent extends Lambda implements Function2 {
    public final YLCouponDetailFragment fragment;

    public YLCouponDetailContent(YLCouponDetailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The generic Function2 entry unboxes the change flags and delegates to the typed
        // overload.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped through skipToGroupEnd only when the masked change flags equal 2 and
        // the composer reports it can skip. Otherwise the whole tree is emitted again.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            composer.startReplaceableGroup(733328855);
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.Constructor;
            ComposableLambda materialized = MaterializerKt.materializerOf(modifier);
            // Emitting the Box node needs the composer's applier; without it the code ends in
            // throwApplierNotFound.
            if (composer.getApplier() instanceof Applier) {
                composer.startReusableNode();
                // On the first composition a new layout node is created; on recomposition the
                // existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 measurePolicySetter = ComposeUiNode.Companion.SetMeasurePolicy;
                Updater.set(composer, measurePolicy, measurePolicySetter);
                Function2 localMapSetter = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                Updater.set(composer, localMap, localMapSetter);
                Function2 keyHashSetter = ComposeUiNode.Companion.SetCompositeKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // value, which avoids redundant node updates.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(compoundKeyHash))) {
                    ComposeHelper.updateCompositionKey(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                }
                ComposableKt.invokeContent(0, materialized, new SkippableUpdater<>(composer), composer, 2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // Collecting the coupon flow as state means each new coupon value recomposes this
                // block.
                State couponDetailCell = SnapshotStateKt.collectAsState(this.fragment.getViewModel().getCouponData(), composer);
                YLCouponDetailCell coupon = (YLCouponDetailCell) couponDetailCell.getValue();
                composer.startReplaceableGroup(-1748874813);
                if (coupon != null && ((Boolean) FlowStates.collectAsState(coupon.isCloseVisible(), Boolean.FALSE, null, composer, 2).getValue()).booleanValue()) {
                    // The button is aligned to the Box's top-end corner with padding of 22 on top
                    // and end. Its click runs CloseClickAction.
                    CloseButtonKt.FullscreenCloseButton(ClickableKt.clickable$default(boxScope.align(PaddingKt.padding$default(modifier, 0.0f, 22, 22, 0.0f, 9), Alignment.Companion.TopEnd), false, new CloseClickAction(this.fragment), 7), null, composer, 0, 2);
                }
                composer.endReplaceableGroup();
                State loading = this.fragment.getViewModel().isLoading();
                composer.startReplaceableGroup(573910471);
                // Reading the state's value inside composition subscribes this scope, so loading
                // changes recompose it.
                if (((Boolean) loading.getValue()).booleanValue()) {
                    LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
                }
                composer.endReplaceableGroup();
                // These end calls close the groups and node opened above in reverse order.
                // Removing or reordering any of them breaks the composer's group balance.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                return;
            }
            ComposeErrors.throwApplierNotFound();
            throw null;
        }
        composer.skipToGroupEnd();
    }
}
