/*
 * Bundles unrelated callbacks with no shared state: it rebuilds a t5.s_2.e_2 from five Bundle
 * values, steps a cursor as a cc.r_2.a_2, reports the app's minimum SDK version and acts as a
 * listener event that only null-checks. Its static helpers map corner codes 1 to 15 to names; one
 * returns the string "null" and the other throws for any other code. cornerValues returns what
 * u.c0_2.d(18) builds.
 */
package app.playback.events;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;

public final class OverlayPositionHelper implements androidx.media3.common.util.ListenerSet.Event, t5.g_2.a_2, cc.r_2.a_2, hh.f_2.a_2 {

    public OverlayPositionHelper(PlayerEventListener.EventTime eventTime, int value, long firstTime, long secondTime) {
    }

    public OverlayPositionHelper() {
    }

    @Override
    public t5.g_2 c(Bundle b) {
        // Missing keys fall back to Long.MIN_VALUE + 1 for the three longs and to -Float.MAX_VALUE
        // for the two floats, so an empty Bundle gives those values in every slot; values reach
        // the constructor in key order E to I.
        return new t5.s_2.e_2(
                b.getLong(t5.s_2.e_2.E, -9223372036854775807L),
                b.getLong(t5.s_2.e_2.F, -9223372036854775807L),
                b.getLong(t5.s_2.e_2.G, -9223372036854775807L),
                b.getFloat(t5.s_2.e_2.H, -3.4028235E38f),
                b.getFloat(t5.s_2.e_2.I, -3.4028235E38f));
    }

    // advances the cursor by one row
    @Override
    public Object apply(Object o) {
        // The result is the Boolean from moveToNext: false once past the last row, and false on
        // the first call for an empty cursor.
        return ((Cursor) o).moveToNext();
    }

    // minimum SDK version of the app, or empty when unknown
    @Override
    public String b(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : "";
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    /**
     * Codes 1 to 15 map to names; any other code, such as 0 or 16, returns the four-letter string
     * "null", not a null reference, so a null check on the result never matches.
     */
    public static String cornerNameOrNull(int corner) {
        if (corner == 1) return "ALL";
        if (corner == 2) return "TOP_LEFT";
        if (corner == 3) return "TOP_RIGHT";
        if (corner == 4) return "BOTTOM_LEFT";
        if (corner == 5) return "BOTTOM_RIGHT";
        if (corner == 6) return "TOP";
        if (corner == 7) return "BOTTOM";
        if (corner == 8) return "LEFT";
        if (corner == 9) return "RIGHT";
        if (corner == 10) return "OTHER_TOP_LEFT";
        if (corner == 11) return "OTHER_TOP_RIGHT";
        if (corner == 12) return "OTHER_BOTTOM_LEFT";
        if (corner == 13) return "OTHER_BOTTOM_RIGHT";
        if (corner == 14) return "DIAGONAL_FROM_TOP_LEFT";
        if (corner == 15) return "DIAGONAL_FROM_TOP_RIGHT";
        return "null";
    }

    /**
     * Same table as cornerNameOrNull, and nothing ties the two together, so both must be edited
     * together; any code outside 1 to 15 reaches throw null, which throws NullPointerException.
     */
    public static String cornerName(int corner) {
        if (corner == 1) return "ALL";
        if (corner == 2) return "TOP_LEFT";
        if (corner == 3) return "TOP_RIGHT";
        if (corner == 4) return "BOTTOM_LEFT";
        if (corner == 5) return "BOTTOM_RIGHT";
        if (corner == 6) return "TOP";
        if (corner == 7) return "BOTTOM";
        if (corner == 8) return "LEFT";
        if (corner == 9) return "RIGHT";
        if (corner == 10) return "OTHER_TOP_LEFT";
        if (corner == 11) return "OTHER_TOP_RIGHT";
        if (corner == 12) return "OTHER_BOTTOM_LEFT";
        if (corner == 13) return "OTHER_BOTTOM_RIGHT";
        if (corner == 14) return "DIAGONAL_FROM_TOP_LEFT";
        if (corner == 15) return "DIAGONAL_FROM_TOP_RIGHT";
        throw null;
    }

    public static int[] cornerValues() {
        return u.c0_2.d(18);
    }

}
