/*
 * Click listener whose action depends on an int type. Type 0 opens the system location source
 * settings from a YLShopFragment, and any other value reloads a YLScrollWeldetorFragment.
 */
package app.calmerio;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final int type;
    public final YLBaseFragment fragment;

    public RetryClickListener(final YLBaseFragment fragment, final int i) {
        super();
        this.type = i;
        this.fragment = fragment;
    }

    // タイプによってfragmentのキャストがかわる
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // Type 0 requires the fragment to be a YLShopFragment; any other class throws
                // ClassCastException here.
                YLShopFragment shopFragment = (YLShopFragment)fragment;
                YLShopFragment.Companion companion = YLShopFragment.Companion;
                Intrinsics.checkNotNullParameter(shopFragment, "this$0");
                shopFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));

                break;
            }

            // Every non-zero type lands here, so the fragment must then be a
            // YLScrollWeldetorFragment or the cast throws.
            default: {
                ((YLScrollWeldetorFragment)fragment).reloadData();
                break;
            }
        }

    }
}
