/*
 * Data holder whose only field is an array of NameAddressPair sections.
 */
package unnamed;

public final class PlaceMenu {
    public NameAddressPair[] sections;
}
