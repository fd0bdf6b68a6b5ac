// Stand-in for Play services' client version: the lowest services version the client accepts (settable).
package app.gms.common;

public final class ServicesVersion {

    public static int versionCode = 1;
}
