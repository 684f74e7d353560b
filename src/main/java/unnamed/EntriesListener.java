package unnamed;

/**
 * ErrorListener that receives the parsed entries as Venue2 values.
 */
public interface EntriesListener extends ErrorListener {

	/**
	 * Receives the parsed entries.
	 * @param details
	 */
	void onEntriesReceived(final Venue2[] details);

	
}
