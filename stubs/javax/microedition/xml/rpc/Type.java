/*
 * Stand-in for the JSR-172 (J2ME Web Services) class javax.microedition.xml.rpc.Type: the XML
 * schema types that the stubs' element trees use.
 */
package javax.microedition.xml.rpc;

public class Type {
    public static final Type BOOLEAN = new Type(0);
    public static final Type DOUBLE = new Type(2);
    public static final Type INT = new Type(4);
    public static final Type LONG = new Type(5);
    public static final Type STRING = new Type(7);
    public static final Type ELEMENT = new Type(8);
    public static final Type COMPLEX = new Type(9);

    public final int value;

    Type(int value) {
        this.value = value;
    }
}
