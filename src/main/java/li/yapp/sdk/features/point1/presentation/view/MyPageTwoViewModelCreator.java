package li.yapp.sdk.features.point1.presentation.view;

import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;

import sl.l;

import tl.k_2;
import tl.m_2;

/**
 * Lambda that turns the injected assisted factory into a view model bound to this mypage id.
 */
public final class MyPageTwoViewModelCreator extends m_2 implements l {
    public final String $mypageId;

    public MyPageTwoViewModelCreator(String str) {
        super(1);
        this.$mypageId = str;
    }

    @Override
    public final Object invoke(Object o) {
        MyPageTwoViewModel.Factory factory = (MyPageTwoViewModel.Factory) o;
        // Throws if the factory argument is null before it is used.
        k_2.f(factory, "factory");
        return factory.create(this.$mypageId);
    }
}
