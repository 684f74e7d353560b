/*
 * Mutable holder pairing a label text with a value and an integer code.
 */
package unnamed;

public final class Label {

	public String label;
	public String value;
	public int code;

}
