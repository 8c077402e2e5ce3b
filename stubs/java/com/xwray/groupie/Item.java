// Stand-in for Groupie (com.github.lisawray.groupie:groupie), which the registry does not serve: one row of a
// GroupAdapter, inflated from getLayout() and bound through its view holder. Only the members the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes one row act as a group of size one holding itself, with a single parent observer;
 * notifyChanged sends onChanged, which this stub's adapter turns into a full refresh, whereas
 * Groupie reports only this item's change to its parent.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);
    private final long id;
    private Group.Observer observer;

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    protected Item(long id) {
        this.id = id;
    }

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public void unbind(@NonNull VH viewHolder) {
    }

    public void onViewAttachedToWindow(@NonNull VH viewHolder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH viewHolder) {
    }

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @LayoutRes
    public int getViewType() {
        return getLayout();
    }

    public long getId() {
        return id;
    }

    public boolean isRecyclable() {
        return true;
    }

    public void notifyChanged() {
        if (observer != null) observer.onChanged(this);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        return this;
    }

    @Override
    public void registerGroupDataObserver(@NonNull Group.Observer observer) {
        this.observer = observer;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull Group.Observer observer) {
        if (this.observer == observer) this.observer = null;
    }
}
