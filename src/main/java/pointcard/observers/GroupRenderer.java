/*
 * Rebuilds a container from a point card group. It removes all existing views, then inflates one
 * cell binding per component and wires each cell to the content fragment's view model and to its
 * component. It adds a click listener, an image, point text and a gauge as the component allows,
 * and appends the cells in list order. A null group or a null component list leaves the container
 * empty.
 */
package pointcard.observers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.databinding.CellPointCardBinding;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;

public final class GroupRenderer extends Lambda implements Function1 {
    public final ViewGroup container;
    public final YLPointCardContentFragment fragment;

    public GroupRenderer(ViewGroup viewGroup, YLPointCardContentFragment yLPointCardContentFragment) {
        super(1);
        this.container = viewGroup;
        this.fragment = yLPointCardContentFragment;
    }

    @Override
    public final Object invoke(Object o1) {
        PointCardLayout.Group group = (PointCardLayout.Group) o1;
        ViewGroup viewGroup = this.container;
        // Clearing happens before the null checks, so each call replaces the previous cells
        // instead of appending to them.
        viewGroup.removeAllViews();
        if (group != null) {
            List<PointCardLayout.Component> components = group.getComponents();
            if (components != null) {
                for (PointCardLayout.Component component : components) {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    // The cell is inflated with attachToRoot false, so it joins the container only
                    // at the addView call below.
                    CellPointCardBinding cellPointCardBinding = CellPointCardBinding.inflate(inflater, viewGroup, false);
                    YLPointCardContentFragment yLPointCardContentFragment = this.fragment;
                    cellPointCardBinding.setViewModel(YLPointCardContentFragment._access$getViewModel(yLPointCardContentFragment));
                    cellPointCardBinding.setComponent(component);
                    // Only cells whose link URL is non-empty become clickable.
                    if (component.getLink().getUrl().length() > 0) {
                        cellPointCardBinding.cellContainer.setOnClickListener(new CellClickListener(yLPointCardContentFragment, component));
                    }
                    // The cell image is set up for every component, whatever its type.
                    YLPointCardContentFragment._access$setCellImage(yLPointCardContentFragment, cellPointCardBinding, component);
                    // The point and gauge checks are independent ifs, not else-if, so each is
                    // tested for every component.
                    if (component instanceof PointCardLayout.PointComponent) {
                        YLPointCardContentFragment._access$addPointTextView(yLPointCardContentFragment, cellPointCardBinding, (PointCardLayout.PointComponent) component);
                    }
                    if (component instanceof PointCardLayout.GaugeComponent) {
                        YLPointCardContentFragment._access$addGaugeView(yLPointCardContentFragment, cellPointCardBinding, (PointCardLayout.GaugeComponent) component);
                    }
                    viewGroup.addView(cellPointCardBinding.getRoot());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
