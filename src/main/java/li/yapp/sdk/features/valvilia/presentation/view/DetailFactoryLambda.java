/*
 * Builds the detail view model from its Factory using the stored Uri, a title made from the
 * fragment's tab bar entry, and an optional appearance read from the fragment's arguments. The
 * appearance stays null when there are no arguments or when the stored value is not a
 * DetailViewAppearance.
 */
package li.yapp.sdk.features.valvilia.presentation.view;


import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel;
import li.yapp.sdk.model.gson.YLCommonEntry;



public final class DetailFactoryLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Uri uri;
    public final YLValviLiaDetailFragment fragment;

    public DetailFactoryLambda(Uri uri, YLValviLiaDetailFragment fragment) {
        super(1);
        this.uri = uri;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        YLValviLiaDetailViewModel.Factory factory = (YLValviLiaDetailViewModel.Factory) o;
        Uri uri = this.uri;
        StringBuilder builder = new StringBuilder();
        YLCommonEntry tabbarEntry = this.fragment.tabbarEntry;
        // A missing tab bar entry appends the string "null", so the title becomes "null（詳細）"; an
        // entry titled "Shop" gives "Shop（詳細）".
        String title = builder.append(tabbarEntry != null ? tabbarEntry.getTitle() : null).append("（詳細）").toString();
        Bundle arguments = this.fragment.getArguments();
        DetailViewAppearance detailViewAppearance = null;
        if (arguments != null) {
            // API 33 and above use the typed getParcelable overload. Older versions read the value
            // untyped and keep it only if the instanceof check passes.
            if (Build.VERSION.SDK_INT >= 33) {
                detailViewAppearance = arguments.getParcelable("bundle_key_appearance", DetailViewAppearance.class);
            } else {
                Parcelable bundleAppearance = arguments.getParcelable("bundle_key_appearance");
                if (bundleAppearance instanceof DetailViewAppearance) {
                    detailViewAppearance = (DetailViewAppearance) bundleAppearance;
                }
            }
        }
        return factory.create(uri, title, detailViewAppearance, this.fragment);
    }
}
