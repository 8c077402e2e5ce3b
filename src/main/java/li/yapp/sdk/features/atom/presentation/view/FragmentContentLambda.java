package li.yapp.sdk.features.atom.presentation.view;

import fl.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import n1.Composer;
import n1.i1_2;
import n1.m3_2;

import sl.Function2;

import tl.Lambda;

import u0.i_2;

import v1.b_2;

public final class FragmentContentLambda extends Lambda implements Function2 {
    public final m3_2<ViewBlueprint> blueprintState;
    public final AtomFragment fragment;

    public FragmentContentLambda(i1_2 state, AtomFragment atomFragment) {
        super(2);
        this.blueprintState = state;
        this.fragment = atomFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // Skips recomposition only when the changed bits show no change and the composer allows
        // skipping.
        if ((i & 11) != 2 || !composer.t()) {
            // Reads the state value here, so each new blueprint value triggers recomposition;
            // ViewContentLambda renders it.
            i_2.a(this.blueprintState.getValue(), null, null, null, b_2.b(composer, -38233061, new ViewContentLambda(this.fragment)), composer, 24576, 14);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
