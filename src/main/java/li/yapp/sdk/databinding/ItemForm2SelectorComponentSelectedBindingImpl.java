/*
 * Concrete binding for a selected entry. The constructor resolves the group label, label and
 * remove button by id, each setter stores its value and requests a rebind, and executeBindings
 * derives the labels' text and both views' visibility from the stored group name, text and
 * read-only flag.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_selector_component_selected layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2SelectorComponentSelectedBindingImpl extends ItemForm2SelectorComponentSelectedBinding {

    /**
     * The three lookups run in the super call before invalidateAll, so the first scheduled pass
     * has every view it writes to.
     */
    public ItemForm2SelectorComponentSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) root.findViewById(R.id.group_label),
            (android.widget.TextView) root.findViewById(R.id.label),
            (android.view.View) root.findViewById(R.id.btn_remove));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGroupName(java.lang.String groupName) {
        this.mGroupName = groupName;
        requestRebind();
    }

    @Override
    public void setText(java.lang.String text) {
        this.mText = text;
        requestRebind();
    }

    /**
     * Toggling the flag changes only the remove button's visibility on the next pass; the stored
     * text is written again unchanged.
     */
    @Override
    public void setReadonly(boolean readonly) {
        this.mReadonly = readonly;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    /**
     * Returns false for every id, so values can be set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept: a requested rebind always applies the variables again.
        return true;
    }

    /**
     * With no observed fields, changes to objects passed in take effect only after a setter or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Visibility is derived on each pass: a group name of null or "" gives GONE and "A" gives
        // VISIBLE; a read-only value of true gives GONE for btnRemove and false gives VISIBLE.
        // GONE also removes the view's space from the layout.
        groupLabel.setText(mGroupName); groupLabel.setVisibility(mGroupName == null || mGroupName.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE); label.setText(mText); btnRemove.setVisibility(mReadonly ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
