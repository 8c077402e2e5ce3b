// Stand-in for Groupie (com.github.lisawray.groupie:groupie), which the registry does not serve: a group of
// an optional header followed by child groups. Only the members the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lays out the header's items before its children's, and passes each of its own edits and any
 * registered child's change to every observer as one onChanged.
 */
public class Section implements Group, Group.Observer {
    private final List<Group> children = new ArrayList<>();
    private final List<Group.Observer> observers = new ArrayList<>();
    @Nullable
    private Group header;

    public Section() {
    }

    public Section(@NonNull Collection<? extends Group> children) {
        addAll(children);
    }

    public void setHeader(@NonNull Group header) {
        if (this.header != null) this.header.unregisterGroupDataObserver(this);
        this.header = header;
        header.registerGroupDataObserver(this);
        changed();
    }

    public void removeHeader() {
        if (header == null) return;
        header.unregisterGroupDataObserver(this);
        header = null;
        changed();
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        changed();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        changed();
    }

    public void remove(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
        children.remove(group);
        changed();
    }

    public void clear() {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        changed();
    }

    /**
     * Unlike Groupie's Section, which diffs the old and new children with DiffUtil and reports
     * only the differences, this stub swaps the whole list and reports a single change.
     */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        changed();
    }

    public void replaceAll(@NonNull Collection<? extends Group> groups) {
        update(groups);
    }

    public int getGroupCount() {
        return children.size();
    }

    @NonNull
    public Group getGroup(int index) {
        return children.get(index);
    }

    @Override
    public int getItemCount() {
        int count = header == null ? 0 : header.getItemCount();
        for (Group group : children) count += group.getItemCount();
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = position;
        if (header != null) {
            if (offset < header.getItemCount()) return header.getItem(offset);
            offset -= header.getItemCount();
        }
        for (Group group : children) {
            int size = group.getItemCount();
            if (offset < size) return group.getItem(offset);
            offset -= size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public void registerGroupDataObserver(@NonNull Group.Observer observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull Group.Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        changed();
    }

    private void changed() {
        for (Group.Observer observer : new ArrayList<>(observers)) observer.onChanged(this);
    }
}
