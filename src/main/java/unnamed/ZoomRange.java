/*
 * Read-only pair of zoom limits fixed at 1 and 10.
 */
package unnamed;

public final class ZoomRange
{
  private int minLevel = 1;

  private int maxLevel = 10;

  public final int getMinZoom() {
    return this.minLevel;
  }

  public final int getMaxZoom() {
    return this.maxLevel;
  }
}
