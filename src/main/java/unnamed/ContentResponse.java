/*
 * Plain data holder pairing a Catalog venue with title and subtitle text.
 */
package unnamed;

public class ContentResponse {
    public Catalog venue;

    public String title;
    public String subtitle;
}
