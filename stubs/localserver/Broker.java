/*
 * Stand-in for the content broker web service (part of the local server, LocalServer.java). Its
 * answers are computed from the films, venues and areas of data.xml: filtered by the search code
 * sent, within 80 km and nearest first from the position sent (distances in metres), paged by From
 * (1-based) and MaxRecords, each page sorted by SortName when sortOrder is 2. A search that finds nothing
 * answers no result.
 */
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Broker {
    static final String NS = "http://broker.example/RemoteContent/Broker";
    private final Element data;

    Broker(Element data) {
        this.data = data;
    }

    /** The answer of the broker to one request, as the content of the SOAP body. */
    String answer(Element request) {
        String op = request.getLocalName();
        String term = LocalServer.text(request, "SearchTermID");
        StringBuilder items = new StringBuilder();
        if (op.equals("GetContentForClient")) {
            Element venue = byId(LocalServer.text(request, "ID"));
            if (venue != null) {
                items.append("<Venue>").append(venue(venue)).append("</Venue>").append(tag("ContentProvider", attribute(venue, "provider", "PAVenue")))
                        .append(tag("ContentID", venue.getAttribute("id")));
            }
            return LocalServer.response(NS, op, venue == null ? "" : "<" + op + "Result>" + items + "</" + op + "Result>");
        }
        List<Element> found;
        double lat = 0, lon = 0;
        if (op.equals("SearchContentForClient")) {
            found = content(term, LocalServer.text(request, "SearchPhrase"));
        } else if (op.equals("SearchNearbyContentForClient") || op.equals("SearchNearbyEventsTodayForClient")
                || op.equals("SearchRestaurantsForClient") || op.equals("SearchBarsForClient")) {
            lat = Double.parseDouble(LocalServer.text(request, "Lat"));
            lon = Double.parseDouble(LocalServer.text(request, "Lon"));
            found = nearby(term, LocalServer.text(request, "TitleID"), lat, lon);
        } else {
            throw new IllegalArgumentException("no operation " + op);
        }
        int from = Math.max(1, Integer.parseInt(LocalServer.text(request, "From")));
        int max = Integer.parseInt(LocalServer.text(request, "MaxRecords"));
        List<Element> page = new ArrayList<Element>(found.subList(Math.min(from - 1, found.size()), Math.min(from - 1 + max, found.size())));
        if ("2".equals(LocalServer.text(request, "sortOrder"))) {
            Collections.sort(page, new Comparator<Element>() {
                public int compare(Element a, Element b) {
                    return sortName(a).compareToIgnoreCase(sortName(b));
                }
            });
        }
        boolean venues = op.equals("SearchRestaurantsForClient") || op.equals("SearchBarsForClient");
        for (int i = 0; i < page.size(); i++) {
            items.append(venues ? barRestaurant(page.get(i), lat, lon) : contentItem(page.get(i), term, from + i, lat, lon));
        }
        return LocalServer.response(NS, op, found.isEmpty() ? "" : "<" + op + "Result>" + items + "</" + op + "Result>");
    }

    /** SearchContentForClient: the top films, or the areas and places that match the phrase. */
    private List<Element> content(String term, String phrase) {
        List<Element> found = new ArrayList<Element>();
        if (term.equals("2848")) {
            found.addAll(elements(data, "film"));
            return found;
        }
        String wanted = phrase == null ? "" : phrase.trim().toLowerCase();
        for (Element area : elements(data, "area")) {
            if (area.getAttribute("id").equals(wanted)) {
                return elements(area, "place");
            }
            if (area.getAttribute("name").toLowerCase().indexOf(wanted) >= 0) {
                found.add(area);
            }
            for (Element place : elements(area, "place")) {
                if (place.getAttribute("name").toLowerCase().indexOf(wanted) >= 0
                        || place.getAttribute("postcode").toLowerCase().replace(" ", "").startsWith(wanted.replace(" ", ""))) {
                    found.add(place);
                }
            }
        }
        return found;
    }

    /** The venues within 80 km with that search code (and showing that film, if one is given), nearest first. */
    private List<Element> nearby(String term, String titleId, final double lat, final double lon) {
        List<Element> found = new ArrayList<Element>();
        for (Element venue : elements(data, "venue")) {
            if ((" " + venue.getAttribute("codes") + " ").indexOf(" " + term + " ") < 0) {
                continue;
            }
            boolean shows = titleId == null || titleId.length() == 0;
            for (Element event : elements(venue, "event")) {
                shows |= event.getAttribute("film").equals(titleId);
            }
            if (shows && distance(venue, lat, lon) <= 80000) {
                found.add(venue);
            }
        }
        Collections.sort(found, new Comparator<Element>() {
            public int compare(Element a, Element b) {
                return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
            }
        });
        return found;
    }

    private static String sortName(Element venue) {
        return attribute(venue, "sortName", venue.getAttribute("name"));
    }

    /** Metres between a venue and a position (haversine). */
    static double distance(Element venue, double lat, double lon) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(number(venue, "lat"));
        double dp = p2 - p1, dl = Math.toRadians(number(venue, "lon") - lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private String contentItem(Element item, String term, int rank, double lat, double lon) {
        boolean area = item.getTagName().equals("area");
        String name = item.getAttribute("name");
        int[] grid = area ? new int[2] : grid(item);
        return "<ContentItem>" + tag("Term", area ? item.getAttribute("term") : term)
                + "<NearbyItem>" + tag("Latitude", "" + number(item, "lat")) + tag("Longitude", "" + number(item, "lon"))
                + tag("XCoord", "" + grid[0]) + tag("YCoord", "" + grid[1])
                + tag("Distance", "" + (item.hasAttribute("lat") && item.getTagName().equals("venue") ? Math.round(distance(item, lat, lon)) : 0))
                + "</NearbyItem><Venue>" + venue(item) + "</Venue>"
                + tag("ContentProvider", attribute(item, "provider", item.getTagName().equals("film") ? "PAFilm" : "PAVenue"))
                + tag("ContentType", attribute(item, "type", "NotSpecified")) + tag("ContentID", item.getAttribute("id"))
                + tag("Rank", "" + rank) + tag("Name", name) + tag("Category", item.getAttribute("category")) + "</ContentItem>";
    }

    private String barRestaurant(Element venue, double lat, double lon) {
        StringBuilder menus = new StringBuilder();
        for (Element menu : elements(venue, "menu")) {
            menus.append("<Menu>").append(tag("Name", menu.getAttribute("name"))).append(tag("Description", menu.getAttribute("description"))).append("</Menu>");
        }
        return "<BarRestaurant><Venue>" + venue(venue) + "</Venue>" + tag("ContentProvider", attribute(venue, "provider", "PAVenue"))
                + tag("ContentID", venue.getAttribute("id")) + tag("Features", venue.getAttribute("features")) + tag("Clientele", "")
                + tag("CreditCardPhone", "") + tag("Cuisine", venue.getAttribute("cuisine")) + tag("Directions", "") + tag("DisabledAccess", "")
                + tag("Distance", "" + Math.round(distance(venue, lat, lon))) + tag("DressCode", "") + tag("ImageURL", venue.getAttribute("image"))
                + (menus.length() > 0 ? "<Menus>" + menus + "</Menus>" : "") + tag("Rates", "") + tag("SortName", sortName(venue))
                + tag("SpecialOffer", venue.getAttribute("offer")) + tag("Reviewed", "" + "true".equals(venue.getAttribute("reviewed")))
                + "</BarRestaurant>";
    }

    /** The Venue of a venue, film, area or place: its address, and its events with their shows. */
    private String venue(Element item) {
        StringBuilder events = new StringBuilder();
        List<Element> shows = item.getTagName().equals("film") ? Collections.singletonList(item) : elements(item, "event");
        for (Element event : shows) {
            Element film = event.getTagName().equals("film") ? event : byId(event.getAttribute("film"));
            Element show = film == null ? event : film;
            events.append("<VenueEvent>").append(tag("Category", attribute(event, "category", "Film"))).append(tag("StartDate", ""))
                    .append(tag("EndDate", "")).append(tag("EventTimes", event.getAttribute("times"))).append(tag("Price", event.getAttribute("price")))
                    .append("<Show>").append(tag("ID", film == null ? "" : film.getAttribute("id"))).append(tag("Name", show.getAttribute("name")))
                    .append(tag("Certificate", show.getAttribute("certificate"))).append(tag("RunningTime", show.getAttribute("runningTime")))
                    .append(tag("Director", show.getAttribute("director"))).append(tag("Review", show.getAttribute("review")))
                    .append(tag("Cast", show.getAttribute("cast"))).append(tag("ImageURL", show.getAttribute("image")))
                    .append("</Show></VenueEvent>");
        }
        int[] grid = grid(item);
        return tag("Category", item.getAttribute("category")) + tag("ReviewSummary", "") + tag("NearestStation", item.getAttribute("station"))
                + tag("OpeningTimes", item.getAttribute("opening")) + tag("Review", item.getAttribute("review"))
                + "<Events>" + events + "</Events><Address>" + tag("Address1", item.getAttribute("address1"))
                + tag("Address2", item.getAttribute("address2")) + tag("District", item.getAttribute("district"))
                + tag("Town", item.getAttribute("town")) + tag("County", item.getAttribute("county")) + tag("Postcode", item.getAttribute("postcode"))
                + tag("CityOrLondonPostocde", "") + tag("Xcoord", "" + grid[0]) + tag("Ycoord", "" + grid[1])
                + tag("Latitude", "" + number(item, "lat")) + tag("Longitude", "" + number(item, "lon")) + "</Address>"
                + tag("EMail", "") + tag("Fax", "") + tag("URL", "") + tag("Name", item.getAttribute("name"))
                + tag("ShortName", "") + tag("Phone", item.getAttribute("phone"));
    }

    /** Grid references (metres east and north of a point south-west of the UK), as the maps take them. */
    private static int[] grid(Element item) {
        if (!item.hasAttribute("lat")) {
            return new int[2];
        }
        return new int[] {(int) Math.round((number(item, "lon") + 8) * 69000), (int) Math.round((number(item, "lat") - 49) * 111000)};
    }

    private Element byId(String id) {
        for (String name : new String[] {"venue", "film"}) {
            for (Element element : elements(data, name)) {
                if (element.getAttribute("id").equals(id)) {
                    return element;
                }
            }
        }
        return null;
    }

    static List<Element> elements(Element parent, String name) {
        List<Element> found = new ArrayList<Element>();
        NodeList nodes = parent.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++) {
            found.add((Element) nodes.item(i));
        }
        return found;
    }

    private static double number(Element element, String name) {
        return element.hasAttribute(name) ? Double.parseDouble(element.getAttribute(name)) : 0;
    }

    private static String attribute(Element element, String name, String otherwise) {
        return element.hasAttribute(name) ? element.getAttribute(name) : otherwise;
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + LocalServer.escape(value) + "</" + name + ">";
    }
}
