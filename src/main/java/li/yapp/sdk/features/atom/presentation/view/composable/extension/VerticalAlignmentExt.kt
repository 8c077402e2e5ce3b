package li.yapp.sdk.features.atom.presentation.view.composable.extension

import a1.e_2

import a2.a_2

import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

val VerticalAlignment.composeAlignment: a_2
    get() = when (this) {
        // These pick the center column of the combined alignments, so horizontal position is
        // always centered.
        VerticalAlignment.Top -> a_2.a_3.b
        VerticalAlignment.Center -> a_2.a_3.e
        VerticalAlignment.Bottom -> a_2.a_3.h
    }

val VerticalAlignment.composeAlignmentVertical: a_2.c_2
    get() = when (this) {
        VerticalAlignment.Top -> a_2.a_3.j
        VerticalAlignment.Center -> a_2.a_3.k
        VerticalAlignment.Bottom -> a_2.a_3.l
    }

val VerticalAlignment.composeArrangementVertical: e_2.k_2
    get() = when (this) {
        VerticalAlignment.Top -> e_2.c
        VerticalAlignment.Center -> e_2.e
        VerticalAlignment.Bottom -> e_2.d
    }
