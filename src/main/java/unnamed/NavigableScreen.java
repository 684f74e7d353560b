package unnamed;

/**
 * NavigableScreen is an ErrorListener implemented by screens.
 */
public interface NavigableScreen extends ErrorListener {


}
