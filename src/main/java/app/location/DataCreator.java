/*
 * Rebuilds a GeofenceData from a SafeParcel-encoded Parcel. It validates the object header to
 * learn where the object ends, then reads one field header at a time and dispatches on the field
 * id to the matching typed reader. Finally it checks that the read position landed exactly on the
 * end before it builds the result.
 */
package app.location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class DataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String requestId = null;
        int transitionTypes = 0;
        short type = 0;
        int responsiveness = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        float radius = 0.0f;
        long expiration = 0L;
        // Unlike the other fields, which default to zero or null, an absent field 9 leaves the
        // loitering delay at -1.
        int loiteringDelay = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id. Fields may arrive in any order, and
            // a repeated id overwrites the earlier value.
            switch ((char)header) {
                default: {
                    // Ids this creator does not know are skipped by their encoded size, so extra
                    // fields do not derail parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 9: {
                    loiteringDelay = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 8: {
                    responsiveness = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    transitionTypes = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 6: {
                    radius = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 5: {
                    longitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 4: {
                    latitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 3: {
                    ParcelReader.ensureSize(parcel, header, 4);
                    // The value is read as a full int and then narrowed, so values outside short
                    // range wrap; for example, 65537 becomes 1.
                    type = (short)parcel.readInt();
                    break;
                }
                case 2: {
                    expiration = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 1: {
                    requestId = SafeParcelReader.createString(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the fields out of id order: 1, 7, 3, 4, 5, 6, 2, 8, 9.
        return new GeofenceData(requestId, transitionTypes, type, latitude, longitude, radius, expiration, responsiveness, loiteringDelay);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GeofenceData[size];
    }
}
