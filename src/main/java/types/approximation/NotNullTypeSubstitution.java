/*
 * Type substitution that replaces a captured type constructor with the projection it captured and
 * returns null for every other constructor.
 */
package types.approximation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class NotNullTypeSubstitution extends TypeConstructorSubstitution {
    @Override
    public final TypeProjection get(TypeConstructor key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof CapturedTypeConstructor) {
            CapturedTypeConstructor constructor = (CapturedTypeConstructor) key;
            // A star projection becomes an out projection of the star's own type, so callers get
            // an explicit upper bound instead of a star.
            if (constructor.getProjection().isStarProjection()) {
                return new TypeProjectionImpl(Variance.OUT_VARIANCE, constructor.getProjection().getType());
            }
            return constructor.getProjection();
        }
        return null;
    }
}
