/*
 * Immutable holder of one intro page's image URL, title and description, all set once in the
 * constructor.
 */
package app.intro;

/**
 * One intro page: an image URL, a title and a description.
 */
public final class IntroPage {
    public final String imageUrl;
    public final String title;
    public final String desc;

    public IntroPage(String imageUrl, String title, String desc) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.desc = desc;
    }
}
