/*
 * Builds the list view model from its Factory. It passes the stored Uri, a title made from the
 * fragment's tab bar entry title plus a fixed suffix, and the fragment itself.
 */
package li.yapp.sdk.features.valvilia.presentation.view;


import android.net.Uri;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel;
import li.yapp.sdk.model.gson.YLCommonEntry;



public final class ListFactoryLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Uri uri;
    public final YLValviLiaListFragment fragment;

    public ListFactoryLambda(Uri uri, YLValviLiaListFragment fragment) {
        super(1);
        this.uri = uri;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        YLValviLiaListViewModel.Factory factory = (YLValviLiaListViewModel.Factory) o;
        YLCommonEntry tabbarEntry = this.fragment.tabbarEntry;
        // StringBuilder turns a null title into "null". With no tab bar entry the title is
        // "null（一覧）", and with an entry titled "Shop" it is "Shop（一覧）".
        return factory.create(this.uri, new StringBuilder().append(tabbarEntry != null ? tabbarEntry.getTitle() : null).append("（一覧）").toString(), this.fragment);
    }
}
