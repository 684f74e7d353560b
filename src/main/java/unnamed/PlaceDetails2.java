package unnamed;

/**
 * Holds the contact details of a place.
 */
public final class PlaceDetails2 {
	
	/**
	 * Every field stays null until its setter runs; the setters accept any value, null included.
	 */
	private String name;
	private String address;
	private String city;
	private String postcode;
	private String phone;
	private String website;
	private String email;
	private String notes;
	
	/**
	 * Leaves all fields null; the details are filled in by the setters.
	 */
	public PlaceDetails2(){
		super();
	}
	
	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setAddress(String address) { this.address = address; }
	public String getAddress() { return address; }
	
	public void setCity(String city) { this.city = city; }
	public String getCity() { return city; }
	
	public void setPostcode(String postcode) { this.postcode = postcode; }
	public String getPostcode() { return postcode; }
	
	public void setPhone(String phone) { this.phone = phone; }
	public String getPhone() { return phone; }
	
	public void setWebsite(String website) { this.website = website; }
	public String getWebsite() { return website; }
	
	public void setEmail(String email) { this.email = email; }
	public String getEmail() { return email; }
	
	public void setNotes(String notes) {this.notes = notes; }
	public String getNotes(){ return notes; }

}
