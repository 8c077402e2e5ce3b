/*
 * Click handler for a title-button block. When invoked, it sends a LinkAction event to the
 * captured AtomInterface carrying the blueprint's button action and its event-tracking data.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

public final class TitleButtonClick extends Lambda implements Function0 {
    public final AtomInterface $atomInterface;
    public final TitleButtonBlockViewBlueprint $blueprint;

    public TitleButtonClick(TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint, AtomInterface atomInterface) {
        super(0);
        this.$atomInterface = atomInterface;
        this.$blueprint = titleButtonBlockViewBlueprint;
    }

    @Override
    public final Object invoke() {
        AtomInterface atomInterface = this.$atomInterface;
        TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint = this.$blueprint;
        // The blueprint getters are read at click time, not at construction, so each click reports
        // the values the blueprint returns at that moment.
        atomInterface.event(new AtomInterface.Event.LinkAction(titleButtonBlockViewBlueprint.getButtonAction(), titleButtonBlockViewBlueprint.getEventTrackingForButtonAction()));
        return Unit.INSTANCE;
    }
}
