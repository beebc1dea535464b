/*
 * One static flag that is true on class load and never saved, so each new process starts with the
 * rating enabled.
 */
package unnamed;

/**
 * Whether leaving the start screen asks for a rating; kept in memory for the process.
 */
public final class ExitPolicy {
    private static boolean rateEnabled = true;

    private ExitPolicy() {
    }

    public static boolean shouldShowRateDialog() {
        return rateEnabled;
    }

    public static void setRateEnabled(boolean enabled) {
        rateEnabled = enabled;
    }
}
