/*
 * Replaces the content fragment's view with one of three data bindings, chosen by layout type:
 * portrait, landscape-barcode or landscape. Each branch sets the view model on its binding, fills
 * the three group containers and sets up the barcode image through the fragment's accessor
 * methods; only portrait also sets up a QR code. The chosen binding gets the fragment's view
 * lifecycle owner, becomes the container's only child and is stored back in the fragment.
 */
package pointcard.observers;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBinding;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBinding;
import li.yapp.sdk.databinding.FragmentPointCardPortraitBinding;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 Inflates the binding that matches the current layout and shows it in the container.
 */
public final class LayoutBinder extends Lambda implements Function1 {
    /**
     * Inflater used for whichever binding the layout selects.
     */
    public final LayoutInflater inflater;
    /**
     * Host whose children are replaced by the chosen binding's root.
     */
    public final ViewGroup container;
    public final YLPointCardContentFragment fragment;

    /**
     * The container arrives as a FrameLayout but is kept only as a ViewGroup.
     */
    public LayoutBinder(LayoutInflater layoutInflater, FrameLayout frameLayout, YLPointCardContentFragment yLPointCardContentFragment) {
        super(1);
        this.inflater = layoutInflater;
        this.container = frameLayout;
        this.fragment = yLPointCardContentFragment;
    }

    @Override
    public final Object invoke(Object o1) {
        YLPointCardViewModel.Layout layout = (YLPointCardViewModel.Layout) o1;
        // Portrait is tested first, then Hybrid, then Landscape, and the first match wins, so a
        // Hybrid layout never reaches the landscape branch.
        boolean isPortrait = layout instanceof YLPointCardViewModel.Layout.Portrait;
        LayoutInflater inflater = this.inflater;
        YLPointCardContentFragment fragment = this.fragment;
        ViewGroup container = this.container;
        ViewDataBinding binding;
        if (isPortrait) {
            // attachToRoot is false; the root is added to the container only after all setup is
            // done, near the end.
            FragmentPointCardPortraitBinding portrait = FragmentPointCardPortraitBinding.inflate(inflater, container, false);
            binding = portrait;
            // The view model is set on the binding before the group and barcode views are set up
            // from it.
            portrait.setViewModel(YLPointCardContentFragment._access$getViewModel(fragment));
            LinearLayout firstContainer = portrait.firstContainer;
            // Each container gets its matching group, read fresh from the view model: first, then
            // second, then third.
            YLPointCardContentFragment._access$setupGroupView(fragment, firstContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getFirstGroup());
            LinearLayout secondContainer = portrait.secondContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, secondContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getSecondGroup());
            LinearLayout thirdContainer = portrait.thirdContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, thirdContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getThirdGroup());
            ImageView barcode = portrait.barcode;
            YLPointCardContentFragment._access$setupBarcodeView(fragment, barcode,
                    YLPointCardContentFragment._access$getViewModel(fragment).getBarcode());
            // Only portrait also renders the QR code into its qrCode view.
            ImageView qrCode = portrait.qrCode;
            YLPointCardContentFragment._access$setupBarcodeView(fragment, qrCode,
                    YLPointCardContentFragment._access$getViewModel(fragment).getQrCode());
        } else if (layout instanceof YLPointCardViewModel.Layout.Hybrid) {
            FragmentPointCardLandscapeBarcodeBinding hybrid = FragmentPointCardLandscapeBarcodeBinding.inflate(inflater, container, false);
            binding = hybrid;
            hybrid.setViewModel(YLPointCardContentFragment._access$getViewModel(fragment));
            LinearLayout firstContainer = hybrid.firstContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, firstContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getFirstGroup());
            LinearLayout secondContainer = hybrid.secondContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, secondContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getSecondGroup());
            LinearLayout thirdContainer = hybrid.thirdContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, thirdContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getThirdGroup());
            // The landscape-barcode binding sets up only the barcode view, with no QR code.
            ImageView barcode = hybrid.barcode;
            YLPointCardContentFragment._access$setupBarcodeView(fragment, barcode,
                    YLPointCardContentFragment._access$getViewModel(fragment).getBarcode());
        } else if (layout instanceof YLPointCardViewModel.Layout.Landscape) {
            FragmentPointCardLandscapeBinding landscape = FragmentPointCardLandscapeBinding.inflate(inflater, container, false);
            binding = landscape;
            landscape.setViewModel(YLPointCardContentFragment._access$getViewModel(fragment));
            LinearLayout firstContainer = landscape.firstContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, firstContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getFirstGroup());
            LinearLayout secondContainer = landscape.secondContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, secondContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getSecondGroup());
            LinearLayout thirdContainer = landscape.thirdContainer;
            YLPointCardContentFragment._access$setupGroupView(fragment, thirdContainer,
                    YLPointCardContentFragment._access$getViewModel(fragment).getThirdGroup());
            ImageView barcode = landscape.barcode;
            YLPointCardContentFragment._access$setupBarcodeView(fragment, barcode,
                    YLPointCardContentFragment._access$getViewModel(fragment).getBarcode());
        } else {
            // A null layout, or any other Layout subtype, selects no binding.
            binding = null;
        }

        if (binding != null) {
            // Bound observers then follow the fragment's view lifecycle rather than the fragment's
            // own lifecycle.
            binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
            // Old views are removed only once a new binding exists, so an unmatched layout keeps
            // the current content.
            container.removeAllViews();
            container.addView(binding.getRoot());
            // The new binding is handed to the fragment only after its root is in the container.
            YLPointCardContentFragment._access$setBinding$p(fragment, binding);
        } else {
            // Reading this field initializes EmptyAction on first access; the value itself is not
            // used.
            int unused = EmptyAction.INT_DEFAULT_INDEX;
        }
        return Unit.INSTANCE;
    }
}
