/*
 * Abstract data-binding type for the shop detail card layout. It exposes every view that has an id
 * as a final field and holds the YLShopDetailCardViewModel variable. The static inflate and bind
 * methods pass R.layout.card_shop_detail to ViewDataBinding, whose mapper builds the concrete
 * binding for that layout; callers then hold it as this type. The deprecated overloads take an
 * explicit binding component, and the others fill in DataBindingUtil's default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the card_shop_detail layout: the shop detail card with its image pager, texts and favourite switch.
 */
public abstract class CardShopDetailBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor from the inflated tree and never reassigned,
     * so each one keeps pointing at the same view for the binding's lifetime.
     */
    public final androidx.cardview.widget.CardView card;
    public final android.widget.LinearLayout detailContainer;
    public final android.widget.RelativeLayout favoriteContainer;
    /**
     * A YLLottieSwitchView rather than a plain ImageView, inside favoriteContainer;
     * favoriteSquareImage is a separate ImageView.
     */
    public final li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favoriteImage;
    public final android.widget.ImageView favoriteSquareImage;
    /**
     * ViewPager2 that pages through the shop images; it needs an adapter from outside this class
     * before it shows anything.
     */
    public final androidx.viewpager2.widget.ViewPager2 imageList;
    public final android.widget.RelativeLayout infoContainer;
    public final android.widget.RelativeLayout parent;
    public final android.widget.RelativeLayout progressContainer;
    /**
     * A ComposeView, so the route button's content is set through Compose rather than through view
     * attributes.
     */
    public final androidx.compose.ui.platform.ComposeView routeButton;
    public final androidx.core.widget.NestedScrollView scroll;
    public final android.widget.TextView shopAddress;
    public final android.widget.TextView shopDescription;
    public final android.widget.TextView shopDistance;
    public final android.widget.RelativeLayout shopLocationContainer;
    public final android.widget.TextView shopName;
    public final android.widget.LinearLayout shopTagContainer;
    public final androidx.cardview.widget.CardView slideBar;
    public final android.widget.RelativeLayout slideBarContainer;
    public final android.widget.RelativeLayout topContainer;
    /**
     * Latest view model handed to the concrete binding; getViewModel returns null until
     * setViewModel has been called.
     */
    protected li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel mViewModel;

    protected CardShopDetailBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView card,
            android.widget.LinearLayout detailContainer,
            android.widget.RelativeLayout favoriteContainer,
            li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favoriteImage,
            android.widget.ImageView favoriteSquareImage,
            androidx.viewpager2.widget.ViewPager2 imageList,
            android.widget.RelativeLayout infoContainer,
            android.widget.RelativeLayout parent,
            android.widget.RelativeLayout progressContainer,
            androidx.compose.ui.platform.ComposeView routeButton,
            androidx.core.widget.NestedScrollView scroll,
            android.widget.TextView shopAddress,
            android.widget.TextView shopDescription,
            android.widget.TextView shopDistance,
            android.widget.RelativeLayout shopLocationContainer,
            android.widget.TextView shopName,
            android.widget.LinearLayout shopTagContainer,
            androidx.cardview.widget.CardView slideBar,
            android.widget.RelativeLayout slideBarContainer,
            android.widget.RelativeLayout topContainer) {
        // localFieldCount tells the base class how many observable fields to track for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.detailContainer = detailContainer;
        this.favoriteContainer = favoriteContainer;
        this.favoriteImage = favoriteImage;
        this.favoriteSquareImage = favoriteSquareImage;
        this.imageList = imageList;
        this.infoContainer = infoContainer;
        this.parent = parent;
        this.progressContainer = progressContainer;
        this.routeButton = routeButton;
        this.scroll = scroll;
        this.shopAddress = shopAddress;
        this.shopDescription = shopDescription;
        this.shopDistance = shopDistance;
        this.shopLocationContainer = shopLocationContainer;
        this.shopName = shopName;
        this.shopTagContainer = shopTagContainer;
        this.slideBar = slideBar;
        this.slideBarContainer = slideBarContainer;
        this.topContainer = topContainer;
    }

    /**
     * Abstract; how a new view model reaches the views is decided by the concrete binding made for
     * this layout.
     */
    public abstract void setViewModel(li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel viewModel);

    public li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, so the deprecated four-argument overload is only
     * needed for a custom component.
     */
    public static CardShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the layout id selects the binding class that inflateInternal
        // creates.
        return (CardShopDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_shop_detail, root, attachToRoot, component);
    }

    public static CardShopDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardShopDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and false mean the view is left unattached, and no parent layout parameters
        // are applied to the root.
        return (CardShopDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_shop_detail, null, false, component);
    }

    /**
     * view must be the root of an already inflated card_shop_detail layout, since the layout id is
     * what chooses the binding class.
     */
    public static CardShopDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardShopDetailBinding bind(View view, Object component) {
        return (CardShopDetailBinding) ViewDataBinding.bind(component, view, R.layout.card_shop_detail);
    }
}
