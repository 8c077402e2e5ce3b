/*
 * Gives typed access to the cell_bio_carousel layout binding, with its variable a
 * YLBioCarouselCell held in mCell. The static inflate overloads create the view tree and its
 * binding, and the bind overloads attach to an existing view. Each public overload forwards with a
 * null component to a deprecated overload that casts the result to this type. The constructor
 * takes three views found in the layout and keeps them in final fields: a repeating background
 * image, a horizontal recycler used as the carousel, and a FrameLayout. setCell is abstract and
 * left to a concrete subclass.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView;
import li.yapp.sdk.core.presentation.view.customview.YLRepeatImageView;
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell;

public abstract class CellBioCarouselBinding extends ViewDataBinding {

    /**
     * The component read here is not used; the call forwards with a null component.
     */
    public static CellBioCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper loads DataBindingUtil before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static CellBioCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout's generated binding class is a subtype of this one;
        // otherwise it throws ClassCastException.
        return (CellBioCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_carousel, root, attachToRoot, component);
    }


    public static CellBioCarouselBinding inflate(LayoutInflater inflater) {
        // reading the mapper loads DataBindingUtil before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static CellBioCarouselBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the new view is returned detached.
        return (CellBioCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_carousel, null, false, component);
    }


    public static CellBioCarouselBinding bind(View view) {
        // reading the mapper loads DataBindingUtil before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static CellBioCarouselBinding bind(View view, Object component) {
        // Binds an already inflated view that must come from cell_bio_carousel.
        return (CellBioCarouselBinding)bind(component, view, R.layout.cell_bio_carousel);
    }



    public YLBioCarouselCell getCell() {
        return mCell;
    }


    /**
     * The concrete subclass decides how the cell reaches the views; getCell only returns the
     * stored mCell.
     */
    public abstract void setCell(YLBioCarouselCell cell);


    // fields
    public final YLRepeatImageView backgroundImageRepeat;
    public final HorizontalRecyclerView carousel;
    public final FrameLayout invisibleCarousel;
    protected YLBioCarouselCell mCell;

    /**
     * The three views arrive in the order listed and are stored as final fields, so they are fixed
     * for this binding's life; localFieldCount goes unchanged to the base class.
     */
    public CellBioCarouselBinding(Object bindingComponent, View root, int localFieldCount
        , YLRepeatImageView backgroundImageRepeat
        , HorizontalRecyclerView carousel
        , FrameLayout invisibleCarousel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImageRepeat = backgroundImageRepeat;
        this.carousel = carousel;
        this.invisibleCarousel = invisibleCarousel;
    }
}
