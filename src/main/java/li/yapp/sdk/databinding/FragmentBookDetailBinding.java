/*
 * View binding for fragment_book_detail: inflate creates the layout and optionally adds it to a
 * parent, and bind resolves eleven required child views under the root. Lookups follow a fixed
 * order from author to title inside a labeled block. The first null lookup breaks out and a
 * NullPointerException reports that id, while success builds the binding with the root cast to
 * FrameLayout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView;

import li.yapp.sdk.R;

/**
 * Stores UI components of fragment_book_detail.xml: the covers of a series' volumes and the selected volume's details.
 */
public final class FragmentBookDetailBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so both give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorTitle;

  /**
   * The two action buttons are plain Button views; this binding sets no listeners on them.
   */
  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final Button buttonRead;

  @NonNull
  public final LinearLayout cell;

  /**
   * A TableLayout whose rows are not part of the binding; only the table itself is resolved.
   */
  @NonNull
  public final TableLayout infoTable;

  /**
   * A ComposeView host; the binding puts no content into it.
   */
  @NonNull
  public final ComposeView progress;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final YLHorizontalScrollView scrollView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one is non-null.
   */
  public FragmentBookDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView author, @NonNull TextView authorTitle, @NonNull Button buttonBuy, @NonNull Button buttonRead, @NonNull LinearLayout cell, @NonNull TableLayout infoTable, @NonNull ComposeView progress, @NonNull LinearLayout scrollContent, @NonNull YLHorizontalScrollView scrollView, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.authorTitle = authorTitle;
    this.buttonBuy = buttonBuy;
    this.buttonRead = buttonRead;
    this.cell = cell;
    this.infoTable = infoTable;
    this.progress = progress;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, with addView below, keeps the inflated root as the value passed to bind;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the view that failed when the block is left early.
    int id;
    // Only a complete set of views returns from inside this block; any break falls through to the
    // exception.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_title;
      TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.button_buy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_read;
      Button buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.cell;
      LinearLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so R.id.progress finds the view in this layout.
      id = R.id.progress;
      ComposeView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      YLHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBookDetailBinding((FrameLayout) rootView, author, authorTitle, buttonBuy, buttonRead, cell, infoTable, progress, scrollContent, scrollView, summary, title);
    }
    // For example, with both summary and title absent, the lookups stop at summary, so only
    // summary is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
