/*
 * Fixed build values: debug off, a release label, -1 as an index sentinel, two empty strings and
 * one package name.
 */
package unnamed;

public final class BuildConstants {
    public static final boolean DEBUG_ENABLED = false;
    public static final int INVALID_INDEX = -1;
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_VALUE = "";
    public static final String SMOOTH_STREAMING_PACKAGE = "com.google.android.exoplayer2.source.smoothstreaming";
}
