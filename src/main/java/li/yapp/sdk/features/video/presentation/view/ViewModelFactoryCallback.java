/*
 * One-argument Kotlin function that receives a YLVideoViewModel.Factory and builds the view model
 * for the fragment it holds.
 */
package li.yapp.sdk.features.video.presentation.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;

/**
 * タブバーリンクのhrefからYLVideoViewModelを生成する
 **/
public final class ViewModelFactoryCallback extends Lambda implements Function1 {
    public final YLVideoFragment fragment;

    public ViewModelFactoryCallback(YLVideoFragment ylVideoFragment) {
        super(1);
        this.fragment = ylVideoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        YLVideoViewModel.Factory factory = (YLVideoViewModel.Factory) obj;
        // The href is read at invoke time, so it reflects the tab bar link the fragment has at
        // that moment.
        return factory.create(this.fragment.getTabbarLink().getHref());
    }
}
