// Stand-in for the Play asset delivery storage: <base>/assetpacks/<pack>/<appVersion>/<packVersion>.
package app.oblanex;

import java.io.File;

public final class PackStorage {

    public final File root;

    public PackStorage(File baseDir) {
        this.root = new File(baseDir, "assetpacks");
    }

    public File packDirectory(int appVersion, long packVersion, String pack) {
        return new File(new File(new File(this.root, pack), String.valueOf(appVersion)), String.valueOf(packVersion));
    }

    /** Deletes every stored version of the pack other than (appVersion, packVersion). */
    public void cleanPackVersions(int appVersion, long packVersion, String pack) {
        File keep = packDirectory(appVersion, packVersion, pack);
        File[] apps = new File(this.root, pack).listFiles();
        for (File app : apps == null ? new File[0] : apps) {
            File[] versions = app.listFiles();
            for (File version : versions == null ? new File[0] : versions) {
                if (!version.equals(keep)) {
                    delete(version);
                }
            }
            app.delete();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
