/*
 * Wraps a YLMovieClipManager first callback, itself a Kotlin Function2, as a Java BiConsumer so
 * code expecting a BiConsumer can call it.
 */
package ar.valrebex.callbacks;

import java.util.function.BiConsumer;

import li.yapp.sdk.features.ar.presentation.YLMovieClipManager;
import li.yapp.sdk.features.ar.presentation.YLMovieClipManager$FirstCallback;

import kotlin.jvm.functions.Function2;

import tl.k_2;

public final class MovieClipCallbackA implements BiConsumer {
    /**
     * Set once in the constructor; the callback type has to implement Function2 for this
     * assignment to compile.
     */
    public final Function2 function;

    public MovieClipCallbackA(YLMovieClipManager$FirstCallback callback) {
        this.function = callback;
    }

    /**
     * Passes both arguments through unchanged and in order, and drops whatever the function
     * returns, because accept returns void.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        YLMovieClipManager.Companion companion = YLMovieClipManager.Companion;
        Function2 function = this.function;
        k_2.f(function, "$tmp0");
        function.invoke(obj, obj2);
    }
}
