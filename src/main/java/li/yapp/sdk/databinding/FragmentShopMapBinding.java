/*
 * Declares the binding type for the shop map fragment's layout, holding the eight child views a
 * concrete subclass extracts and the view model last given to it. The static inflate and bind
 * methods load or wrap the fragment_shop_map layout and cast the binding the data binding runtime
 * returns. The shorter forms pass a null component to the deprecated overloads, which do the work.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel;

public abstract class FragmentShopMapBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout detailCard;

    @NonNull
    public final CardView emptyMessageCardView;

    @NonNull
    public final TextView emptyMessageTextView;

    @NonNull
    public final ComposeView loadingScreen;

    @NonNull
    public final FrameLayout map;

    @NonNull
    public final RelativeLayout mapContent;

    @NonNull
    public final FrameLayout navigationBarContainer;

    @NonNull
    public final ViewPager shopList;

    /**
     * Set by setViewModel in the shown subclass; null until a view model is given.
     */
    protected YLShopMapViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the runtime reserves; the shown subclass
     * passes 3.
     */
    public FragmentShopMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout detailCard, CardView emptyMessageCardView,
        TextView emptyMessageTextView, ComposeView loadingScreen, FrameLayout map,
        RelativeLayout mapContent, FrameLayout navigationBarContainer, ViewPager shopList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailCard = detailCard;
        this.emptyMessageCardView = emptyMessageCardView;
        this.emptyMessageTextView = emptyMessageTextView;
        this.loadingScreen = loadingScreen;
        this.map = map;
        this.mapContent = mapContent;
        this.navigationBarContainer = navigationBarContainer;
        this.shopList = shopList;
    }

    public abstract void setViewModel(@Nullable YLShopMapViewModel viewModel);

    @Nullable
    public YLShopMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper; no default binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // root and attachToRoot are forwarded unchanged to the overload that calls
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared binder mapper; no default binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and
        // without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime builds the concrete binding for fragment_shop_map; the cast returns it as
        // this base type.
        return (FragmentShopMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_map, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentShopMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_map, null, false, component);
    }

    public static FragmentShopMapBinding bind(@NonNull View view) {
        // reads the shared binder mapper; no default binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentShopMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating one; the view is expected to be the
        // root of a fragment_shop_map layout.
        return (FragmentShopMapBinding)ViewDataBinding.bind(component, view, R.layout.fragment_shop_map);
    }
}
