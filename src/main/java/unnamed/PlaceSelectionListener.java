package unnamed;

/**
 * Callback that is told, through onPlaceSelected, which place the user chose.
 */
public interface PlaceSelectionListener extends Callback {
	public void onPlaceSelected(PlaceResults result);
}
