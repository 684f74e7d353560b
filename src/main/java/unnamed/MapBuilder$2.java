package unnamed;

/**
 * Has no members and is used only as the type of the ignored second constructor argument.
 */
public final class MapBuilder$2 {
}
