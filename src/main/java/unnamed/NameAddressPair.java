/*
 * Mutable pair of a name and an address, both initially null.
 */
package unnamed;

public final class NameAddressPair {

   public String name;
   public String address;

   public NameAddressPair() {
   }
}
