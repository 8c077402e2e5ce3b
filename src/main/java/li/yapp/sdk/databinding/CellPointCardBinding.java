/*
 * Binds one point card cell by hand on top of ViewDataBinding. The constructor looks up six views
 * by id once, and setComponent writes the component's text and text appearance straight into those
 * views. Nothing is deferred, so executeBindings is empty, hasPendingBindings is always false and
 * executePendingBindings has no effect; to refresh the views, call setComponent again. setVariable
 * routes the library's generic variable calls to setViewModel or setComponent, and the view model
 * is only stored for later reads.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binding for cell_point_card, written by hand: the views the point card fills in code, and the
 * variables it is given (they bind nothing in the layout itself).
 */
public class CellPointCardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout cellContainer;
    public final android.widget.FrameLayout contentContainer;
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout pointContainer;
    public final android.widget.TextView text;
    public final androidx.compose.ui.platform.ComposeView pointGaugeLayout;
    protected li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel mViewModel;
    protected li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component mComponent;

    protected CellPointCardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero local field slots means this binding observes no LiveData or observable fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.cellContainer = (android.widget.FrameLayout) root.findViewById(R.id.cell_container);
        this.contentContainer = (android.widget.FrameLayout) root.findViewById(R.id.content_container);
        this.image = (android.widget.ImageView) root.findViewById(R.id.image);
        this.pointContainer = (android.widget.LinearLayout) root.findViewById(R.id.point_container);
        this.text = (android.widget.TextView) root.findViewById(R.id.text);
        this.pointGaugeLayout = (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.point_gauge_layout);
    }

    public void setViewModel(li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel) {
        // Only stores the view model; no view is updated here.
        this.mViewModel = viewModel;
    }

    public li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setComponent(li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component component) {
        this.mComponent = component;
        // The layout's binding: a text cell shows its text in its appearance; point and gauge cells fill their own views.
        boolean isText = component instanceof li.yapp.sdk.features.point2.domain.entity.PointCardLayout.TextComponent && component.getHasText();
        text.setVisibility(isText ? View.VISIBLE : View.GONE);
        if (isText) {
            li.yapp.sdk.features.point2.domain.entity.TextAppearance appearance = component.getTextAppearance();
            text.setText(component.getText());
            text.setTextColor(appearance.getColor());
            // TextView.setTextSize(float) reads the size in scaled pixels, and the align value is
            // passed on unchanged as the view's Gravity flags.
            text.setTextSize(appearance.getSize());
            text.setGravity(appearance.getAlign());
            li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt.setTextStyle(text, appearance.getStyle());
        }
    }

    public li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component getComponent() {
        return mComponent;
    }

    private static String variableName(int variableId) {
        if (variableId == BR.viewModel) return "viewModel";
        return "";
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id other than BR.viewModel yields a name that never equals "viewModel". For the
        // viewModel id, a null value is accepted as well as a YLPointCardViewModel, and it clears
        // the stored model.
        if ("viewModel".equals(variableName(variableId)) && (variable == null || variable instanceof li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel)) {
            setViewModel((li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel) variable);
            return true;
        }
        // Any other id is accepted whenever the value is a Component, so the component is set
        // whatever the variable id is. A null value for another id falls through to false, because
        // instanceof is false for null.
        if (variable instanceof li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component) {
            setComponent((li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @NonNull
    public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.cell_point_card, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CellPointCardBinding bind(@NonNull View view) {
        // Builds a fresh binding on every call; no binding already on the view is looked up.
        return new CellPointCardBinding(null, view);
    }
}
