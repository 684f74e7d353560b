package unnamed;

import javax.microedition.location.QualifiedCoordinates;

/**
 * Very simple callback interface
 *
 */
interface LocationResultListener {
	
	/**
	 * Receives located coordinates; the text getters take an index i.
	 */
	public void setCoordinates(QualifiedCoordinates[] toArray);
	public String getAddress(int i);
	public String getTitle(int i);

}
