/*
 * Click handler for a button block that sends the atom interface a LinkAction event with the
 * blueprint's action and event tracking data.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ButtonClickLambda extends Lambda implements Function0 {
    public final ViewBlueprint blueprint;
    public final AtomInterface uiInterface;

    public ButtonClickLambda(AtomInterface atomInterface, ViewBlueprint viewBlueprint) {
        super(0);
        this.uiInterface = atomInterface;
        this.blueprint = viewBlueprint;
    }

    @Override
    public final Object invoke() {
        // The blueprint is stored as the general ViewBlueprint type and cast here. A blueprint
        // that is not a ButtonBlockViewBlueprint therefore fails with ClassCastException when
        // clicked, not when the handler is constructed.
        this.uiInterface.event(new AtomInterface.Event.LinkAction(((ButtonBlockViewBlueprint) this.blueprint).getAction(), ((ButtonBlockViewBlueprint) this.blueprint).getEventTracking()));
        return Unit.INSTANCE;
    }
}
