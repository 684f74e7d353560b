/*
 * Mutable record of three integers and a title, set by the constructor and public afterwards.
 */
package unnamed;

public final class Marker {
	public int key;
	public int rank;
	public int level;
	public String title;
	
	public Marker(int key, int rank, int level, String title) {
		this.key = key;
		this.rank = rank;
		this.level = level;
		this.title = title;
	}
}
