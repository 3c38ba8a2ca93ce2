package com.google.android.gms.internal.ads;

/**
 * View binding of R.layout.gallery (the gallery dialog). Fields a..r hold, in order: root, add,
 * bottomBar, close, deleteCloudPhotos, deleteCompletely, des, exitSelection, gallery, noPhotos,
 * selectionBar, selectionTitle, share, swipeToRefresh, takePhoto, title, titleBar, upload.
 * emptyView, swipeRefresh and uploadLabel are the names the gallery tasks read for j, n and r.
 */
public final class qa0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object emptyView;
    public final Object swipeRefresh;
    public final Object uploadLabel;

    public qa0(Object root, Object add, Object bottomBar, Object close, Object deleteCloudPhotos,
            Object deleteCompletely, Object des, Object exitSelection, Object gallery, Object
            noPhotos, Object selectionBar, Object selectionTitle, Object share, Object
            swipeToRefresh, Object takePhoto, Object title, Object titleBar, Object upload) {
        this.a = root;
        this.b = add;
        this.c = bottomBar;
        this.d = close;
        this.e = deleteCloudPhotos;
        this.f = deleteCompletely;
        this.g = des;
        this.h = exitSelection;
        this.i = gallery;
        this.j = noPhotos;
        this.k = selectionBar;
        this.l = selectionTitle;
        this.m = share;
        this.n = swipeToRefresh;
        this.o = takePhoto;
        this.p = title;
        this.q = titleBar;
        this.r = upload;
        emptyView = noPhotos;
        swipeRefresh = swipeToRefresh;
        uploadLabel = upload;
    }
}
