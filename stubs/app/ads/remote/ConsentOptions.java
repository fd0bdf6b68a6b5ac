// Stand-in for the ads consent options read by ConsentStatus.fromOptions.
package app.ads.remote;

public final class ConsentOptions {

    public boolean complete;
    public boolean partial;
    public boolean cleared;
    public int count;
    public int allowance;
}
