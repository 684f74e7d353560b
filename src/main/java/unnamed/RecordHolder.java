/*
 * Holds a LocationInfo array by reference; getRecords returns exactly what setRecords stored.
 */
package unnamed;

public final class RecordHolder {

  private LocationInfo[] records;

  public final void setRecords(LocationInfo[] records) {
    this.records = records;
  }

  public final LocationInfo[] getRecords() {
    return this.records;
  }

}
