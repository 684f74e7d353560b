/*
 * Stand-in for the JSR-172 (J2ME Web Services) runtime class javax.microedition.xml.rpc.Operation.
 * invoke encodes the input element tree as a SOAP 1.1 document/literal request, POSTs it through
 * the MIDP HttpConnection to the endpoint property with the SOAPAction property, and decodes the
 * response by the output element tree into nested Object[] in element order. A SOAP fault is a
 * RemoteException linked in a JAXRPCException; a transport failure a plain JAXRPCException.
 */
package javax.microedition.xml.rpc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Stub;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Operation {
    public static final String SOAPACTION_URI_PROPERTY = "javax.xml.rpc.soap.http.soapaction.uri";
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final Element input;
    private final Element output;
    private final Hashtable properties = new Hashtable();

    private Operation(Element input, Element output) {
        this.input = input;
        this.output = output;
    }

    public static Operation newInstance(QName name, Element input, Element output) {
        return new Operation(input, output);
    }

    /**
     * Any name is stored, but this stub reads back only the endpoint address and SOAPAction
     * entries; JSR-172 also acts on the username, password and session-maintain properties.
     */
    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public Object invoke(Object params) throws JAXRPCException {
        StringBuffer body = new StringBuffer("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + ENVELOPE + "\" xmlns:xsi=\"" + XSI + "\"><soap:Body>");
        encode(body, input, params, true);
        body.append("</soap:Body></soap:Envelope>");
        byte[] response;
        try {
            response = post(body.toString().getBytes("UTF-8"));
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            throw new JAXRPCException(e.toString(), e);
        }
        org.w3c.dom.Element soapBody;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            org.w3c.dom.Element envelope = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(response)).getDocumentElement();
            soapBody = (org.w3c.dom.Element) children(envelope, "Body").elementAt(0);
        } catch (Exception e) {
            throw new JAXRPCException("malformed SOAP response: " + e, e);
        }
        Vector faults = children(soapBody, "Fault");
        if (!faults.isEmpty()) {
            Vector reason = children((org.w3c.dom.Element) faults.elementAt(0), "faultstring");
            String text = reason.isEmpty() ? "SOAP fault" : ((Node) reason.elementAt(0)).getTextContent();
            throw new JAXRPCException(text, new RemoteException(text));
        }
        Vector result = children(soapBody, output.name.getLocalPart());
        if (result.isEmpty()) {
            throw new JAXRPCException("no " + output.name.getLocalPart() + " in the response");
        }
        return decode(output, (org.w3c.dom.Element) result.elementAt(0));
    }

    private byte[] post(byte[] request) throws Exception {
        HttpConnection connection = (HttpConnection) Connector.open((String) properties.get(Stub.ENDPOINT_ADDRESS_PROPERTY));
        try {
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            String action = (String) properties.get(SOAPACTION_URI_PROPERTY);
            connection.setRequestProperty("SOAPAction", "\"" + (action == null ? "" : action) + "\"");
            OutputStream out = connection.openOutputStream();
            out.write(request);
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpConnection.HTTP_OK && status != HttpConnection.HTTP_INTERNAL_ERROR) {
                throw new JAXRPCException("HTTP " + status);
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try {
                InputStream in = connection.openInputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0;) {
                    data.write(buffer, 0, n);
                }
                in.close();
            } catch (java.io.IOException e) {
                // The platform hides the body of a 500 answer: the fault is told by its status.
                String text = "HTTP " + status + " " + connection.getResponseMessage();
                throw new JAXRPCException(text, status == HttpConnection.HTTP_OK ? (Throwable) e : new RemoteException(text));
            }
            return data.toByteArray();
        } finally {
            connection.close();
        }
    }

    /** Writes one element with its value; an array value is written once per item. */
    private static void encode(StringBuffer xml, Element element, Object value, boolean top) {
        if (element.isArray && value != null) {
            Object[] items = (Object[]) value;
            for (int i = 0; i < items.length; i++) {
                encodeOne(xml, element, items[i], false);
            }
        } else {
            encodeOne(xml, element, value, top);
        }
    }

    private static void encodeOne(StringBuffer xml, Element element, Object value, boolean top) {
        String name = element.name.getLocalPart();
        if (value == null) {
            if (element.isNillable) {
                xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
            }
            return;
        }
        xml.append('<').append(name);
        if (top) {
            xml.append(" xmlns=\"").append(element.name.getNamespaceURI()).append('"');
        }
        xml.append('>');
        if (element.contentType instanceof ComplexType) {
            Element[] members = ((ComplexType) element.contentType).elements;
            Object[] values = (Object[]) value;
            for (int i = 0; i < members.length; i++) {
                encode(xml, members[i], values[i], false);
            }
        } else {
            String text = value.toString();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                xml.append(c == '<' ? "&lt;" : c == '&' ? "&amp;" : c == '>' ? "&gt;" : String.valueOf(c));
            }
        }
        xml.append("</").append(name).append('>');
    }

    /** The members of a complex element as Object[]: arrays as Object[] of items, absent as null. */
    private static Object[] decode(Element element, org.w3c.dom.Element node) {
        Element[] members = ((ComplexType) element.contentType).elements;
        Object[] values = new Object[members.length];
        for (int i = 0; i < members.length; i++) {
            Vector found = children(node, members[i].name.getLocalPart());
            if (members[i].isArray) {
                Object[] items = new Object[found.size()];
                for (int j = 0; j < items.length; j++) {
                    items[j] = decodeOne(members[i], (org.w3c.dom.Element) found.elementAt(j));
                }
                values[i] = items;
            } else if (!found.isEmpty()) {
                values[i] = decodeOne(members[i], (org.w3c.dom.Element) found.elementAt(0));
            }
        }
        return values;
    }

    private static Object decodeOne(Element element, org.w3c.dom.Element node) {
        if ("true".equals(node.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        if (element.contentType instanceof ComplexType) {
            return decode(element, node);
        }
        String text = node.getTextContent().trim();
        Type type = element.contentType;
        try {
            // Only boolean, int, long and double are converted in this stub. Other simple types
            // such as float, short and byte come back as the raw text String, where JSR-172 gives
            // Float, Short and Byte.
            if (type == Type.BOOLEAN) {
                return new Boolean("true".equals(text) || "1".equals(text));
            } else if (type == Type.INT) {
                return new Integer(Integer.parseInt(text));
            } else if (type == Type.LONG) {
                return new Long(Long.parseLong(text));
            } else if (type == Type.DOUBLE) {
                return new Double(Double.parseDouble(text));
            }
        } catch (NumberFormatException e) {
            throw new JAXRPCException("bad " + element.name.getLocalPart() + ": " + text, e);
        }
        return node.getTextContent();
    }

    private static Vector children(org.w3c.dom.Element parent, String localName) {
        Vector found = new Vector();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && localName.equals(node.getLocalName())) {
                found.addElement(node);
            }
        }
        return found;
    }
}
