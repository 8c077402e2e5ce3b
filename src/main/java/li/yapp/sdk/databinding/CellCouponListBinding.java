/*
 * Holds the views of one coupon card and the bound coupon cell, and builds itself from
 * cell_coupon_list either by inflating it or by wrapping a view already inflated from it. The
 * constructor stores the nineteen views it receives into final fields in parameter order, so a
 * subclass must pass them in exactly that order. The cell stays null until the concrete setCell
 * stores one. Overloads without a component pass the default component, and both inflate paths end
 * in inflateInternal with the layout id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the cell_coupon_list layout: one coupon of the coupon list.
 */
public abstract class CellCouponListBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding stays tied to the
     * views it was built with.
     */
    public final androidx.cardview.widget.CardView card;
    public final android.widget.RelativeLayout couponContainer;
    public final android.widget.RelativeLayout expirationContainer;
    public final android.widget.TextView expirationDate;
    public final android.widget.TextView expirationDateLabel;
    public final android.widget.TextView expirationUsedDate;
    public final android.widget.TextView expirationUsedLabel;
    public final li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite;
    public final android.widget.FrameLayout favoriteContainer;
    public final android.widget.ImageView image;
    public final android.widget.FrameLayout imageContainer;
    public final android.widget.TextView imageTitle;
    public final android.widget.ImageView imageTitleBackground;
    public final androidx.constraintlayout.widget.ConstraintLayout imageTitleContainer;
    public final android.widget.FrameLayout mask;
    public final androidx.cardview.widget.CardView registrationContainer;
    public final android.widget.TextView registrationLink;
    public final android.widget.TextView registrationMessage;
    public final android.widget.TextView title;
    /**
     * Set by the concrete setCell; getCell returns it unchanged, and null before the first set.
     */
    protected li.yapp.sdk.features.coupon.domain.YLCouponCell mCell;

    /**
     * Parameters arrive in alphabetical order of the field names, and each is assigned to the
     * field of the same name. Swapping two of the same type, such as two TextViews, would still
     * compile but bind the wrong view.
     */
    protected CellCouponListBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView card,
            android.widget.RelativeLayout couponContainer,
            android.widget.RelativeLayout expirationContainer,
            android.widget.TextView expirationDate,
            android.widget.TextView expirationDateLabel,
            android.widget.TextView expirationUsedDate,
            android.widget.TextView expirationUsedLabel,
            li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite,
            android.widget.FrameLayout favoriteContainer,
            android.widget.ImageView image,
            android.widget.FrameLayout imageContainer,
            android.widget.TextView imageTitle,
            android.widget.ImageView imageTitleBackground,
            androidx.constraintlayout.widget.ConstraintLayout imageTitleContainer,
            android.widget.FrameLayout mask,
            androidx.cardview.widget.CardView registrationContainer,
            android.widget.TextView registrationLink,
            android.widget.TextView registrationMessage,
            android.widget.TextView title) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots
        // by it.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.couponContainer = couponContainer;
        this.expirationContainer = expirationContainer;
        this.expirationDate = expirationDate;
        this.expirationDateLabel = expirationDateLabel;
        this.expirationUsedDate = expirationUsedDate;
        this.expirationUsedLabel = expirationUsedLabel;
        this.favorite = favorite;
        this.favoriteContainer = favoriteContainer;
        this.image = image;
        this.imageContainer = imageContainer;
        this.imageTitle = imageTitle;
        this.imageTitleBackground = imageTitleBackground;
        this.imageTitleContainer = imageTitleContainer;
        this.mask = mask;
        this.registrationContainer = registrationContainer;
        this.registrationLink = registrationLink;
        this.registrationMessage = registrationMessage;
        this.title = title;
    }

    /**
     * Abstract here; the layout-specific subclass decides how the cell reaches the views.
     */
    public abstract void setCell(li.yapp.sdk.features.coupon.domain.YLCouponCell cell);

    public li.yapp.sdk.features.coupon.domain.YLCouponCell getCell() {
        return mCell;
    }

    /**
     * Uses the default binding component; attachToRoot set to true adds the inflated card to root.
     */
    public static CellCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_coupon_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters declared on the layout's root are not
     * applied until the caller adds the view to a container.
     */
    public static CellCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCouponListBinding inflate(LayoutInflater inflater, Object component) {
        return (CellCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_coupon_list, null, false, component);
    }

    public static CellCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from cell_coupon_list. The view must come from that layout.
     */
    @Deprecated
    public static CellCouponListBinding bind(View view, Object component) {
        return (CellCouponListBinding) ViewDataBinding.bind(component, view, R.layout.cell_coupon_list);
    }
}
