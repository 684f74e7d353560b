/*
 * Stand-in for the JSR-172 (J2ME Web Services) class javax.microedition.xml.rpc.ComplexType: a
 * sequence of child elements.
 */
package javax.microedition.xml.rpc;

public class ComplexType extends Type {
    public Element[] elements;

    public ComplexType() {
        super(9);
    }
}
