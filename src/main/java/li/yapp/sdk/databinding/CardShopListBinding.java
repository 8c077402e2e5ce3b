/*
 * Abstract binding for the card_shop_list layout: it holds ten references to views in the layout
 * and the YLShopListCardViewModel, and a subclass supplies setViewModel. The static inflate and
 * bind methods all resolve through ViewDataBinding with R.layout.card_shop_list and cast the
 * result to this type, so callers always get the concrete binding behind this class.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel;

public abstract class CardShopListBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final RelativeLayout favoriteContainer;
    @NonNull
    public final YLLottieSwitchView favoriteImage;
    @NonNull
    public final ImageView favoriteSquareImage;
    @NonNull
    public final RelativeLayout infoContainer;
    @NonNull
    public final TextView shopAddress;
    @NonNull
    public final TextView shopDescription;
    @NonNull
    public final TextView shopDistance;
    @NonNull
    public final RelativeLayout shopLocationContainer;
    @NonNull
    public final TextView shopName;
    /**
     * Set by the subclass's setViewModel and read back by getViewModel. It is null until a view
     * model is assigned.
     */
    @Bindable
    protected YLShopListCardViewModel mViewModel;

    /**
     * The views arrive already located by the subclass. _localFieldCount is handed to
     * ViewDataBinding to size its table of observed fields.
     */
    public CardShopListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , RelativeLayout favoriteContainer
        , YLLottieSwitchView favoriteImage
        , ImageView favoriteSquareImage
        , RelativeLayout infoContainer
        , TextView shopAddress
        , TextView shopDescription
        , TextView shopDistance
        , RelativeLayout shopLocationContainer
        , TextView shopName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.favoriteContainer = favoriteContainer;
        this.favoriteImage = favoriteImage;
        this.favoriteSquareImage = favoriteSquareImage;
        this.infoContainer = infoContainer;
        this.shopAddress = shopAddress;
        this.shopDescription = shopDescription;
        this.shopDistance = shopDistance;
        this.shopLocationContainer = shopLocationContainer;
        this.shopName = shopName;
    }

    public abstract void setViewModel(@Nullable YLShopListCardViewModel viewModel);

    @Nullable
    public YLShopListCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CardShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with a null binding component, so the default component is used.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static CardShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (CardShopListBinding) inflateInternal(inflater, R.layout.card_shop_list, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static CardShopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static CardShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a hierarchy itself.
        return (CardShopListBinding) inflateInternal(inflater, R.layout.card_shop_list, null, false, bindingComponent);
    }

    @Deprecated
    public static CardShopListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated from card_shop_list, rather than inflating a
        // new one.
        return (CardShopListBinding)bind(component, view, R.layout.card_shop_list);
    }

    public static CardShopListBinding bind(@NonNull View view) {
        return bind(view, null);
    }
}
