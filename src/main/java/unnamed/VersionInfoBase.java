/*
 * Plain data fields describing an app version and its download.
 */
package unnamed;

public class VersionInfoBase {
    public String downloadUrl;
    public boolean forceDownload;
    public String appVersionId;
    public String releaseNotes;
    public int downloadSizeKb;
}
