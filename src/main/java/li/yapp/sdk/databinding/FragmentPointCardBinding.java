/*
 * Declares the view references and view model slot for the point card fragment layout, leaving
 * setViewModel to a concrete subclass. The static inflate and bind overloads all reach
 * ViewDataBinding's internal inflate or bind with the fragment_point_card layout and cast the
 * result to this type. The non-deprecated overloads only add null defaults before delegating.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.presentation.view.customview.YLPointCardBackgroundLayout;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

public abstract class FragmentPointCardBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 backgroundImagePager;

    @NonNull
    public final PlayerView backgroundPlayer;

    @NonNull
    public final CardView card;

    @NonNull
    public final FragmentContainerView cardContentContainer;

    @NonNull
    public final Space cardSpace;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView designConfigImage;

    @NonNull
    public final FrameLayout loadingContainer;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
     * until a view model has been set.
     */
    @Bindable
    protected YLPointCardViewModel mViewModel;

    /**
     * The layout's own background view, kept apart from the _root view handed to the superclass
     * constructor.
     */
    @NonNull
    public final YLPointCardBackgroundLayout root;

    /**
     * _localFieldCount tells the superclass how many observable fields the subclass tracks. The
     * view arguments are stored in the same order they are declared.
     */
    public FragmentPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 backgroundImagePager, PlayerView backgroundPlayer, CardView card, FragmentContainerView cardContentContainer
        , Space cardSpace, ImageView close, ImageView designConfigImage, FrameLayout loadingContainer
        , YLPointCardBackgroundLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImagePager = backgroundImagePager;
        this.backgroundPlayer = backgroundPlayer;
        this.card = card;
        this.cardContentContainer = cardContentContainer;
        this.cardSpace = cardSpace;
        this.close = close;
        this.designConfigImage = designConfigImage;
        this.loadingContainer = loadingContainer;
        this.root = root;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable YLPointCardViewModel viewModel);

    @Nullable
    public YLPointCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The call only goes to the overload below with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Goes through inflate(inflater, null), which inflates with no parent and attachToRoot false,
     * so the returned view is not attached to any container.
     */
    @NonNull
    public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Delegates with a null component. The view must come from fragment_point_card for the cast
     * below to hold.
     */
    @NonNull
    public static FragmentPointCardBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Fixing the layout id here means every inflate overload produces the same layout.
        return (FragmentPointCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPointCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_card, null, false, component);
    }

    @Deprecated
    public static FragmentPointCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view was created from fragment_point_card.
        return (FragmentPointCardBinding)bind(component, view, R.layout.fragment_point_card);
    }
}
