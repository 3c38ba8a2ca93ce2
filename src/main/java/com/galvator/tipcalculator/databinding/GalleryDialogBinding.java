/*
 * Holds the gallery dialog's views as untyped Objects, all set once by the constructor and final
 * afterward. Three extra fields alias existing ones, so readers of either name get the same view.
 */
package com.galvator.tipcalculator.databinding;

/**
 * View binding of R.layout.gallery (the gallery dialog), its views named by their ids.
 * emptyView, swipeRefresh and uploadLabel are the names the gallery tasks read for noPhotos,
 * swipeToRefresh and upload.
 */
public final class GalleryDialogBinding {
    /**
     * Typed as Object, so every reader must cast to the real view class.
     */
    public final Object root;
    public final Object add;
    public final Object bottomBar;
    public final Object close;
    public final Object deleteCloudPhotos;
    public final Object deleteCompletely;
    public final Object des;
    public final Object exitSelection;
    public final Object gallery;
    public final Object noPhotos;
    public final Object selectionBar;
    public final Object selectionTitle;
    public final Object share;
    public final Object swipeToRefresh;
    public final Object takePhoto;
    public final Object title;
    public final Object titleBar;
    public final Object upload;
    public final Object emptyView;
    public final Object swipeRefresh;
    public final Object uploadLabel;

    /**
     * Arguments are bound by position. Because every parameter is an Object, a swapped pair still
     * compiles but binds the wrong view.
     */
    public GalleryDialogBinding(Object root, Object add, Object bottomBar, Object close, Object deleteCloudPhotos,
            Object deleteCompletely, Object des, Object exitSelection, Object gallery, Object
            noPhotos, Object selectionBar, Object selectionTitle, Object share, Object
            swipeToRefresh, Object takePhoto, Object title, Object titleBar, Object upload) {
        this.root = root;
        this.add = add;
        this.bottomBar = bottomBar;
        this.close = close;
        this.deleteCloudPhotos = deleteCloudPhotos;
        this.deleteCompletely = deleteCompletely;
        this.des = des;
        this.exitSelection = exitSelection;
        this.gallery = gallery;
        this.noPhotos = noPhotos;
        this.selectionBar = selectionBar;
        this.selectionTitle = selectionTitle;
        this.share = share;
        this.swipeToRefresh = swipeToRefresh;
        this.takePhoto = takePhoto;
        this.title = title;
        this.titleBar = titleBar;
        this.upload = upload;
        // These are the same references, not copies, so each alias and its original always point
        // at one view.
        emptyView = noPhotos;
        swipeRefresh = swipeToRefresh;
        uploadLabel = upload;
    }
}
