package androidx.databinding;

/**
 * The app's binding component (written by hand in place of the one the data-binding compiler
 * generates). The app's binding adapters are all static, so it declares no instance adapters.
 */
public interface DataBindingComponent {
}
