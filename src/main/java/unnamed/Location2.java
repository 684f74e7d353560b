/*
 * Mutable record of a place: coordinates, distance, rating, name and address set by the
 * constructor, a fixed typeId default, and a visited flag that only markVisited sets.
 */
package unnamed;

public final class Location2 {

	public int typeId = 2783;
	public double latitude = 0;
	public double longitude = 0;
	public int distance = 0;
	public int rating = 0;
	public String name = null;
	public String address = null;
	public boolean visited = false;
	
	public Location2(double latitude, double longitude, int distance, int rating, String name, String address)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.distance = distance;
		this.rating = rating;
		this.name = name;
		this.address = address;
	}
	
	public final void markVisited()
	{
		this.visited = true;
	}
	
}
