/*
 * Represents one photo by its path or URL, uses its file name as identity, carries a cloud flag,
 * and converts the path to a Uri, going through a FileProvider for local files.
 */
package com.galvator.tipcalculator.ui.gallery;

import android.net.Uri;

import androidx.core.content.FileProvider;

import ads.loader.ResourceUtils;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.io.File;
import java.util.Objects;

import annotations.NotSerialized;

public class GalleryItem {

    public String Name = "";
    @NotSerialized
    public String Path = "-";

    /**
     * Joins photosUrl, host id, event id and file name with slashes only in the last two gaps:
     * photosUrl "P/", host "h", event "e" and file "a.jpg" give "P/h/e/a.jpg".
     */
    private static final String FORMAT = "%s%s/%s/%s";

    @NotSerialized
    public boolean Checked = false;
    public boolean Cloud = false;

    public static GalleryItem fromCloudPath(String hostId, String eventId, String fileName) {
        var path = String.format(FORMAT, AppUtils.photosUrl, hostId, eventId, fileName);
        return new GalleryItem(path);
    }

    @Override
    public final int hashCode() {
        // Identity is the file name alone: items with the same Name are equal even when Path
        // differs, which lets list lookups match a local file against its cloud copy.
        return Objects.hash(Name);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryItem)) return false;
        GalleryItem that = (GalleryItem) o;
        return Objects.equals(Name, that.Name);
    }

    @Override
    public final String toString() {
        return "GalleryItem{" +
                "Name='" + Name + '\'' +
                ", Path='" + Path + '\'' +
                ", Checked=" + Checked +
                ", Cloud=" + Cloud +
                '}';
    }

    /**
     * Name is the last segment of the parsed path, so "/sdcard/Pics/a.jpg" gives "a.jpg"; an empty
     * path, or one with no segments, leaves Name empty.
     */
    public GalleryItem(String path) {
        Path = path;
		if (!path.isEmpty()) {
			Uri uri = Uri.parse(path);
			if (uri != null) {
				Name = uri.getLastPathSegment();
				if (Name == null) Name = "";
			}
		}
    }

    public GalleryItem() {

    }

    public GalleryItem(String name, String path) {
        Name = name;
        Path = path;
    }

    @Override
    public final GalleryItem clone() {
        // Copies Name, Path and Cloud; Checked starts false in the copy.
        var item = new GalleryItem(Name, Path);
        item.Cloud = Cloud;
        return item;
    }

    // Remote and content URIs are used as they are; local files go through the FileProvider.
    public final Uri toUri() {
        // The prefix check runs on the parsed form of Path and treats anything else as a file
        // path; FileProvider throws if that file lies outside its configured roots.
        var uri = Uri.parse(Path);
        var URL = uri.toString();
        if (URL.startsWith("https:/") || URL.startsWith("http:/") || URL.startsWith("content:/")) {
            return Uri.parse(URL);
        } else {
            var context = FrameworkApplication.getAppContext();
            return FileProvider.getUriForFile(context, ResourceUtils.getString(R.string.my_authority), new File(Path));
        }
    }

}
