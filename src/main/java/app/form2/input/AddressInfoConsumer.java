package app.form2.input;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class AddressInfoConsumer extends Lambda implements Function1 {
    public final InputAddressComponentItem item;

    public AddressInfoConsumer(InputAddressComponentItem inputAddressComponentItem) {
        super(1);
        this.item = inputAddressComponentItem;
    }

    /**
     * The argument arrives as Object because this implements Function1, and the cast throws
     * ClassCastException for anything but an InputAddressComponentInfo. It always returns Unit.
     */
    public final Object invoke(Object obj) {
        String address1Value;
        String address2Value;
        String address3Value;
        InputAddressComponentInfo info = (InputAddressComponentInfo) obj;
        // The last filled field decides where focus moves afterwards
        InputTextComponentItem lastUpdatedItem = this.item.cityItem;
        List<String> selectionIds = info.getPrefectureFieldInfo().getSelectionIds();
        // An empty selection list counts as no selection, so an existing prefecture choice is left
        // as it is rather than cleared.
        if (selectionIds.isEmpty()) {
            selectionIds = null;
        }
        if (selectionIds != null) {
            InputSelectComponentItem prefectureItem = this.item.prefectureItem;
            if (prefectureItem != null) {
                prefectureItem.updateSelections(selectionIds);
            }
        }
        String cityValue = info.getCityFieldInfo().getValue();
        InputTextComponentItem cityItem = this.item.cityItem;
        // An empty city value is turned into null so that one null test covers both an empty and
        // an absent value.
        if (!(cityValue.length() > 0)) {
            cityValue = null;
        }
        if (!(cityValue == null || cityItem == null)) {
            cityItem.updateText(cityValue);
            lastUpdatedItem = cityItem;
        }
        InputTextComponentInfo address1Info = info.getAddress1FieldInfo();
        InputTextComponentItem address1Item = this.item.address1Item;
        // Address lines may have no info or a null value, and both cases skip the line. Example:
        // if address1 has value "" and address2 has "A", address1 is skipped and lastUpdatedItem
        // ends at address2Item.
        if (!(address1Info == null || (address1Value = address1Info.getValue()) == null)) {
            if (!(address1Value.length() > 0)) {
                address1Value = null;
            }
            if (!(address1Value == null || address1Item == null)) {
                address1Item.updateText(address1Value);
                lastUpdatedItem = address1Item;
            }
        }
        InputTextComponentInfo address2Info = info.getAddress2FieldInfo();
        InputTextComponentItem address2Item = this.item.address2Item;
        if (!(address2Info == null || (address2Value = address2Info.getValue()) == null)) {
            if (!(address2Value.length() > 0)) {
                address2Value = null;
            }
            if (!(address2Value == null || address2Item == null)) {
                address2Item.updateText(address2Value);
                lastUpdatedItem = address2Item;
            }
        }
        InputTextComponentInfo address3Info = info.getAddress3FieldInfo();
        InputTextComponentItem address3Item = this.item.address3Item;
        if (!(address3Info == null || (address3Value = address3Info.getValue()) == null)) {
            if (!(address3Value.length() > 0)) {
                address3Value = null;
            }
            if (!(address3Value == null || address3Item == null)) {
                address3Item.updateText(address3Value);
                lastUpdatedItem = address3Item;
            }
        }
        // requestNextFocus is tried first, and focus goes to the item itself only when that
        // returns false. lastUpdatedItem can be the unwritten city item, or null, in which case
        // nothing happens.
        if (!(lastUpdatedItem == null || lastUpdatedItem.requestNextFocus())) {
            lastUpdatedItem.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
