/*
 * Immutable record of app and measurement settings that serializes itself as a SafeParcelable. One
 * constructor stores every argument as given, including extra. The other requires a non-empty
 * appId, turns an empty instanceId into null and always leaves extra null. writeToParcel writes
 * each field under a fixed field number inside one object header, skipping null strings, a null
 * optInFlag and a null items list, so a reader sees those fields as absent. CREATOR, a
 * ParcelableRecordCreator, is the Parcelable entry point for reading records back.
 */
package app.analytics;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.Checks;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

  /**
   * Checked non-empty only by the validating constructor; the other constructor accepts any value.
   */
  public final String appId;
  /**
   * Null rather than empty when built by the validating constructor, since TextUtils.isEmpty
   * treats both null and an empty string as empty.
   */
  public final String instanceId;
  public final String appName;
  public final long creationTime;
  public final String gmpAppId;
  public final long firstOpenTime;
  public final long lastOpenTime;
  public final String appVersion;
  public final boolean measurementEnabled;
  public final boolean consentGranted;
  public final long sessionCount;
  public final String appInstanceToken;
  public final long sessionDuration;
  public final int dataCollectionMode;
  public final boolean adsEnabled;
  public final boolean debugEnabled;
  public final String osVersion;
  /**
   * Boxed so null can mean unset; writeToParcel then leaves field 21 out entirely.
   */
  public final Boolean optInFlag;
  public final long eventCount;
  /**
   * Only the first constructor can set it; the second always stores null, so field 24 is then
   * skipped.
   */
  public final String extra;
  public final String userAgent;
  /**
   * Written with writeStringList, so its elements are treated as strings; a null list leaves field
   * 23 out.
   */
  public final List items;

  /**
   * Stores every argument untouched with no checks. The parameter order differs from the other
   * constructor: creationTime comes after consentGranted here and extra comes before userAgent, so
   * positional arguments cannot be moved between the two calls.
   */
  public ParcelableRecord(String appId, String instanceId, String appName, String gmpAppId, long firstOpenTime, long lastOpenTime, String appVersion, boolean measurementEnabled, boolean consentGranted, long creationTime, String appInstanceToken, long sessionCount, long sessionDuration, int dataCollectionMode, boolean adsEnabled, boolean debugEnabled, String osVersion, Boolean optInFlag, long eventCount, ArrayList items, String extra, String userAgent) {
    this.appId = appId;
    this.instanceId = instanceId;
    this.appName = appName;
    this.creationTime = creationTime;
    this.gmpAppId = gmpAppId;
    this.firstOpenTime = firstOpenTime;
    this.lastOpenTime = lastOpenTime;
    this.appVersion = appVersion;
    this.measurementEnabled = measurementEnabled;
    this.consentGranted = consentGranted;
    this.appInstanceToken = appInstanceToken;
    this.sessionCount = sessionCount;
    this.sessionDuration = sessionDuration;
    this.dataCollectionMode = dataCollectionMode;
    this.adsEnabled = adsEnabled;
    this.debugEnabled = debugEnabled;
    this.osVersion = osVersion;
    this.optInFlag = optInFlag;
    this.eventCount = eventCount;
    this.items = items;
    this.extra = extra;
    this.userAgent = userAgent;
  }

  /**
   * Validating constructor: appId goes through Checks.checkNotEmpty before any field is assigned.
   */
  public ParcelableRecord(String appId, String instanceId, String appName, long creationTime, String gmpAppId, long firstOpenTime, long lastOpenTime, String appVersion, boolean measurementEnabled, boolean consentGranted, String appInstanceToken, long sessionCount, long sessionDuration, int dataCollectionMode, boolean adsEnabled, boolean debugEnabled, String osVersion, Boolean optInFlag, long eventCount, List items, String userAgent) {
    Checks.checkNotEmpty(appId);
    this.appId = appId;

    // Example: an instanceId of "" or null becomes null, while "abc" is kept as is.
    boolean isEmpty2 = TextUtils.isEmpty(instanceId);
    String instanceIdChecked;
    if (isEmpty2) {
      instanceIdChecked = null;
    } else {
      instanceIdChecked = instanceId;
    }
    this.instanceId = instanceIdChecked;
    this.appName = appName;
    this.creationTime = creationTime;
    this.gmpAppId = gmpAppId;
    this.firstOpenTime = firstOpenTime;
    this.lastOpenTime = lastOpenTime;
    this.appVersion = appVersion;
    this.measurementEnabled = measurementEnabled;
    this.consentGranted = consentGranted;
    this.appInstanceToken = appInstanceToken;
    this.sessionCount = sessionCount;
    this.sessionDuration = sessionDuration;
    this.dataCollectionMode = dataCollectionMode;
    this.adsEnabled = adsEnabled;
    this.debugEnabled = debugEnabled;
    this.osVersion = osVersion;
    this.optInFlag = optInFlag;
    this.eventCount = eventCount;
    this.items = items;
    this.extra = null;
    this.userAgent = userAgent;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned start position is handed to finishObjectHeader at the end, which fills in the
    // total length once every field is written, so all writes must sit between these two calls.
    int count = SafeParcelWriter.beginObjectHeader(dest);
    // The false flag makes writeString skip a null value instead of writing a null marker, so null
    // strings are simply absent from the parcel.
    SafeParcelWriter.writeString(dest, 2, this.appId, false);
    SafeParcelWriter.writeString(dest, 3, this.instanceId, false);
    SafeParcelWriter.writeString(dest, 4, this.appName, false);
    SafeParcelWriter.writeString(dest, 5, this.gmpAppId, false);
    SafeParcelWriter.writeLong(dest, 6, this.firstOpenTime);
    SafeParcelWriter.writeLong(dest, 7, this.lastOpenTime);
    SafeParcelWriter.writeString(dest, 8, this.appVersion, false);
    SafeParcelWriter.writeBoolean(dest, 9, this.measurementEnabled);
    SafeParcelWriter.writeBoolean(dest, 10, this.consentGranted);
    SafeParcelWriter.writeLong(dest, 11, this.creationTime);
    SafeParcelWriter.writeString(dest, 12, this.appInstanceToken, false);
    SafeParcelWriter.writeLong(dest, 13, this.sessionCount);
    SafeParcelWriter.writeLong(dest, 14, this.sessionDuration);
    SafeParcelWriter.writeInt(dest, 15, this.dataCollectionMode);
    SafeParcelWriter.writeBoolean(dest, 16, this.adsEnabled);
    SafeParcelWriter.writeBoolean(dest, 18, this.debugEnabled);
    Boolean optInFlag = this.optInFlag;
    SafeParcelWriter.writeString(dest, 19, this.osVersion, false);
    // Written by hand because the value is a nullable Boolean; null writes nothing at all.
    if (optInFlag == null) {}
    else {
      // header for field 21 with a 4-byte payload
      dest.writeInt(262165);
      dest.writeInt(optInFlag.booleanValue() ? 1 : 0);
    }
    SafeParcelWriter.writeLong(dest, 22, this.eventCount);
    List itemList = this.items;
    if (itemList == null) {}
    else {
      // The position from beginHeader is closed by finishObjectHeader after the list is written,
      // so field 23 carries its own length.
      int token = ParcelWriter.beginHeader(23, dest);
      dest.writeStringList(itemList);
      SafeParcelWriter.finishObjectHeader(dest, token);
    }
    SafeParcelWriter.writeString(dest, 24, this.extra, false);
    SafeParcelWriter.writeString(dest, 25, this.userAgent, false);
    SafeParcelWriter.finishObjectHeader(dest, count);
  }
}
