package li.yapp.sdk.features.animationlayout.presentation.view;

import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel;

import sl.l;

import tl.k_2;
import tl.m_2;

/* One-argument function that builds a HomeViewModel from its factory with the captured arguments. */
public final class HomeViewModelCreator extends m_2 implements l {
    public final String $firstArgument;
    public final String $secondArgument;
    public final String $thirdArgument;

    @Override // sl.l
    public final Object invoke(Object obj) {
        HomeViewModel.Factory factory = (HomeViewModel.Factory) obj;
        // Fails fast if the factory is null before the arguments are passed on.
        k_2.f(factory, "factory");
        String str = this.$thirdArgument;
        // Arguments go through in captured order: first, second, third.
        return factory.create(this.$firstArgument, this.$secondArgument, str);
    }

    public HomeViewModelCreator(String str, String str2, String str3) {
        // Arity 1, matching the single factory parameter of invoke.
        super(1);
        this.$firstArgument = str;
        this.$secondArgument = str2;
        this.$thirdArgument = str3;
    }
}
