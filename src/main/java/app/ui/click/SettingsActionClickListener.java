/*
 * Dispatches clicks by action code: 0 resets text track selection on the player, 1 runs a search
 * price item's click callback, and any other code opens the system app details settings screen for
 * the target context's package.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.media3.ui.c_2;

import li.yapp.sdk.features.valvilia.presentation.view.item.SearchPriceItem;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class SettingsActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SettingsActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                c_2 context = ((c_2.i_2) target).this$0$;
                Player player = context.F0;
                // Needs a player that allows track parameter changes (command 29); otherwise the
                // click is ignored and nothing is dismissed.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters audioAttributes = context.F0.getTrackParameters();
                    // clearOverridesOfType(3) drops overrides for text tracks, so text selection
                    // falls back to the player's default rules.
                    context.F0.setTrackParameters(audioAttributes.buildUpon().clearOverridesOfType(3).ignoreTextSelectionFlags().build());
                    context.I.dismiss();
                }
                break;
            }
            case 1: {
                SearchPriceItem.Companion companion = SearchPriceItem.Companion;
                SearchPriceItem item = (SearchPriceItem) target;
                item.onClick.invoke();
                break;
            }
            default: {
                YLShopFragment.Companion companion2 = YLShopFragment.Companion;
                Context context2 = (Context) target;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI points the settings screen at the target context's own app
                // details.
                intent.setData(Uri.parse("package:" + context2.getPackageName()));
                context2.startActivity(intent);
                break;
            }
        }
    }
}
