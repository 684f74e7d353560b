package unnamed;

/**
 * Holder of the client descriptor sent with every broker call: application id, IMEI and cell id;
 * fields start as 0 or null until set.
 */
public final class SearchHit
{
	private int applicationId;
	private String imei;
	private String cellId;

    public final void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	public final int getApplicationId() {
		return applicationId;
	}

	public final void setImei(String imei) {
		this.imei = imei;
	}

	public final String getImei() {
		return imei;
	}

	public final void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public final String getCellId() {
		return cellId;
	}
}
