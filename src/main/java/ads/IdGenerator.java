package ads;

/**
 * The shared helpers of util.IdGenerator under this package's name.
 */
public class IdGenerator extends util.IdGenerator {
    /** The id provider handed to the ads signal collector (FragmentBinding); none is set here. */
    public static com.google.android.gms.internal.ads.fc0 provider;
}
