// Stands in for the Facebook SDK's ShareLinkContent: a link and its text to share.
package content;

import android.net.Uri;

public class LinkContent {
    public final Uri url;
    public final String text;

    public LinkContent(LinkContentBuilder builder) {
        this.url = builder.url;
        this.text = builder.text;
    }
}
