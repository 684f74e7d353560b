/*
 * Holds a show's text fields as plain mutable strings, filled one at a time through setters after
 * the no-argument constructor. No setter checks or copies its argument.
 */
package unnamed;

/**
 * Holds the details of a show: its id, name, certificate, running time, director, review, cast and
 * image.
 */
public final class PlaceDetails2 {
	
	private String id;
	private String name;
	private String certificate;
	private String runningTime;
	private String director;
	private String review;
	private String cast;
	private String imageUrl;
	
	/**
	 * Takes no arguments, so a caller builds an empty record and fills it field by field; any
	 * field not yet set reads back as null.
	 */
	public PlaceDetails2(){
		super();
	}
	
	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }
	
	public void setCertificate(String certificate) { this.certificate = certificate; }
	public String getCertificate() { return certificate; }
	
	public void setRunningTime(String runningTime) { this.runningTime = runningTime; }
	public String getRunningTime() { return runningTime; }
	
	public void setDirector(String director) { this.director = director; }
	public String getDirector() { return director; }
	
	public void setReview(String review) { this.review = review; }
	public String getReview() { return review; }
	
	public void setCast(String cast) { this.cast = cast; }
	public String getCast() { return cast; }
	
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public String getImageUrl() { return imageUrl; }

}
