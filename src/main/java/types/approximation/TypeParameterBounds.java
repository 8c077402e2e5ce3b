package types.approximation;

import jm.x0_2;

import tl.Intrinsics;

import zn.e0_2;

/**
 * Type parameter with its in and out projection types. The constructor checks each of the three
 * arguments before storing it.
 */
public final class TypeParameterBounds {
    public final x0_2 typeParameter;
    public final e0_2 inProjection;
    public final e0_2 outProjection;

    public TypeParameterBounds(x0_2 typeParameter, e0_2 inProjection, e0_2 outProjection) {
        Intrinsics.f(typeParameter, "typeParameter");
        Intrinsics.f(inProjection, "inProjection");
        Intrinsics.f(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
