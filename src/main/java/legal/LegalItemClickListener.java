/*
 * Click handler for the legal screen's list, bound to one adapter and one fragment. A tap on the
 * final row starts OssLicensesMenuActivity from the fragment. Any other row takes the adapter's
 * entry at that position and redirects to it through a YLRedirectConfig built from the fragment.
 */
package legal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.features.legal.data.api.YLLegalJSON;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 引数のintに対応したitemをクリックしたときの処理を定義したクラス。最後の項目はOSSライセンス画面を開く
 * アダプタはYLLegalFragment.LegalAdapter専用*/
public final class LegalItemClickListener implements AdapterView.OnItemClickListener {
    public final YLLegalFragment.LegalAdapter adapter;

    public final YLLegalFragment fragment;

    public LegalItemClickListener(YLLegalFragment.LegalAdapter adapter, YLLegalFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        YLLegalFragment.Companion companion = YLLegalFragment.Companion;
        // Each check throws with the given name as message if the field is null.
        Intrinsics.checkNotNullParameter(this.adapter, "$adapter");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // With getCount() of 4, position 3 opens the licenses and 0 to 2 redirect; the count is
        // read at click time, so it follows adapter changes.
        if (position == this.adapter.getCount() - 1) {
            Intent intent = new Intent(view.getContext(), OssLicensesMenuActivity.class);
            this.fragment.startActivity(intent);
            return;
        }
        else {
            YLLegalJSON.Entry entry = this.adapter.getItem(position);
            YLRedirectConfig.Companion.from(this.fragment).entry(entry).redirect();
            return;
        }
    }
}
