package media;

/**
 * One entry of the media list: who posted it, its caption and the media's URL (type 1 is audio or
 * video played in the list).
 */
public class MediaItem {
    public int mediaType;
    public String userName = "";
    public String caption = "";
    public String userUrl = "";
    public String mediaUrl = "";
}
