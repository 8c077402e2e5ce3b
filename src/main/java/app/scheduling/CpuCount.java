package app.scheduling;

/**
 * The count is read once, when the class loads; later changes in available processors are not
 * seen.
 */
public final class CpuCount {

    /**
      Counts the number of available CPU processors
    */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
