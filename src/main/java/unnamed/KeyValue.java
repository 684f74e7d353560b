/*
 * Mutable pair of name and value strings, stored as given without null checks.
 */
package unnamed;

final public class KeyValue {
	
	public String name;
	public String value;
	
	public KeyValue(String name, String value) {
		this.name = name;
		this.value = value;
	}
	
}
