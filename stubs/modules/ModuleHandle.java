// Stand-in for Google Play services DynamiteModule.VersionPolicy.SelectionResult.
package modules;

public class ModuleHandle {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
