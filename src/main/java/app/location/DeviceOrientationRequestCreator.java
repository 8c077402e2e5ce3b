package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.common.ClientInfo;
import app.geo.OrientationRequest;
import app.safeparcel.ParcelReader;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        OrientationRequest request = DeviceOrientationRequest.DEFAULT_REQUEST;
        List list = DeviceOrientationRequest.EMPTY_CLIENTS;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    if (field != '\u0003') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    string = ParcelReader.readString(header, parcel);
                    continue;
                }
                list = ParcelReader.readTypedList(parcel, header, ClientInfo.CREATOR);
                continue;
            }
            request = ParcelReader.readParcelable(parcel, header, OrientationRequest.CREATOR);
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new DeviceOrientationRequest(request, list, string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequest[size];
    }
}
