package types.approximation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class DefinitelyNotNullPredicate extends Lambda implements Function1 {
    public static final DefinitelyNotNullPredicate instance = new DefinitelyNotNullPredicate();

    public DefinitelyNotNullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments that are not UnwrappedType fail this cast. The result is true only when the
        // constructor is a CapturedTypeConstructor.
        KotlinType type = (UnwrappedType) obj;
        Intrinsics.checkNotNull(type);
        return Boolean.valueOf(type.getConstructor() instanceof CapturedTypeConstructor);
    }
}
