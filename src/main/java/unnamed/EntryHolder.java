/*
 * Mutable holder whose public items array of ShowingInfo is assigned directly by callers and
 * starts out null.
 */
package unnamed;

final public class EntryHolder {

	public ShowingInfo[] items;

	public EntryHolder() {		
		super();
	}	
	
	

}
