package image;

/**
 * Default request listener of the media list's image requests: it lets the loader handle both
 * outcomes.
 */
public final class ImageLoadListener implements l4.e_2 {

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(Object resource, Object model, m4.e_2 target, v3.a_2 dataSource, boolean isFirstResource) {
    }
}
