/*
 * Base data binding for the search screen, holding its six child views and the view model. Every
 * inflate and bind overload resolves to the activity_pr_search layout and casts the result, so
 * that layout must map to this binding class. The one-argument inflate builds a tree with no
 * parent. The concrete subclass implements setViewModel, which stores mViewModel and schedules a
 * rebind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the news search screen: the search bar, the cancel button, the result count, the progress and the result list.
 */
public abstract class ActivityDrasaTraBinding extends ViewDataBinding {
    public final android.widget.LinearLayout searchBar;
    public final android.widget.EditText searchBarText;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView resultCount;
    public final com.airbnb.lottie.LottieAnimationView progress;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    /**
     * Set through setViewModel; getViewModel returns null until then.
     */
    protected li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel mViewModel;

    protected ActivityDrasaTraBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout searchBar
        , android.widget.EditText searchBarText
        , android.widget.TextView cancelButton
        , android.widget.TextView resultCount
        , com.airbnb.lottie.LottieAnimationView progress
        , androidx.recyclerview.widget.RecyclerView resultList) {
        // localFieldCount is the number of observed slots the base class keeps for this binding.
        // The subclass passes 2, one for each LiveData it watches.
        super(bindingComponent, root, localFieldCount);
        this.searchBar = searchBar;
        this.searchBarText = searchBarText;
        this.cancelButton = cancelButton;
        this.resultCount = resultCount;
        this.progress = progress;
        this.resultList = resultList;
    }

    public li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel viewModel);

    public static ActivityDrasaTraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrasaTraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout maps to a different binding class.
        return (ActivityDrasaTraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pr_search, root, attachToRoot, component);
    }

    public static ActivityDrasaTraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDrasaTraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrasaTraBinding bind(View view, Object component) {
        // Binds an already inflated view, matched against the activity_pr_search layout id.
        return (ActivityDrasaTraBinding) bind(component, view, R.layout.activity_pr_search);
    }
}
