/*
 * Stand-in for the JSR-179 (Location API) class of the same name: NearMe only passes null for it.
 */
package javax.microedition.location;

public class AddressInfo {
}
