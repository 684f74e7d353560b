/*
 * Mutable flag with one setter and one getter; it starts false, the Java default for boolean
 * fields.
 */
package unnamed;

public final class BooleanHolder {

  private boolean enabled;

  //===========
  // Accessors
  //===========

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  public final boolean isEnabled() {
    return enabled;
  }

}
