/*
 * Stand-in for the remote servers the phone reaches over http://: the registration web service,
 * the content broker and the images the screens fetch. One HTTP
 * server on loopback; the emulator's JVM sends it every http:// request as a proxy
 * (-Dhttp.proxyHost/-Dhttp.proxyPort), so it routes by host and path. Its answers are computed
 * from the data file data.xml beside it; the broker's are in Broker.java. The posters and venue
 * images that the data name are served as blank placeholder images; the static maps are drawn
 * from their center and markers, the multimap images at the size asked.
 *
 * Run: java localserver.LocalServer [port]   (default 8089)
 */
package localserver;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


public final class LocalServer {
    static final String REGISTRATION_NS = "http://www.soap-namespace.example/DeviceApp/Registration";

    private final Element data;
    private final Broker broker;
    private final List<String> images = new ArrayList<String>();
    private final ServerSocket server;
    /** The static map URLs asked for, in order. */
    public final List<String> mapRequests = Collections.synchronizedList(new ArrayList<String>());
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
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread() {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket client = server.accept();
                        new Thread() {
                            public void run() {
                                serve(client);
                            }
                        }.start();
                    } catch (IOException closed) {
                        return;
                    }
                }
            }
        };
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts a server on the loopback port given (0: any free port). */
    public static LocalServer start(int port) throws Exception {
        return new LocalServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("local server on 127.0.0.1:" + server.port());
        // The server's threads are daemons, so that tests end; run on the main thread's life.
        Thread.sleep(Long.MAX_VALUE);
    }

    /**
     * Answers one HTTP/1.0-style request: the request line holds the absolute URL that the proxy
     * settings send (taken as it is: the map URLs hold a raw "|"), the body is Content-Length long.
     */
    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String[] requestLine = line(in).split(" ");
            int length = 0;
            for (String header = line(in); header.length() > 0; header = line(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            for (int read = 0; read < length;) {
                read += Math.max(0, in.read(body, read, length - read));
            }
            String url = requestLine[1];
            int query = url.indexOf('?');
            String route = url.replaceFirst("^http://", "");
            route = query < 0 ? route : route.substring(0, route.indexOf('?'));
            String parameters = query < 0 ? "" : url.substring(query + 1);
            answer(client.getOutputStream(), route, parameters, url, new ByteArrayInputStream(body));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private void answer(OutputStream out, String route, String query, String url, InputStream body) throws IOException {
        try {
            if (route.equals("www.api-host.example/local/deviceapp/registration.asmx")) {
                send(out, 200, "text/xml; charset=utf-8", soap(registration(soapRequest(body))));
            } else if (route.equals("broker.example/remotecontent/broker.asmx")) {
                send(out, 200, "text/xml; charset=utf-8", soap(broker.answer(soapRequest(body))));
            } else if (route.equals("maps.google.com/staticmap")) {
                mapRequests.add(url);
                send(out, 200, "image/png", map(query));
            } else if (route.equals("www.multimap.com/clients/gif.cgi")) {
                send(out, 200, "image/gif", image(Integer.parseInt(parameter(query, "width")), Integer.parseInt(parameter(query, "height")), "gif"));
            } else if (images.contains(url)) {
                send(out, 200, "image/png", image(60, 80, "png"));
            } else {
                send(out, 404, "text/plain", "not found".getBytes("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(out, 500, "text/xml; charset=utf-8", soap("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>"));
        }
    }

    /** The answer of the registration service to one request. */
    private String registration(Element request) {
        String op = request.getLocalName();
        if (op.equals("RegisterLocAnon2")) {
            locationReports.add(text(request, "Lattitude") + "," + text(request, "Longitude"));
            return response(REGISTRATION_NS, op, "");
        }
        String sent = text(request, "AppVersionID");
        NodeList versions = data.getElementsByTagName("version");
        Element latest = (Element) versions.item(versions.getLength() - 1);
        if (op.equals("RegisterAppUse")) {
            // Current is the released latest version itself.
            boolean current = latest.getAttribute("id").equals(sent);
            return response(REGISTRATION_NS, op, "<RegisterAppUseResult><IsCurrentVersion>" + current + "</IsCurrentVersion></RegisterAppUseResult>");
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
        return response(REGISTRATION_NS, op, "<GetLatestVersionInfo2Result><DownloadUrl>" + escape(latest.getAttribute("downloadUrl"))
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

    /** The response element of an operation of the service with that namespace. */
    static String response(String namespace, String op, String content) {
        return "<" + op + "Response xmlns=\"" + namespace + "\">" + content + "</" + op + "Response>";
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

    /** A query parameter's value, or null. */
    static String parameter(String query, String name) {
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].startsWith(name + "=")) {
                return pairs[i].substring(name.length() + 1);
            }
        }
        return null;
    }

    /**
     * A 200x120 map: the markers as red dots where they fall around the center at the zoom asked
     * (Mercator, 256 pixels for the world at zoom 0); without a center, around the markers' middle
     * at the largest zoom that shows them all.
     */
    static byte[] map(String query) throws IOException {
        List<double[]> markers = new ArrayList<double[]>();
        String list = parameter(query, "markers");
        for (String marker : list == null ? new String[0] : list.split("\\||%7C")) {
            if (marker.length() > 0) {
                String[] position = marker.split(",");
                markers.add(pixel(Double.parseDouble(position[0]), Double.parseDouble(position[1])));
            }
        }
        double[] center;
        int zoom;
        if (parameter(query, "center") != null) {
            String[] position = parameter(query, "center").split(",");
            center = pixel(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
            zoom = Integer.parseInt(parameter(query, "zoom"));
        } else {
            double minX = 1, maxX = 0, minY = 1, maxY = 0;
            for (double[] marker : markers) {
                minX = Math.min(minX, marker[0]);
                maxX = Math.max(maxX, marker[0]);
                minY = Math.min(minY, marker[1]);
                maxY = Math.max(maxY, marker[1]);
            }
            center = new double[] {(minX + maxX) / 2, (minY + maxY) / 2};
            for (zoom = 17; zoom > 0 && ((maxX - minX) * 256 * (1 << zoom) > 180 || (maxY - minY) * 256 * (1 << zoom) > 100); zoom--) {
            }
        }
        BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0xe8e4d8));
        graphics.fillRect(0, 0, 200, 120);
        graphics.setColor(Color.GRAY);
        graphics.drawLine(95, 60, 105, 60);
        graphics.drawLine(100, 55, 100, 65);
        graphics.setColor(Color.RED);
        for (double[] marker : markers) {
            int x = (int) Math.round(100 + (marker[0] - center[0]) * 256 * (1 << zoom));
            int y = (int) Math.round(60 + (marker[1] - center[1]) * 256 * (1 << zoom));
            graphics.fillOval(x - 3, y - 3, 7, 7);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** A position on the world map of zoom 0, as fractions of its width and height. */
    static double[] pixel(double latitude, double longitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return new double[] {(longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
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

    static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.0 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(body);
        out.flush();
    }
}
