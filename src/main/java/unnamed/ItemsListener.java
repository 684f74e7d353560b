package unnamed;

/**
 * Callback that receives the parsed items of a response.
 */
public interface ItemsListener extends Callback {

	/**
	 * Receives the parsed items.
	 * @param details
	 */
	void onItemsReceived(final ParsedResponse[] details);

	
}
