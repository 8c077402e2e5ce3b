/*
 * Abstract data-binding base for fragment_coupon_detail that keeps one final reference for each of
 * 41 views with ids and a protected slot for the coupon detail view model. The concrete subclass
 * built by ViewDataBinding passes the views in through the constructor and stores the model in
 * setViewModel. Static inflate and bind methods hand R.layout.fragment_coupon_detail to
 * ViewDataBinding and cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_coupon_detail layout: the coupon detail screen.
 */
public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
    /**
     * A plain ImageView; this class sets no image on it.
     */
    public final android.widget.ImageView barcode;
    /**
     * Several views here, such as codeContainer, composableContainer, confirmationNotUse and
     * webLinkButtonsContainer, are ComposeView hosts rather than classic widgets.
     */
    public final androidx.compose.ui.platform.ComposeView codeContainer;
    public final android.widget.FrameLayout codeImageDivider;
    public final androidx.compose.ui.platform.ComposeView composableContainer;
    /**
     * The confirmation views form one group: a FrameLayout container with its own contents, title,
     * description, notice and two choices.
     */
    public final android.widget.FrameLayout confirmationContainer;
    public final android.widget.LinearLayout confirmationContents;
    public final android.widget.TextView confirmationDescription;
    public final androidx.compose.ui.platform.ComposeView confirmationNotUse;
    public final android.widget.TextView confirmationNotice;
    public final android.widget.TextView confirmationTitle;
    public final android.widget.FrameLayout confirmationTitleContainer;
    /**
     * confirmationUse is a CardView whose label is the separate confirmationUseButtonText field,
     * so the text and the card are set independently.
     */
    public final androidx.cardview.widget.CardView confirmationUse;
    public final android.widget.TextView confirmationUseButtonText;
    public final android.widget.RelativeLayout container;
    public final androidx.cardview.widget.CardView countdownContainer;
    public final android.widget.RelativeLayout couponContainer;
    public final android.widget.RelativeLayout expirationContainer;
    /**
     * Expiration date and used date each have a value view and a label view, held as separate
     * fields.
     */
    public final android.widget.TextView expirationDate;
    public final android.widget.TextView expirationDateLabel;
    public final android.widget.TextView expirationUsedDate;
    public final android.widget.TextView expirationUsedLabel;
    /**
     * A custom switch view from the core customview package; this binding only holds it, with
     * favoriteContainer as a separate FrameLayout.
     */
    public final li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView favorite;
    public final android.widget.FrameLayout favoriteContainer;
    public final android.widget.ImageView image;
    public final android.widget.FrameLayout imageContainer;
    /**
     * imageTitle sits beside imageTitleBackground, imageTitleContainer and imageTitleText, each a
     * distinct field with its own view type.
     */
    public final android.widget.TextView imageTitle;
    public final android.widget.ImageView imageTitleBackground;
    public final androidx.constraintlayout.widget.ConstraintLayout imageTitleContainer;
    public final android.widget.LinearLayout imageTitleText;
    /**
     * A RecyclerView; this class sets no adapter on it.
     */
    public final androidx.recyclerview.widget.RecyclerView information;
    /**
     * The rest views are a LinearLayout and two TextViews kept as separate fields.
     */
    public final android.widget.LinearLayout restContainer;
    public final android.widget.TextView restLabel;
    public final android.widget.TextView restTime;
    public final android.widget.ScrollView scroll;
    public final android.widget.TextView startDateWaitText;
    public final android.widget.TextView title;
    /**
     * useButton and useContainer are both CardViews, each paired with its own text field,
     * useButtonText and useCouponButtonText.
     */
    public final androidx.cardview.widget.CardView useButton;
    public final android.widget.TextView useButtonText;
    public final androidx.cardview.widget.CardView useContainer;
    public final android.widget.TextView useCouponButtonText;
    public final androidx.compose.ui.platform.ComposeView webLinkButtonsContainer;
    /**
     * Written by the subclass's setViewModel; null until then.
     */
    protected li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel mViewModel;

    /**
     * Parameters follow the same order as the fields, and the subclass must match that order when
     * it passes the views; localFieldCount sizes the observed slots in ViewDataBinding.
     */
    protected FragmentCouponDetailBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView barcode,
            androidx.compose.ui.platform.ComposeView codeContainer,
            android.widget.FrameLayout codeImageDivider,
            androidx.compose.ui.platform.ComposeView composableContainer,
            android.widget.FrameLayout confirmationContainer,
            android.widget.LinearLayout confirmationContents,
            android.widget.TextView confirmationDescription,
            androidx.compose.ui.platform.ComposeView confirmationNotUse,
            android.widget.TextView confirmationNotice,
            android.widget.TextView confirmationTitle,
            android.widget.FrameLayout confirmationTitleContainer,
            androidx.cardview.widget.CardView confirmationUse,
            android.widget.TextView confirmationUseButtonText,
            android.widget.RelativeLayout container,
            androidx.cardview.widget.CardView countdownContainer,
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
            android.widget.LinearLayout imageTitleText,
            androidx.recyclerview.widget.RecyclerView information,
            android.widget.LinearLayout restContainer,
            android.widget.TextView restLabel,
            android.widget.TextView restTime,
            android.widget.ScrollView scroll,
            android.widget.TextView startDateWaitText,
            android.widget.TextView title,
            androidx.cardview.widget.CardView useButton,
            android.widget.TextView useButtonText,
            androidx.cardview.widget.CardView useContainer,
            android.widget.TextView useCouponButtonText,
            androidx.compose.ui.platform.ComposeView webLinkButtonsContainer) {
        // The superclass call must come first; the view fields are set after it.
        super(bindingComponent, root, localFieldCount);
        this.barcode = barcode;
        this.codeContainer = codeContainer;
        this.codeImageDivider = codeImageDivider;
        this.composableContainer = composableContainer;
        this.confirmationContainer = confirmationContainer;
        this.confirmationContents = confirmationContents;
        this.confirmationDescription = confirmationDescription;
        this.confirmationNotUse = confirmationNotUse;
        this.confirmationNotice = confirmationNotice;
        this.confirmationTitle = confirmationTitle;
        this.confirmationTitleContainer = confirmationTitleContainer;
        this.confirmationUse = confirmationUse;
        this.confirmationUseButtonText = confirmationUseButtonText;
        this.container = container;
        this.countdownContainer = countdownContainer;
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
        this.imageTitleText = imageTitleText;
        this.information = information;
        this.restContainer = restContainer;
        this.restLabel = restLabel;
        this.restTime = restTime;
        this.scroll = scroll;
        this.startDateWaitText = startDateWaitText;
        this.title = title;
        this.useButton = useButton;
        this.useButtonText = useButtonText;
        this.useContainer = useContainer;
        this.useCouponButtonText = useCouponButtonText;
        this.webLinkButtonsContainer = webLinkButtonsContainer;
    }

    /**
     * The subclass must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel viewModel);

    public li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel getViewModel() {
        // Null until a model has been set.
        return mViewModel;
    }

    public static FragmentCouponDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component through the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it when attachToRoot is true,
        // and returns the generated binding cast to this class.
        return (FragmentCouponDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
    }

    public static FragmentCouponDetailBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attach false: the returned root has no parent and gets no layout
        // parameters from one.
        return (FragmentCouponDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, component);
    }

    public static FragmentCouponDetailBinding bind(View view) {
        // Binds a view already inflated from fragment_coupon_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponDetailBinding bind(View view, Object component) {
        // ViewDataBinding.bind expects the view to be the root of this layout.
        return (FragmentCouponDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_coupon_detail);
    }
}
