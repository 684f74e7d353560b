/*
 * Adds a public mutable boolean flag to the fields inherited from VersionInfoBase.
 */
package unnamed;

public final class FlaggedRecord extends VersionInfoBase {
	public boolean flagged;


}
