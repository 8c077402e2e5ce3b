package li.yapp.sdk.features.valvilia.presentation.view;

import a0.y1_2;

import android.net.Uri;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel;
import li.yapp.sdk.model.gson.YLCommonEntry;

import sl.l;

import tl.m_2;

/**
 * Builds the list view model from the URI and a title derived from the tab bar entry.
 */
public final class ListFactoryLambda extends m_2 implements l {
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
        // The suffix "（一覧）" is appended to the tab bar title, or to the null value when there is
        // no tab bar entry.
        return factory.create(this.uri, y1_2.b(new StringBuilder(), tabbarEntry != null ? tabbarEntry.title : null, "（一覧）"), this.fragment);
    }
}
