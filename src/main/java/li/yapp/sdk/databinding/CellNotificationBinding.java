/*
 * Declares the six views of a notification row and the bindable cell, with factories that inflate
 * cell_notification.xml or wrap an existing view of it. The short overloads here pass a null
 * binding component rather than the default one. The concrete class supplies setCell. mCell is
 * @Bindable, so a change can be announced to property observers under BR.cell.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of one row of the notification history (cell_notification.xml): image, title, body and date; a tap opens the notification's link.
 */
public abstract class CellNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.LinearLayout cellContainer;
    @NonNull
    public final android.widget.LinearLayout dateContainer;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell mCell;

    /**
     * Views are stored in parameter order, so a subclass must pass them in exactly this sequence.
     * Views of the same type, such as the three TextViews, would compile if swapped but bind
     * wrongly.
     */
    public CellNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bodyText
        , android.widget.LinearLayout cellContainer
        , android.widget.LinearLayout dateContainer
        , android.widget.TextView dateText
        , android.widget.ImageView image
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.cellContainer = cellContainer;
        this.dateContainer = dateContainer;
        this.dateText = dateText;
        this.image = image;
        this.titleText = titleText;
    }

    public abstract void setCell(@Nullable li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell cell);

    @Nullable
    public li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null component; attachToParent set to true adds the row to parent.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (CellNotificationBinding) inflateInternal(inflater, R.layout.cell_notification, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so layout params on the row's root are not applied until
        // the caller adds it somewhere.
        return inflate(inflater, null, false, null);
    }

    /**
     * Returns the binding for a view that was inflated from cell_notification, again with a null
     * component.
     */
    public static CellNotificationBinding bind(@NonNull View view) {
        return (CellNotificationBinding) bind(null, view, R.layout.cell_notification);
    }
}
