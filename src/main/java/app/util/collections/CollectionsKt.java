/*
 * Provides two collection helpers. merge unions a possibly-null collection with another;
 * withoutSentinel copies a list into a SmartList, dropping null and MemberScope.Empty entries.
 */
package app.util.collections;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class CollectionsKt {
    @Nullable
    public static final <T> Collection<T> merge(@Nullable Collection<? extends T> $this$merge, @NotNull Collection<? extends T> collection) {
        if (collection.isEmpty()) {
            // The receiver itself is returned, so a null receiver with an empty argument yields
            // null.
            return (Collection<T>) $this$merge;
        }
        if ($this$merge == null) {
            // The argument itself is returned, so any duplicates in it survive and the caller
            // shares that instance.
            return (Collection<T>) collection;
        }
        if ($this$merge instanceof LinkedHashSet) {
            ((LinkedHashSet) $this$merge).addAll(collection);
            return (Collection<T>) $this$merge;
        }
        // The copy keeps first-seen order and drops duplicates: [a, b] merged with [b, c] gives
        // [a, b, c].
        Collection res = new LinkedHashSet($this$merge);
        res.addAll(collection);
        return res;
    }

    @NotNull
    public static final SmartList<MemberScope> withoutSentinel(@NotNull ArrayList $this$withoutSentinel) {
        SmartList res = new SmartList();
        for (Object obj : $this$withoutSentinel) {
            MemberScope it = (MemberScope) obj;
            // The Empty singleton is matched by identity. An element of any other type fails the
            // cast with ClassCastException.
            if (it != null && it != MemberScope.Empty.INSTANCE) {
                res.add(obj);
            }
        }
        return res;
    }
}
