/*
 * Builds the version-check URL once at class load, from the app.server property or a default base.
 */
package config;

public abstract class ServiceUrls {

    public static final String checkVersionUrl = UrlJoiner.join(System.getProperty("app.server", "https://services.example/") + "products/common/services/", "checkversion.php");

}
