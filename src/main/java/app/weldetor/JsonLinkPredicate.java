/*
 * Wraps a JsonLinkTypeCheck as a j_2 predicate. apply hands its argument to that function and
 * unboxes the returned Boolean, so it accepts exactly the links whose type is application/json.
 */
package app.weldetor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;

import rf.j_2;

public final class JsonLinkPredicate implements j_2 {
    public final Function1 function;

    public JsonLinkPredicate(JsonLinkTypeCheck function) {
        this.function = function;
    }

    @Override
    public final boolean apply(Object obj) {
        YLWeldetorFragment.Companion companion = YLWeldetorFragment.Companion;
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(obj);
    }
}
