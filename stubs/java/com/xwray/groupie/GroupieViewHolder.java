// Stand-in for Groupie (com.github.lisawray.groupie:groupie), which the registry does not serve: the view
// holder that keeps the item bound to its row. Only the members the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item) {
        this.item = item;
    }

    public void unbind() {
        item = null;
    }

    @Nullable
    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
