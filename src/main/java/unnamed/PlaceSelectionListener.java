package unnamed;

/**
 * ErrorListener that is told, through onPlaceSelected, which place the user chose.
 */
public interface PlaceSelectionListener extends ErrorListener {
	public void onPlaceSelected(PlaceResults result);
}
