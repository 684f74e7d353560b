package unnamed;

/**
 * Holder for one hit's rank, name and address; fields start as 0 or null until set.
 */
public final class SearchHit
{
	private int rank;
	private String name;
	private String address;

    public final void setRank(int rank) {
		this.rank = rank;
	}

	public final int getRank() {
		return rank;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}
}
