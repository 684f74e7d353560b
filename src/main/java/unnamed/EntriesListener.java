package unnamed;

/**
 * Callback that receives the parsed entries as Venue2 values.
 */
public interface EntriesListener extends Callback {

	/**
	 * Receives the parsed entries.
	 * @param details
	 */
	void onEntriesReceived(final Venue2[] details);

	
}
