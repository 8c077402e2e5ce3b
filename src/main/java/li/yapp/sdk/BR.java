package li.yapp.sdk;

/**
 * Ids of the data-binding variables and observable fields used by the layouts of li.yapp.sdk
 * (written by hand in place of the one the data-binding compiler generates).
 */
public class BR {
    /**
     * 0 is the data-binding id that stands for all properties at once.
     */
    public static final int _all = 0;
    public static final int cell = 1;
    public static final int item = 2;
    public static final int viewModel = 3;
}
