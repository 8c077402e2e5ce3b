/*
 * Computes randomized refresh delays for one container, using success and forbidden counts kept in
 * preferences named after the container ID. The constructor rejects a null context or ID and
 * creates one Random that every delay reuses. randomBackoff reads both counts and scales the upper
 * bound of a uniform delay by the share of forbidden outcomes.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import com.google.android.gms.common.internal.Preconditions;

public final class ContainerRefreshPolicy
{
    public final Context context;
    public final String containerId;
    public final Random random;

    public ContainerRefreshPolicy(Context context, String containerId)
    {
        Random random = new Random();
        Preconditions.checkNotNull(context);
        this.context = context;
        Preconditions.checkNotNull(containerId);
        this.containerId = containerId;
        this.random = random;
    }

    public final SharedPreferences getPreferences(){
    	// Mode 0 is private, and each container ID gets its own preferences file.
    	return context.getSharedPreferences((new StringBuilder("v5_gtmContainerRefreshPolicy_")).append(containerId).toString(), 0);
    }

    // random delay, stretched toward range by the share of forbidden refreshes
    public final long randomBackoff(long base, long range)
    {
        SharedPreferences preferences = getPreferences();
        long refreshAttempts = preferences.getLong("FORBIDDEN_COUNT", 0L);
        // Negative stored counts are clamped to zero; the +1 in the denominator keeps the ratio
        // defined and zero when both counts are zero.
        refreshAttempts = Math.max(0L, refreshAttempts);
        long successes = preferences.getLong("SUCCESSFUL_COUNT", 0L);
        long timesAttempts = Math.max(0L, successes);
        // Example: forbidden 3, successes 0, base 1000, range 5000 gives ratio 3/4, bound
        // 1000+3000=4000, result in [0, 4000).
        return (long)(random.nextFloat() * (base + (long)((float)refreshAttempts / (float)(refreshAttempts + timesAttempts +1) * (float)(range - base))));
    }
}
