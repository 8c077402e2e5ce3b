package app.location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.common.ClientInfo;
import app.geo.OrientationRequest;
import app.safeparcel.ParcelReader;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        OrientationRequest request = DeviceOrientationRequest.DEFAULT_REQUEST;
        List list = DeviceOrientationRequest.EMPTY_CLIENTS;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    if (field != '\u0003') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    string = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                list = SafeParcelReader.createTypedList(parcel, header, ClientInfo.CREATOR);
                continue;
            }
            request = SafeParcelReader.createParcelable(parcel, header, OrientationRequest.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceOrientationRequest(request, list, string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequest[size];
    }
}
