package ads;

/**
 * The shared helpers of util.CommonUtils under this package's name.
 */
public class CommonUtils extends util.CommonUtils {
    /** The id provider handed to the ads signal collector (FragmentBinding); none is set here. */
    public static com.google.android.gms.internal.ads.fc0 provider;
}
