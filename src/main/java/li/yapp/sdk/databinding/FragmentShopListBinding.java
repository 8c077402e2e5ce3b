/*
 * Declares the shop list screen's views and a slot for its view model. The views are a cancel
 * button, a RecyclerView, and a search bar made of a card, a container, an icon and an
 * auto-complete text field. Unlike the hand-built bindings nearby, every inflate and bind overload
 * goes through ViewDataBinding's internal inflate or bind with the layout id. The data binding
 * library therefore chooses the concrete subclass, and the result is cast to this type. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_shop_list layout: the search bar above the shop list.
 */
public abstract class FragmentShopListBinding extends ViewDataBinding {
    public final android.widget.TextView cancelButton;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.cardview.widget.CardView searchBar;
    public final android.widget.RelativeLayout searchBarContainer;
    public final android.widget.ImageView searchBarIcon;
    public final li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView searchBarText;
    /**
     * Read back by getViewModel; only subclasses or code in this package can assign it.
     */
    protected li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel mViewModel;

    protected FragmentShopListBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView cancelButton,
            androidx.recyclerview.widget.RecyclerView list,
            androidx.cardview.widget.CardView searchBar,
            android.widget.RelativeLayout searchBarContainer,
            android.widget.ImageView searchBarIcon,
            li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView searchBarText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.list = list;
        this.searchBar = searchBar;
        this.searchBarContainer = searchBarContainer;
        this.searchBarIcon = searchBarIcon;
        this.searchBarText = searchBarText;
    }

    public abstract void setViewModel(li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel viewModel);

    public li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentShopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed on unchanged, so the library's inflate does the
        // attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the library maps fragment_shop_list to a subclass of this type; any
        // other mapping fails here with ClassCastException.
        return (FragmentShopListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_list, root, attachToRoot, component);
    }

    public static FragmentShopListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopListBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the layout's top-level layout parameters are not applied.
        return (FragmentShopListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_list, null, false, component);
    }

    public static FragmentShopListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopListBinding bind(View view, Object component) {
        // Binds a view that is already inflated; it must come from fragment_shop_list, since that
        // layout id is passed with it.
        return (FragmentShopListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shop_list);
    }
}
