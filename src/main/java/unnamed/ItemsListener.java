package unnamed;

/**
 * ErrorListener that receives the parsed items of a response.
 */
public interface ItemsListener extends ErrorListener {

	/**
	 * Receives the parsed items.
	 * @param details
	 */
	void onItemsReceived(final ParsedResponse[] details);

	
}
