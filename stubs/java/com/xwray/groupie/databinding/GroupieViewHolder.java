// Stand-in for Groupie's data-binding module (com.github.lisawray.groupie:groupie-databinding), which the
// registry does not serve: a view holder that keeps the row's binding. Only the members the app calls.
package com.xwray.groupie.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class GroupieViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
