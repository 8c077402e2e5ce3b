/*
 * Builds a composed modifier that reports size changes of one blueprint's node through
 * onAnchorChanged. Three remembered values are shared with the helper lambdas: a Boolean flag that
 * starts false and is turned true by TrueStateSetter, the last seen IntSize that starts at (0, 0),
 * and an OffsetChangeHandler. The flag listener goes to c_2.a first. The resulting modifier then
 * goes to LayoutExtensions.observeBounds with the handler, which calls onAnchorChanged only while
 * the flag is true.
 */
package app.ui.mainspace;

import a2.Modifier;

import app.analytics.IntSizeFactory;
import app.data.LayoutExtensions;

import androidx.compose.ui.layout.c_2;

import fl.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import n1.Composer;
import n1.MutableState;

import o3.IntSize;

import qd.hb_2;

import sl.Function1;
import sl.Function3;

import tl.Intrinsics;
import tl.Lambda;

public final class BlueprintAnchorModifier extends Lambda implements Function3 {
    /**
     * Receives the blueprint, the previous size and the new size, in that order.
     */
    public final Function3<ViewBlueprint, IntSize, IntSize, Unit> onAnchorChanged;
    public final ViewBlueprint blueprint;

    public BlueprintAnchorModifier(Function3<? super ViewBlueprint, ? super IntSize, ? super IntSize, Unit> onAnchorChanged,
            ViewBlueprint blueprint) {
        super(3);
        this.onAnchorChanged = (Function3<ViewBlueprint, IntSize, IntSize, Unit>) onAnchorChanged;
        this.blueprint = blueprint;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier composed = (Modifier) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(composed, "$this$composed");

        // Every startReplaceableGroup here is matched by an endReplaceableGroup in the same order;
        // unbalanced or reordered groups would misalign the remembered slots between compositions.
        composer.startReplaceableGroup(1927642403);

        // Stato ignoreNextChange iniziale a false
        composer.startReplaceableGroup(-1182566077);
        Object ignoreState = composer.rememberedValue();
        Object Empty = Composer.Companion.Empty;
        // The value is created only when the slot is Empty, so the same flag object survives
        // recompositions and a true value is not reset to false.
        if (ignoreState == Empty) {
            ignoreState = hb_2.D(Boolean.FALSE);
            composer.updateRememberedValue(ignoreState);
        }
        MutableState ignoreNextChange = (MutableState) ignoreState;
        composer.endReplaceableGroup();

        // Stato anchor iniziale a [0, 0]
        composer.startReplaceableGroup(-1182566019);
        Object anchorState = composer.rememberedValue();
        if (anchorState == Empty) {
            long initialAnchor = IntSizeFactory.pack(0, 0);
            anchorState = hb_2.D(new IntSize(initialAnchor));
            composer.updateRememberedValue(anchorState);
        }
        MutableState offsetState = (MutableState) anchorState;
        composer.endReplaceableGroup();

        // Rilevamento del posizionamento iniziale
        composer.startReplaceableGroup(-1182565946);
        Object listenerState = composer.rememberedValue();
        if (listenerState == Empty) {
            listenerState = new TrueStateSetter(ignoreNextChange);
            composer.updateRememberedValue(listenerState);
        }
        Function1 listener = (Function1) listenerState;
        composer.endReplaceableGroup();

        Modifier withPosition = c_2.a(composed, listener);

        // Lambda che notifica i cambi di dimensione solo dopo il posizionamento
        composer.startReplaceableGroup(-1182565892);
        boolean changed1 = composer.changedInstance(onAnchorChanged);
        boolean changed2 = composer.changed(blueprint);
        Object onChangeState = composer.rememberedValue();
        // The handler is rebuilt when the callback instance or the blueprint changes, so it never
        // calls a stale callback. The flag and size states it captures stay the same objects.
        if (changed1 || changed2 || onChangeState == Empty) {
            onChangeState = new OffsetChangeHandler(onAnchorChanged, blueprint, ignoreNextChange, offsetState);
            composer.updateRememberedValue(onChangeState);
        }
        Function1 callback = (Function1) onChangeState;
        composer.endReplaceableGroup();

        // Applica osservazione sulla dimensione
        Modifier result = LayoutExtensions.observeBounds(withPosition, callback);

        composer.endReplaceableGroup();
        return result;
    }

}
