// Stand-in for Glide's DataSource, under the name the profile screen uses.
package imagesources;

public enum ImageDataSource {
    /**
     * Only two of Glide's five DataSource values exist in this stub.
     */
    LOCAL, REMOTE
}
