/*
 * Stand-in for the JSR-172 (J2ME Web Services) class javax.microedition.xml.rpc.Element: one
 * element of a request or response tree. maxOccurs -1 is unbounded; above 1 it is an array.
 */
package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

public class Element extends Type {
    public final QName name;
    public final Type contentType;
    public final int minOccurs;
    public final int maxOccurs;
    public final boolean isNillable;
    public final boolean isArray;
    public final boolean isOptional;

    public Element(QName name, Type type) {
        this(name, type, 1, 1, false);
    }

    public Element(QName name, Type type, int minOccurs, int maxOccurs, boolean nillable) {
        super(8);
        this.name = name;
        this.contentType = type;
        this.minOccurs = minOccurs;
        this.maxOccurs = maxOccurs;
        this.isNillable = nillable;
        this.isArray = maxOccurs == -1 || maxOccurs > 1;
        this.isOptional = minOccurs == 0;
    }
}
