package unnamed;

/**
 * Mutable holder for the latest version's download details. Not final, but every accessor is, so
 * subclasses can add members without changing these.
 */
public class PlaceInfo {
    private String url;
    /**
     * Defaults to false and sizeKb to 0 until set.
     */
    private boolean required;
    private String version;
    private String releaseNotes;
    private int sizeKb;

    public final void setDownloadUrl(final String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setForceDownload(final boolean required) {
        this.required = required;
    }

    public final boolean isRequired() {
        return this.required;
    }

    public final void setAppVersionId(final String version) {
        this.version = version;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setReleaseNotes(final String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public final String getReleaseNotes() {
        return this.releaseNotes;
    }

    public final void setDownloadSizeKb(final int sizeKb) {
        this.sizeKb = sizeKb;
    }

    public final int getSize() {
        return this.sizeKb;
    }
}
