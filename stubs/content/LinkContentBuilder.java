// Stands in for the Facebook SDK's ShareLinkContent.Builder.
package content;

import android.net.Uri;

public class LinkContentBuilder {
    public Uri url;
    public String text;
}
