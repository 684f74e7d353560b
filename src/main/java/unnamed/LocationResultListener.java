package unnamed;

import javax.microedition.location.QualifiedCoordinates;

/**
 * Very simple callback interface
 *
 */
interface LocationResultListener {
	
	/**
	 * Receives located coordinates; the map URL getters take an action code i.
	 */
	public void setCoordinates(QualifiedCoordinates[] toArray);
	public String getUrl(int i);
	public String getZoomUrl(int i);

}
