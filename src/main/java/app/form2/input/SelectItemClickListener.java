/*
 * Toggles one bottom-sheet entry of a select component when tapped. An unselected entry is
 * selected through the owner's select routine, and a selected one is removed.
 */
package app.form2.input;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;

public final class SelectItemClickListener implements View.OnClickListener {
    public final InputSelectComponentItem.BottomSheetItem sheetItem;
    public final InputSelectComponentItem owner;

    public SelectItemClickListener(InputSelectComponentItem.BottomSheetItem bottomSheetItem, InputSelectComponentItem inputSelectComponentItem) {
        this.sheetItem = bottomSheetItem;
        this.owner = inputSelectComponentItem;
    }

    public final void onClick(View view) {
        // Both branches act on the entry's item ID, not its position, and the choice rests on the
        // entry's isSelected value at tap time.
        if (!this.sheetItem.isSelected) {
            InputSelectComponentItem._access$selectItem(this.owner, this.sheetItem.item.getId());
        } else {
            this.owner.removeSelection(this.sheetItem.item.getId());
        }
    }
}
