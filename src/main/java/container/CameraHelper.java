package container;

/**
 * The camera helper core.AppContainer under this name.
 */
public class AppContainer extends core.AppContainer {
    protected AppContainer() {
    }
}
