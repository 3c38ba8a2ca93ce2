package capture;

/**
 * The camera helper core.AppContainer under this name; the shared instance is one of these.
 */
public class AppContainer extends core.AppContainer {

    public static AppContainer getInstance() {
        return (AppContainer) core.AppContainer.getInstance();
    }
}
