/*
 * Adapts a Kotlin one-argument function to the j_2 interface. apply passes its argument to the
 * stored StampImageFilter and unboxes the Boolean it returns; a null result would throw on
 * unboxing.
 */
package app.weldetor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.weldetor.presentation.view.StampImageFilter;

import rf.j_2;

public final class FunctionPredicate implements j_2 {
    public final Function1 function;

    public FunctionPredicate(StampImageFilter function) {
        this.function = function;
    }

    @Override
    public final boolean apply(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(obj);
    }
}
