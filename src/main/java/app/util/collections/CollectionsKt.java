package app.util.collections;

import ho.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sn.i_2;

/**
 * Extension helpers for collections, kept as static methods so they can be called on a nullable
 * receiver.
 */
public final class CollectionsKt {
    @Nullable
    public static final <T> Collection<T> merge(@Nullable Collection<? extends T> $this$merge, @NotNull Collection<? extends T> collection) {
        if (collection.isEmpty()) {
            return (Collection<T>) $this$merge;
        }
        if ($this$merge == null) {
            return (Collection<T>) collection;
        }
        if ($this$merge instanceof LinkedHashSet) {
            ((LinkedHashSet) $this$merge).addAll(collection);
            return (Collection<T>) $this$merge;
        }
        Collection res = new LinkedHashSet($this$merge);
        res.addAll(collection);
        return res;
    }

    @NotNull
    public static final c_2<i_2> withoutSentinel(@NotNull ArrayList $this$withoutSentinel) {
        c_2 res = new c_2();
        for (Object obj : $this$withoutSentinel) {
            i_2 it = (i_2) obj;
            if (it != null && it != i_2.b_2.b) {
                res.add(obj);
            }
        }
        return res;
    }
}
