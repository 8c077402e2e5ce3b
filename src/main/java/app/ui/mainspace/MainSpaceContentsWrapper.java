/*
 * Captures every argument of a MainSpaceContents call so the call can be made again later with
 * only a composer. Invoking it forwards the stored modifier, state, group list, the three content
 * lambdas, the spacing callback and both flag words to MainSpaceKt's accessor, and returns Unit.
 */
package app.ui.mainspace;

import a.a_2;

import a2.Modifier;

import fl.Unit;

import java.util.List;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import n1.Composer;

import sl.Function1;
import sl.Function2;
import sl.Function4;

import tl.Lambda;

public final class MainSpaceContentsWrapper extends Lambda implements Function2 {
    public final Modifier modifier;
    public final MainSpaceState state;
    public final List<GroupViewBlueprint> groups;
    /**
     * Each content lambda receives the blueprint, a modifier, the composer and an int flag; there
     * is one lambda each for groups, blocks and items.
     */
    public final Function4<GroupViewBlueprint, Modifier, Composer, Integer, Unit> groupContent;
    public final Function4<BlockViewBlueprint, Modifier, Composer, Integer, Unit> blockContent;
    public final Function4<ItemViewBlueprint, Modifier, Composer, Integer, Unit> itemContent;
    /**
     * Takes a Dp value; this wrapper only stores it and forwards it.
     */
    public final Function1<Dp, Unit> onSpacingChanged;
    /**
     * Flag word from the original call; its low bit is set before each forwarded call.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged on every invocation.
     */
    public final int defaultFlags;

    public MainSpaceContentsWrapper(Modifier modifier, MainSpaceState state, List<? extends GroupViewBlueprint> groups,
            Function4<? super GroupViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> groupContent,
            Function4<? super BlockViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> blockContent,
            Function4<? super ItemViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent,
            Function1<? super Dp, Unit> onSpacingChanged, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.state = state;
        this.groups = (List<GroupViewBlueprint>) groups;
        this.groupContent = (Function4<GroupViewBlueprint, Modifier, Composer, Integer, Unit>) groupContent;
        this.blockContent = (Function4<BlockViewBlueprint, Modifier, Composer, Integer, Unit>) blockContent;
        this.itemContent = (Function4<ItemViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.onSpacingChanged = (Function1<Dp, Unit>) onSpacingChanged;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();

        // Each call uses the fields captured at construction, so different arguments need a new
        // wrapper instance.
        MainSpaceKt._access$MainSpaceContents(
                this.modifier,
                this.state,
                this.groups,
                this.groupContent,
                this.blockContent,
                this.itemContent,
                this.onSpacingChanged,
                composer,
                a_2.H(this.changedFlags | 1),
                this.defaultFlags
        );

        return Unit.INSTANCE;
    }
}
