/*
 * Kotlin lambda that builds a YLPointCardViewModel from its assisted factory, using state read
 * from the captured fragment. Each invoke reads the tab bar link's href and the fragment's
 * tab-bar-child and scroll-menu-child flags at that moment, not when the lambda was constructed.
 */
package li.yapp.sdk.features.point2.presentation.view;

import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YLPointCardViewModelCreator extends Lambda implements Function1 {
    public final YLPointCardFragment $fragment;

    @Override
    public final Object invoke(Object o) {
        YLPointCardViewModel.Factory factory = (YLPointCardViewModel.Factory) o;
        Intrinsics.checkNotNullParameter(factory, "factory");
        // getTabbarLink() is dereferenced without a check, so the fragment must have a link when
        // the view model is created.
        return factory.create(this.$fragment.getTabbarLink().getHref(), this.$fragment.isTabBarChild(), this.$fragment.isScrollMenuChild());
    }

    public YLPointCardViewModelCreator(YLPointCardFragment yLPointCardFragment) {
        super(1);
        this.$fragment = yLPointCardFragment;
    }
}
