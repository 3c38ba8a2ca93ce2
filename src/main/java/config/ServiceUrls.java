package config;

import a2.e_2;

/**
 * Holds endpoint addresses as constants.
 */
public abstract class ServiceUrls {

    /**
     * Built once, when the class is first loaded.
     */
    public static final String checkVersionUrl = e_2.r(System.getProperty("app.server", "https://services.example/") + "products/common/services/", "checkversion.php");

}
