/*
 * Stand-in for the remote servers the phone reaches over http://: the registration web service,
 * the content broker and the images the screens fetch. One HTTP
 * server on loopback; the emulator's JVM sends it every http:// request as a proxy
 * (-Dhttp.proxyHost/-Dhttp.proxyPort), so it routes by host and path. Its answers are computed
 * from the data file data.xml beside it; the broker's are in Broker.java. The posters and venue
 * images that the data name are served as blank placeholder images.
 *
 * Run: java localserver.LocalServer [port]   (default 8089)
 */
package localserver;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class LocalServer {
    static final String REGISTRATION_NS = "http://www.soap-namespace.example/DeviceApp/Registration";

    private final Element data;
    private final Broker broker;
    private final List<String> images = new ArrayList<String>();
    private final HttpServer server;
    /** Each RegisterLocAnon2 call, as "latitude,longitude". */
    public final List<String> locationReports = Collections.synchronizedList(new ArrayList<String>());

    private LocalServer(int port) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        data = factory.newDocumentBuilder().parse(LocalServer.class.getResourceAsStream("data.xml")).getDocumentElement();
        broker = new Broker(data);
        NodeList all = data.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            String image = ((Element) all.item(i)).getAttribute("image");
            if (image.length() > 0) {
                images.add(image);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback port given (0: any free port). */
    public static LocalServer start(int port) throws Exception {
        return new LocalServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("local server on 127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            String route = host + uri.getPath();
            if (route.equals("www.api-host.example/local/deviceapp/registration.asmx")) {
                Element request = soapRequest(exchange.getRequestBody());
                send(exchange, 200, "text/xml; charset=utf-8", soap(registration(request)));
            } else if (route.equals("broker.example/remotecontent/broker.asmx")) {
                send(exchange, 200, "text/xml; charset=utf-8", soap(broker.answer(soapRequest(exchange.getRequestBody()))));
            } else if (images.contains(uri.toString())) {
                send(exchange, 200, "image/png", image(60, 80, "png"));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/xml; charset=utf-8", soap("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>"));
        } finally {
            exchange.close();
        }
    }

    /** The answer of the registration service to one request. */
    private String registration(Element request) {
        String op = request.getLocalName();
        if (op.equals("RegisterLocAnon2")) {
            locationReports.add(text(request, "Lattitude") + "," + text(request, "Longitude"));
            return response(op, "");
        }
        String sent = text(request, "AppVersionID");
        NodeList versions = data.getElementsByTagName("version");
        Element latest = (Element) versions.item(versions.getLength() - 1);
        if (op.equals("RegisterAppUse")) {
            // Current is the released latest version itself.
            boolean current = latest.getAttribute("id").equals(sent);
            return response(op, "<RegisterAppUseResult><IsCurrentVersion>" + current + "</IsCurrentVersion></RegisterAppUseResult>");
        }
        if (!op.equals("GetLatestVersionInfo2")) {
            throw new IllegalArgumentException("no operation " + op);
        }
        // No newer version than the one sent: it is current. An update is required when a newer
        // version is marked required.
        boolean current = true, required = false;
        for (int i = 0; i < versions.getLength(); i++) {
            Element version = (Element) versions.item(i);
            if (compareVersions(version.getAttribute("id"), sent) > 0) {
                current = false;
                required |= "true".equals(version.getAttribute("required"));
            }
        }
        return response(op, "<GetLatestVersionInfo2Result><DownloadUrl>" + escape(latest.getAttribute("downloadUrl"))
                + "</DownloadUrl><ForceDownload>" + required + "</ForceDownload><AppVersionID>"
                + escape(latest.getAttribute("id")) + "</AppVersionID><ReleaseDate>" + latest.getAttribute("releaseDate")
                + "</ReleaseDate><ReleaseNotes>" + escape(latest.getAttribute("releaseNotes")) + "</ReleaseNotes><DownloadSizeKB>"
                + latest.getAttribute("sizeKb") + "</DownloadSizeKB><IsCurrentVersion>" + current
                + "</IsCurrentVersion></GetLatestVersionInfo2Result>");
    }

    /** Compares dotted version numbers part by part; a missing version is the oldest. */
    static int compareVersions(String a, String b) {
        if (b == null) {
            return 1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static String response(String op, String content) {
        return "<" + op + "Response xmlns=\"" + REGISTRATION_NS + "\">" + content + "</" + op + "Response>";
    }

    /** The operation element inside the SOAP body of a request. */
    static Element soapRequest(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(in);
        Element body = child(document.getDocumentElement(), "Body");
        for (Node node = body.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("empty SOAP body");
    }

    static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) {
                return (Element) node;
            }
        }
        return null;
    }

    /** The text of a child element, or null when it is absent. */
    static String text(Element parent, String localName) {
        Element child = child(parent, localName);
        return child == null ? null : child.getTextContent();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] soap(String body) throws IOException {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
    }

    /** A blank placeholder image of that size and format. */
    static byte[] image(int width, int height, String format) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.GRAY);
        graphics.drawRect(0, 0, width - 1, height - 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, format, bytes);
        return bytes.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
