package unnamed;

/**
 * Holder whose items array stays null until assigned.
 */
final public class EntryHolder {

	public LocationRecord[] items;

	public EntryHolder() {		
		super();
	}	
	
	

}
