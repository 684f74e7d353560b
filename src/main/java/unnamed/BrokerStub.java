/*
 * Calls a remote SOAP broker from a Java ME client through the JSR 172 Operation API, and turns
 * the nested Object arrays in each reply into the program's model objects. A static initializer
 * runs once per class load. It builds the qualified names and Element trees that fix the member
 * order of each request and response, and all instances share these trees. Each remote method
 * fills an Object array in that member order and creates a fresh Operation from an operation name,
 * an input Element and an output Element. It then copies the instance's stub properties onto the
 * Operation, sets the SOAP action last and invokes it. The reply is read by fixed index, either in
 * toContentResults, in toSearchResults or inline in getContent, and each of these routes passes
 * venue records to toContentItem. Stub properties live in two parallel instance arrays:
 * _setProperty grows them, and applyStubProperties reads them on each call, so a property set on
 * an instance takes effect from its next remote call.
 */
package unnamed;
import java.rmi.RemoteException;

import javax.microedition.xml.rpc.ComplexType;
import javax.microedition.xml.rpc.Element;
import javax.microedition.xml.rpc.Operation;
import javax.microedition.xml.rpc.Type;
import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Stub;

/**
 * The Stub side of this class is the _setProperty and _getProperty pair, which share the two
 * property arrays with applyStubProperties. Those two arrays are the only per-instance state.
 * Every QName and Element field is static, so all instances build their Operations from the same
 * trees and differ only in the properties they copy onto each call.
 */
public final class BrokerStub implements RemoteService, Stub {

	/**
	 * Names of stub properties, aligned by index with propertyValues. The array starts with the
	 * standard endpoint address key. _setProperty only overwrites or appends, so that key stays at
	 * index 0 for the life of the instance, and applyStubProperties hands it to each Operation
	 * first. A fresh stub therefore calls the preloaded endpoint until _setProperty replaces that
	 * value.
	 */
	private String[] propertyNames = { "javax.xml.rpc.service.endpoint.address" };
	/**
	 * Values aligned by index with propertyNames, with entry 0 holding the preloaded endpoint
	 * string. Values are typed Object so any kind can be stored, but applyStubProperties sends
	 * each one through toString. A stored value must therefore be non-null, and its string form
	 * must be what the Operation expects; a Boolean true, for example, goes out as the text true.
	 */
	private Object[] propertyValues = { "http://broker.example/remotecontent/broker.asmx" };

	/**
	 * Operation name that searchNearbyContent passes to Operation.newInstance.
	 * searchNearbyContentForClientOperationQName is built from the same namespace and local part
	 * and roots the request Element instead. QName.equals compares exactly those two parts, so the
	 * two objects are equal even though they are created separately.
	 */
	private static QName searchNearbyContentForClientQName;
	/**
	 * Operation name that searchBars gives to Operation.newInstance. The request Element
	 * searchBarsForClientElement is rooted at searchBarsForClientOperationQName, an equal QName,
	 * so the operation name and the request wrapper name match.
	 */
	private static QName searchBarsForClientQName;
	/**
	 * Operation name for getContent. The equal getContentForClientOperationQName roots
	 * getContentForClientElement, which is the request tree that method sends.
	 */
	private static QName getContentForClientQName;
	/**
	 * Operation name for searchContent. Its request tree, searchContentForClientElement, is rooted
	 * at the equal searchContentForClientOperationQName.
	 */
	private static QName searchContentForClientQName;
	/**
	 * Operation name for searchRestaurants. The equal searchRestaurantsForClientOperationQName
	 * roots its request tree, searchRestaurantsForClientElement.
	 */
	private static QName searchRestaurantsForClientQName;
	/**
	 * Operation name for searchNearbyEventsToday. The equal
	 * searchNearbyEventsTodayForClientOperationQName roots its request tree,
	 * searchNearbyEventsTodayForClientElement.
	 */
	private static QName searchNearbyEventsTodayForClientQName;
	/**
	 * From here the QName fields name request and response wrapper elements in the broker
	 * namespace; the ResponseQName ones name reply roots. The static block assigns them before
	 * building the Element trees that read them, because each Element constructor takes the
	 * field's value at the moment it runs.
	 */
	private static QName searchContentQName;
	private static QName getMenusQName;
	private static QName searchNearbyEventsTodayResponseQName;
	private static QName searchBarsResponseQName;
	/**
	 * Root name of searchBarsForClientResponseElement, the reply tree that searchBars decodes
	 * through toSearchResults.
	 */
	private static QName searchBarsForClientResponseQName;
	private static QName searchNearbyContentResponseQName;
	/**
	 * Root name of nearbyEventsOutput, the reply tree that searchNearbyEventsToday decodes through
	 * toContentResults.
	 */
	private static QName searchNearbyEventsTodayForClientResponseQName;
	/**
	 * Root name of nearbyContentInput, the seven-member request tree of searchNearbyContent. It
	 * equals searchNearbyContentForClientQName, which that method uses as the operation name.
	 */
	private static QName searchNearbyContentForClientOperationQName;
	private static QName searchRestaurantsResponseQName;
	private static QName searchNearbyEventsTodayQName;
	private static QName getArrayOfVenueEventsResponseQName;
	private static QName getMenusResponseQName;
	private static QName getArrayOfNearbyItemsQName;
	private static QName getContentResponseQName;
	/**
	 * Root name of searchRestaurantsForClientResponseElement, which searchRestaurants decodes
	 * through toSearchResults.
	 */
	private static QName searchRestaurantsForClientResponseQName;
	private static QName searchNearbyEventsQName;
	private static QName searchBarsQName;
	private static QName searchNearbyEventsForClientResponseQName;
	private static QName getContentQName;
	private static QName searchRestaurantsQName;
	/**
	 * Root name of searchContentForClientResponseElement, the reply tree of searchContent.
	 */
	private static QName searchContentForClientResponseQName;
	/**
	 * Root name of searchBarsForClientElement. It equals searchBarsForClientQName, which
	 * searchBars uses as the operation name.
	 */
	private static QName searchBarsForClientOperationQName;
	/**
	 * Root name of searchNearbyContentForClientResponseElement, the reply tree of
	 * searchNearbyContent.
	 */
	private static QName searchNearbyContentForClientResponseQName;
	/**
	 * Root name of getContentForClientResponseElement, the reply tree that getContent reads inline
	 * rather than through a helper.
	 */
	private static QName getContentForClientResponseQName;
	private static QName searchContentResponseQName;
	private static QName getArrayOfNearbyItemsResponseQName;
	private static QName getArrayOfVenueEventsQName;
	/**
	 * Root name of getContentForClientElement, the four-member request tree of getContent.
	 */
	private static QName getContentForClientOperationQName;
	private static QName searchNearbyEventsResponseQName;
	private static QName searchNearbyContentQName;
	/**
	 * Root name of searchRestaurantsForClientElement, the eight-member request tree of
	 * searchRestaurants.
	 */
	private static QName searchRestaurantsForClientOperationQName;
	/**
	 * Root name of searchContentForClientElement, the five-member request tree of searchContent.
	 */
	private static QName searchContentForClientOperationQName;
	/**
	 * Root name of searchNearbyEventsTodayForClientElement, the six-member request tree of
	 * searchNearbyEventsToday.
	 */
	private static QName searchNearbyEventsTodayForClientOperationQName;
	private static QName searchNearbyEventsForClientQName;
	/**
	 * Reply tree for searchContent. In that method, result[0] is the SearchContentForClientResult
	 * member of this tree, and toContentResults walks it as a repeated ContentItem list.
	 */
	private static Element searchContentForClientResponseElement;
	/**
	 * Request tree for searchNearbyEventsToday with six members: Mes, then search term, latitude,
	 * longitude, start and maximum. The method's six-slot inputs array follows that order.
	 */
	private static Element searchNearbyEventsTodayForClientElement;
	/**
	 * Request tree for getContent: the Mes record followed by three optional strings, matching the
	 * four slots that method fills.
	 */
	private static Element getContentForClientElement;
	/**
	 * Reply tree for getContent. Its single Result member carries Venue, ContentProvider and
	 * ContentID, which getContent reads at indices 0, 1 and 2.
	 */
	private static Element getContentForClientResponseElement;
	/**
	 * Request tree for searchBars with eight members. The last two are the optional TitleID string
	 * and the required integer sortOrder, and searchBars places keyword and sortOrder in those two
	 * slots.
	 */
	private static Element searchBarsForClientElement;
	/**
	 * Reply tree for searchBars. The member order of its repeated BarRestaurant record fixes every
	 * index that toSearchResults uses.
	 */
	private static Element searchBarsForClientResponseElement;
	/**
	 * Request tree for searchNearbyContent: Mes, search term, latitude, longitude, start, maximum
	 * and the optional TitleID. These are seven members in the order the method fills its inputs
	 * array.
	 */
	private static Element nearbyContentInput;
	/**
	 * Reply tree for searchNearbyEventsToday. It is passed as the output Element of that method's
	 * Operation, and toContentResults walks the result.
	 */
	private static Element nearbyEventsOutput;
	/**
	 * Request tree for searchRestaurants. It repeats the eight-member layout of
	 * searchBarsForClientElement, so both methods fill their inputs arrays identically.
	 */
	private static Element searchRestaurantsForClientElement;
	/**
	 * Request tree for searchContent: Mes, search term, start, maximum and the optional
	 * SearchPhrase. It has no coordinates, which is why that method's inputs array has only five
	 * slots.
	 */
	private static Element searchContentForClientElement;
	/**
	 * Reply tree for searchNearbyContent, which toContentResults walks.
	 */
	private static Element searchNearbyContentForClientResponseElement;
	/**
	 * Reply tree for searchRestaurants. It has the same BarRestaurant layout as
	 * searchBarsForClientResponseElement, which is what lets toSearchResults serve both methods.
	 */
	private static Element searchRestaurantsForClientResponseElement;

	// Qualified names and element schemas of the broker's SOAP operations
	static {
		new QName("http://broker.example/RemoteContent/Broker", "SearchContent");
		new QName("http://broker.example/RemoteContent/Broker", "getMenus");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEvents");
		new QName("http://broker.example/RemoteContent/Broker", "SearchBars");
		new QName("http://broker.example/RemoteContent/Broker", "GetContent");
		// Assigned for searchNearbyContent, which passes it to Operation.newInstance as the
		// operation name. No Element tree reads it.
		searchNearbyContentForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentForClient");
		new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurants");
		// Assigned for searchBars, which uses it as the operation name.
		searchBarsForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsForClient");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsToday");
		// Assigned for getContent, which uses it as the operation name.
		getContentForClientQName = new QName("http://broker.example/RemoteContent/Broker", "GetContentForClient");
		new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfVenueEvents");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContent");
		new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfNearbyItems");
		// Assigned for searchContent, which uses it as the operation name.
		searchContentForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContentForClient");
		// Assigned for searchRestaurants, which uses it as the operation name.
		searchRestaurantsForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsForClient");
		// Assigned for searchNearbyEventsToday, which uses it as the operation name.
		searchNearbyEventsTodayForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayForClient");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsForClient");
		// From here the names are assigned before any Element tree that reads them. The trees read
		// the static fields while they are being constructed, so moving an assignment below the
		// tree that uses it would hand that tree a null name.
		searchContentQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContent");
		getMenusQName = new QName("http://broker.example/RemoteContent/Broker", "getMenus");
		searchNearbyEventsTodayResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayResponse");
		searchBarsResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsResponse");
		searchBarsForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsForClientResponse");
		searchNearbyContentResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentResponse");
		searchNearbyEventsTodayForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker",
				"SearchNearbyEventsTodayForClientResponse");
		// Equal to searchNearbyContentForClientQName, but used as the root of nearbyContentInput.
		// Because the operation name and the request root sit in separate fields, either can be
		// changed without touching the other.
		searchNearbyContentForClientOperationQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentForClient");
		searchRestaurantsResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsResponse");
		searchNearbyEventsTodayQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsToday");
		getArrayOfVenueEventsResponseQName = new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfVenueEventsResponse");
		getMenusResponseQName = new QName("http://broker.example/RemoteContent/Broker", "getMenusResponse");
		getArrayOfNearbyItemsQName = new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfNearbyItems");
		getContentResponseQName = new QName("http://broker.example/RemoteContent/Broker", "GetContentResponse");
		searchRestaurantsForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsForClientResponse");
		searchNearbyEventsQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEvents");
		searchBarsQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBars");
		searchNearbyEventsForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsForClientResponse");
		getContentQName = new QName("http://broker.example/RemoteContent/Broker", "GetContent");
		searchRestaurantsQName = new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurants");
		searchContentForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContentForClientResponse");
		searchBarsForClientOperationQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsForClient");
		searchNearbyContentForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentForClientResponse");
		getContentForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "GetContentForClientResponse");
		searchContentResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContentResponse");
		getArrayOfNearbyItemsResponseQName = new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfNearbyItemsResponse");
		getArrayOfVenueEventsQName = new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfVenueEvents");
		getContentForClientOperationQName = new QName("http://broker.example/RemoteContent/Broker", "GetContentForClient");
		searchNearbyEventsResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsResponse");
		searchNearbyContentQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContent");
		searchRestaurantsForClientOperationQName = new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsForClient");
		searchContentForClientOperationQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContentForClient");
		searchNearbyEventsTodayForClientOperationQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayForClient");
		searchNearbyEventsForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsForClient");
		// An empty member array gives a request wrapper with no content. The trailing 1, 1, false
		// are minOccurs, maxOccurs and nillable, so the wrapper must appear exactly once and may
		// not be nil. Every top-level tree in this block ends with those same three values.
		new Element(getMenusQName, toComplexType(new Element[0]), 1, 1, false);
		// Members built with only a name and a type take the JSR 172 defaults of exactly one
		// occurrence and not nillable, so the three integers here must be present. The string
		// built with 0, 1, false may be absent, which is how a null search phrase is allowed.
		new Element(searchContentQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchPhrase"), Type.STRING, 0, 1, false)}), 1, 1, false);
		// Reply layout shared by the content searches: one Result member wrapping ContentItem
		// records. Those records carry 0 and -1 as bounds and true as nillable, so the list runs
		// from zero to unbounded length. Each ContentItem nests a NearbyItem and a Venue. The
		// Venue's Events member holds VenueEvent records, each of which may carry a Show, and the
		// Venue also holds an Address.
		new Element(searchNearbyEventsTodayResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Reply layout for bar and restaurant searches: a repeated BarRestaurant record of
		// seventeen members. Venue comes first, then string fields, with Distance as a double at
		// index 9 and Menus at index 12 holding repeated Name and Description pairs. The Reviewed
		// boolean is last, at index 16.
		new Element(searchBarsResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchBarsResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "BarRestaurant"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Features"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Clientele"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "CreditCardPhone"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Cuisine"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Directions"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DisabledAccess"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DressCode"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Menus"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Menu"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Description"), Type.STRING, 0, 1, false)}), 0, -1, true)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rates"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SortName"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SpecialOffer"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Reviewed"), Type.BOOLEAN)}),
				0, -1, true)}))}), 1, 1, false);
		// Same ContentItem layout as the other content-search replies, so a record from any of
		// them has Term at index 0 and Category at index 8.
		new Element(searchNearbyContentResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Kept in a field because searchBars passes it as the output Element. The BarRestaurant
		// member order fixes the indices that toSearchResults reads. For example, inserting a
		// member before Reviewed would move Reviewed from 16 to 17, and the Boolean cast at index
		// 16 would then meet a different member.
		searchBarsForClientResponseElement = new Element(searchBarsForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchBarsForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "BarRestaurant"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Features"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Clientele"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "CreditCardPhone"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Cuisine"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Directions"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DisabledAccess"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DressCode"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Menus"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Menu"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Description"), Type.STRING, 0, 1, false)}), 0, -1, true)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rates"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SortName"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SpecialOffer"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Reviewed"), Type.BOOLEAN)}),
				0, -1, true)}))}), 1, 1, false);
		// Kept in a field as the output Element of searchNearbyEventsToday. Its ContentItem holds
		// nine members, Term through Category, and toContentResults reads them at indices 0 to 8
		// in this order, with the NearbyItem at 1 and the Venue at 2.
		nearbyEventsOutput = new Element(searchNearbyEventsTodayForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Request tree for searchNearbyContent. Mes is the three-member client record that
		// toClientArray builds as applicationid, IMEI and CellID. After it come SearchTermID, Lat,
		// Lon, From, MaxRecords and TitleID, giving seven members for the seven slots the method
		// fills, in the same order.
		nearbyContentInput = new Element(searchNearbyContentForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false)}), 1, 1, false);
		// Same seventeen-member BarRestaurant layout as the other bar and restaurant replies, with
		// Venue at index 0 and Reviewed at index 16.
		new Element(searchRestaurantsResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "BarRestaurant"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Features"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Clientele"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "CreditCardPhone"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Cuisine"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Directions"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DisabledAccess"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DressCode"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Menus"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Menu"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Description"), Type.STRING, 0, 1, false)}), 0, -1, true)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rates"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SortName"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SpecialOffer"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Reviewed"), Type.BOOLEAN)}),
				0, -1, true)}))}), 1, 1, false);
		// Request layout without the Mes client record. It has five required members: the search
		// term, two coordinates, and the From and MaxRecords paging integers.
		new Element(searchNearbyEventsTodayQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT)}),
			1, 1, false);
		// Reply whose Result wraps repeated VenueEvent records directly. Each is the same
		// six-member event, Category through Show, that appears under Venue.Events in the larger
		// trees.
		new Element(getArrayOfVenueEventsResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfVenueEventsResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)}))}), 1, 1, false);
		// Reply whose Result wraps repeated Menu records of Name and Description, the same pair
		// that toSearchResults reads inside the Menus member.
		new Element(getMenusResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "getMenusResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "Menu"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Description"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Another request with no members, described like the empty wrapper above with exactly one
		// non-nil occurrence.
		new Element(getArrayOfNearbyItemsQName, toComplexType(new Element[0]), 1, 1, false);
		// Reply of the plain content lookup: one Result member holding a Venue, ContentProvider
		// and ContentID. This is the same three-member record that getContent reads from the
		// ForClient reply.
		new Element(getContentResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "GetContentResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false)}))}), 1, 1, false);
		// Kept in a field as the output Element of searchRestaurants. The layout repeats the
		// BarRestaurant tree of searchBarsForClientResponseElement member for member, and
		// toSearchResults relies on that. A change to one tree has to be mirrored in the other, or
		// one of the two methods will read the wrong indices.
		searchRestaurantsForClientResponseElement = new Element(searchRestaurantsForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "BarRestaurant"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Features"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Clientele"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "CreditCardPhone"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Cuisine"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Directions"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DisabledAccess"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "DressCode"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Menus"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Menu"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Description"), Type.STRING, 0, 1, false)}), 0, -1, true)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rates"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SortName"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "SpecialOffer"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Reviewed"), Type.BOOLEAN)}),
				0, -1, true)}))}), 1, 1, false);
		// Request layout with optional StartDate and EndDate strings between the coordinates and
		// the paging integers, seven members in all.
		new Element(searchNearbyEventsQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT)}),
			1, 1, false);
		// Request layout that ends with the optional TitleID string followed by a required integer
		// sortOrder, seven members with no Mes record.
		new Element(searchBarsQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "sortOrder"), Type.INT)}),
			1, 1, false);
		// Same ContentItem reply layout as the other content searches, nine members per item with
		// Term first and Category last.
		new Element(searchNearbyEventsForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Request layout of three optional strings, ID, Provider and Type.
		// getContentForClientElement places the same three after its Mes record.
		new Element(getContentQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Provider"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Type"), Type.STRING, 0, 1, false)}), 1, 1, false);
		// Same seven-member layout as the bars request above: search term, coordinates, paging,
		// TitleID and sortOrder.
		new Element(searchRestaurantsQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "sortOrder"), Type.INT)}),
			1, 1, false);
		// Kept in a field as the output Element of searchContent. toContentResults reads its
		// ContentItem records at indices 0 to 8.
		searchContentForClientResponseElement = new Element(searchContentForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchContentForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Kept in a field as the input Element of searchBars. Its eight members are Mes,
		// SearchTermID, Lat, Lon, From, MaxRecords, TitleID and sortOrder, matching the eight
		// inputs slots that searchBars fills. Values are paired with members by position, so the
		// tree and that array must change together.
		searchBarsForClientElement = new Element(searchBarsForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "sortOrder"), Type.INT)}),
			1, 1, false);
		// Kept in a field as the output Element of searchNearbyContent, which toContentResults
		// walks.
		searchNearbyContentForClientResponseElement = new Element(searchNearbyContentForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Kept in a field as the output Element of getContent. The Result member holds Venue,
		// ContentProvider and ContentID in that order, so getContent reads the Venue at index 0,
		// the provider at 1 and the content id at 2.
		getContentForClientResponseElement = new Element(getContentForClientResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "GetContentForClientResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false)}))}), 1, 1, false);
		// Reply whose Result wraps repeated NearbyItem records of Latitude, Longitude, XCoord,
		// YCoord and Distance. toContentResults reads the same five members in the same order
		// inside each ContentItem.
		new Element(getArrayOfNearbyItemsResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfNearbyItemsResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)}),
				0, -1, true)}))}), 1, 1, false);
		// Same ContentItem reply layout as the other content searches.
		new Element(searchContentResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchContentResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Kept in a field as the input Element of getContent: Mes, then the optional ID, Provider
		// and Type strings. getContent places contentId, section and format in those three slots,
		// in that order.
		getContentForClientElement = new Element(getContentForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Provider"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Type"), Type.STRING, 0, 1, false)}), 1, 1, false);
		// Another empty request wrapper with exactly one non-nil occurrence.
		new Element(getArrayOfVenueEventsQName, toComplexType(new Element[0]), 1, 1, false);
		// Same ContentItem reply layout as the other content searches.
		new Element(searchNearbyEventsResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Term"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Venue"), toComplexType(new Element[]{
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ReviewSummary"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "NearestStation"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "OpeningTimes"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Events"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "VenueEvent"), toComplexType(new Element[]{
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "EventTimes"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Price"), Type.STRING, 0, 1, false),
								new Element(new QName("http://broker.example/RemoteContent/Broker", "Show"), toComplexType(new Element[]{
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Certificate"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "RunningTime"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Director"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Review"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "Cast"), Type.STRING, 0, 1, false),
									new Element(new QName("http://broker.example/RemoteContent/Broker", "ImageURL"), Type.STRING, 0, 1, false)}))}), 0, -1, true)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Address"), toComplexType(new Element[]{
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address1"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Address2"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "District"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Town"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "County"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Postcode"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "CityOrLondonPostocde"), Type.STRING, 0, 1, false),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Xcoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Ycoord"), Type.INT),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
							new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE)})),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "EMail"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Fax"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "URL"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "ShortName"), Type.STRING, 0, 1, false),
						new Element(new QName("http://broker.example/RemoteContent/Broker", "Phone"), Type.STRING, 0, 1, false)})),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentProvider"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentType"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "ContentID"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Rank"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Category"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		// Request layout with six members, the last being the optional TitleID string, and no Mes
		// record.
		new Element(searchNearbyContentQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false)}), 1, 1, false);
		// Kept in a field as the input Element of searchContent: Mes, SearchTermID, From,
		// MaxRecords and the optional SearchPhrase. searchContent puts categoryId in the
		// SearchTermID slot and keyword in SearchPhrase.
		searchContentForClientElement = new Element(searchContentForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchPhrase"), Type.STRING, 0, 1, false)}), 1, 1, false);
		// Kept in a field as the input Element of searchRestaurants. It matches
		// searchBarsForClientElement member for member, so searchRestaurants fills its eight slots
		// the same way searchBars does.
		searchRestaurantsForClientElement = new Element(searchRestaurantsForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "sortOrder"), Type.INT)}),
			1, 1, false);
		// Request layout with Mes, search term, coordinates, the optional start and end date
		// strings, and the two paging integers, eight members in all.
		new Element(searchNearbyEventsForClientQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT)}),
			1, 1, false);
		// Kept in a field as the input Element of searchNearbyEventsToday: Mes, SearchTermID, Lat,
		// Lon, From and MaxRecords. These six members fill the method's six slots, with no keyword
		// or date range.
		searchNearbyEventsTodayForClientElement = new Element(searchNearbyEventsTodayForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT)}),
			1, 1, false);
	}


    

    /**
     * The two arrays stay parallel and equal in length. An existing name is overwritten in place.
     * A new name grows both arrays by one and is appended at the same index. For example, with 1
     * entry, a new name lands at index 1 and the length becomes 2.
     */
    public final void _setProperty(String propertyName, Object propertyValue) {

        // Stays true unless the scan finds the name. That flag is what decides between overwriting
        // an entry and appending a new one.
        boolean newProp  = true;
        // Captured before any growth. It serves as the scan bound and, after the arrays grow, as
        // the index of the new slot.
        int length = this.propertyNames.length;

        // A linear scan with String.equals, so names are case-sensitive and the standard keys must
        // be given exactly. A null propertyName matches nothing and is appended, and any later
        // scan that reaches that slot then throws NullPointerException from the equals call on it.
        for (int i = 0; i < length; i++)
            if (this.propertyNames[i].equals(propertyName)) {
                // Only the value changes, so the name keeps its index and its place in the order
                // that applyStubProperties sends.
                this.propertyValues[i] = propertyValue;
                newProp = false;
                // Names are unique, because a name is appended only when the scan misses it, so
                // stopping at the first match skips nothing.
                break;
            }


        if (newProp) {
            // Arrays cannot grow in place, so each append copies both arrays. Adding names one by
            // one therefore costs time that grows with the square of their count.
            String [] newNames  = new String[length + 1];
            System.arraycopy(this.propertyNames, 0, newNames, 0,
                             length);
            this.propertyNames = newNames;

            // The same copy for values keeps both arrays the same length, so index i still pairs a
            // name with its value.
            Object  [] newValues  = new Object[length + 1];
            System.arraycopy(this.propertyValues, 0, newValues, 0,
                             length);
            this.propertyValues = newValues;

            // Index length is the slot the copies left empty. For example, with the address and a
            // username already stored, length is 2, so a password lands at index 2 and both arrays
            // now hold three entries.
            this.propertyNames[length] = propertyName;
            this.propertyValues[length] = propertyValue;
        }

    }

    /**
     * Stored values win. The standard names below fall back to defaults: null for address and
     * credentials, false for session maintenance. Any other unknown name throws JAXRPCException.
     */
    public final Object _getProperty(String propertyName) {
        // Stored entries are checked first, so a value stored as null comes back as null, and a
        // stored value for any name, standard or not, returns before the fallbacks are consulted.
        for (int i=0; i<this.propertyNames.length; i++)
            if (this.propertyNames[i].equals(propertyName))
                return this.propertyValues[i];

        if ("javax.xml.rpc.service.endpoint.address".equals(propertyName))
            return null;
        // Username and password have no preloaded entry, so until _setProperty stores them they
        // read as null here and applyStubProperties sends no credentials.
        if ("javax.xml.rpc.security.auth.username".equals(propertyName))
            return null;
        if ("javax.xml.rpc.security.auth.password".equals(propertyName))
            return null;
        // A new Boolean is built on each call, so callers should compare with equals or
        // booleanValue rather than with ==.
        if ("javax.xml.rpc.session.maintain".equals(propertyName))
            return new Boolean(false);
            // JAXRPCException is unchecked, so this throw needs no throws clause. The message
            // names the requested key, which helps find a misspelt one.
            throw new JAXRPCException("Stub does not recognize property: " + propertyName);
    }

    /**
     * Every stored value is sent as its toString form, so a Boolean goes as "true" or "false". A
     * null value makes this throw NullPointerException before the call is sent.
     */
    private void applyStubProperties(Operation op) {
        // Called once per remote call on that call's fresh Operation, in array order. The endpoint
        // at index 0 goes first and later entries follow in the order they were first set. Because
        // the arrays are read at call time, a property changed between two calls affects only the
        // second.
        for (int i=0; i<this.propertyNames.length; i++)
            op.setProperty(propertyNames[i], propertyValues[i].toString());
    }

    /**
     * Sends SearchBarsForClient with the client record, search term, coordinates, paging, keyword
     * and sort order, and returns the reply as a VenueList. A reply whose Result member is null
     * gives null, and a Result with no item array gives a VenueList whose items are null.
     */
    public final VenueList searchBars(SearchHit client, int searchTermId, double latitude, double longitude, int startIndex, int maxResults, String keyword, int sortOrder) {
        try {
            // Positional: the order of this array must match the member order of the input
            // Element. Primitives are boxed because invoke takes Object[].
            Object[] inputs = new Object[8];
            // toClientArray turns a null client into a null Mes value rather than throwing here.
            inputs[0] = toClientArray(client);
            inputs[1] = new Integer(searchTermId);
            inputs[2] = new Double(latitude);
            inputs[3] = new Double(longitude);
            inputs[4] = new Integer(startIndex);
            inputs[5] = new Integer(maxResults);
            // The keyword goes into the TitleID slot unchanged. That member has a minimum of zero,
            // so a null keyword fits its declared bounds.
            inputs[6] = keyword;
            // sortOrder fills the last slot, matching sortOrder at the end of
            // searchBarsForClientElement.
            inputs[7] = new Integer(sortOrder);
            // Each call gets a new Operation built from the shared static name and Element trees.
            // Nothing from an earlier call carries over except the stub properties copied on next.
            Operation op = Operation.newInstance(searchBarsForClientQName, searchBarsForClientElement, searchBarsForClientResponseElement);
            applyStubProperties(op);
            // Set after applyStubProperties so this action always overrides any SOAP action stored
            // through _setProperty.
            op.setProperty(Operation.SOAPACTION_URI_PROPERTY, "http://broker.example/RemoteContent/Broker/SearchBarsForClient");
            // Declared outside the inner try, so the value that invoke assigns is still in scope
            // for the conversion after the catch.
            Object result = null;
            try {
                // Sends the request and waits for the reply. The return value holds the output
                // Element's members as an Object array, and failures arrive as JAXRPCException.
                result = op.invoke(inputs);
            } catch (JAXRPCException ex) {
                // Unwrap a RemoteException linked to the JAXRPCException so the caller sees the
                // remote failure itself rather than the wrapper. Any other cause rethrows the
                // original exception.
                Throwable cause = ex.getLinkedCause();
                if (cause instanceof RemoteException) {
                    throw (RemoteException) cause;
                }
                throw ex;
            }
            // The invoke result is an Object[] whose element 0 holds the single response member. A
            // null member becomes a null result.
            return toSearchResults((Object[]) ((Object[]) result)[0]);
        } catch (Throwable t) {
            // This rethrows the RemoteException from above unchecked. The method declares no
            // checked exceptions, so a caller has to catch Exception or Throwable to see it; a
            // catch of RemoteException alone does not compile.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends SearchNearbyContentForClient and returns a ResultsHolder of ShowingInfo records built
     * by toContentResults. Like searchBars it returns null when the Result member is absent, and
     * its keyword travels in the TitleID slot.
     */
    public final ResultsHolder searchNearbyContent(SearchHit client, int searchTermId, double latitude, double longitude, int startIndex, int maxResults, String keyword) {
        try {
            // Seven slots in nearbyContentInput order: client record, term, latitude, longitude,
            // start, maximum and keyword. This operation has no sort order.
            Object[] inputs = new Object[7];
            inputs[0] = toClientArray(client);
            inputs[1] = new Integer(searchTermId);
            inputs[2] = new Double(latitude);
            inputs[3] = new Double(longitude);
            inputs[4] = new Integer(startIndex);
            inputs[5] = new Integer(maxResults);
            inputs[6] = keyword;
            // The operation name comes from searchNearbyContentForClientQName, while the request
            // tree is rooted at its equal twin. The output tree is
            // searchNearbyContentForClientResponseElement.
            Operation op = Operation.newInstance(searchNearbyContentForClientQName, nearbyContentInput, searchNearbyContentForClientResponseElement);
            // Properties go on before the SOAP action below, so this operation's own action is the
            // one sent even if a caller stored another through _setProperty.
            applyStubProperties(op);
            op.setProperty(Operation.SOAPACTION_URI_PROPERTY, "http://broker.example/RemoteContent/Broker/SearchNearbyContentForClient");
            Object result = null;
            try {
                result = op.invoke(inputs);
            } catch (JAXRPCException ex) {
                Throwable cause = ex.getLinkedCause();
                if (cause instanceof RemoteException) {
                    throw (RemoteException) cause;
                }
                throw ex;
            }
            // result[0] is the SearchNearbyContentForClientResult member, and toContentResults
            // reads its item array at index 0.
            return toContentResults((Object[]) ((Object[]) result)[0]);
        } catch (Throwable t) {
            // The outer catch also receives a ClassCastException or NullPointerException from an
            // unexpected reply shape, and passes it on unchanged rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Unlike the search methods, this one declares RemoteException, so callers can catch it
     * directly. The exception still travels through sneakyThrow, which leaves it as it is. Returns
     * a Listing, or null when the reply has no Result member.
     */
    public final Listing getContent(SearchHit client, String contentId, String section, String format) throws RemoteException {
        try {
            // Four slots: the client record, then contentId, section and format in the ID,
            // Provider and Type slots of getContentForClientElement.
            Object[] inputs = new Object[4];
            inputs[0] = toClientArray(client);
            inputs[1] = contentId;
            inputs[2] = section;
            inputs[3] = format;
            // getContentForClientQName names the operation, getContentForClientElement frames the
            // request and getContentForClientResponseElement decodes the reply.
            Operation op = Operation.newInstance(getContentForClientQName, getContentForClientElement, getContentForClientResponseElement);
            applyStubProperties(op);
            // Set after applyStubProperties, as in the other remote methods, so the stored
            // properties cannot replace this action.
            op.setProperty(Operation.SOAPACTION_URI_PROPERTY, "http://broker.example/RemoteContent/Broker/GetContentForClient");
            Object result = null;
            try {
                result = op.invoke(inputs);
            } catch (JAXRPCException ex) {
                Throwable cause = ex.getLinkedCause();
                if (cause instanceof RemoteException) {
                    throw (RemoteException) cause;
                }
                throw ex;
            }
            // result[0] is the GetContentForClientResult record, whose three members are read by
            // index below.
            Object[] fields = (Object[]) ((Object[]) result)[0];
            // A null response member means no listing, and null is returned rather than an empty
            // Listing.
            if (fields == null) {
                return null;
            }
            Listing listing = new Listing();
            // The Venue at index 0 goes through toContentItem, which gives a null business for a
            // null venue instead of throwing.
            listing.setBusiness(toContentItem((Object[]) fields[0]));
            // The provider at index 1 and the content id at index 2 are cast as strings without
            // conversion, so either may be null in the Listing.
            listing.setProvider((String) fields[1]);
            listing.setContentId((String) fields[2]);
            return listing;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends SearchNearbyEventsTodayForClient with no keyword and no date range, and returns the
     * ContentItem list as a ResultsHolder. A missing Result member gives null.
     */
    public final ResultsHolder searchNearbyEventsToday(SearchHit client, int searchTermId, double latitude, double longitude, int startIndex, int maxResults) {
        try {
            // Six slots in the member order of searchNearbyEventsTodayForClientElement.
            Object[] inputs = new Object[6];
            inputs[0] = toClientArray(client);
            inputs[1] = new Integer(searchTermId);
            inputs[2] = new Double(latitude);
            inputs[3] = new Double(longitude);
            inputs[4] = new Integer(startIndex);
            inputs[5] = new Integer(maxResults);
            // The output tree is nearbyEventsOutput, the ContentItem reply tree for this
            // operation.
            Operation op = Operation.newInstance(searchNearbyEventsTodayForClientQName, searchNearbyEventsTodayForClientElement, nearbyEventsOutput);
            applyStubProperties(op);
            op.setProperty(Operation.SOAPACTION_URI_PROPERTY, "http://broker.example/RemoteContent/Broker/SearchNearbyEventsTodayForClient");
            Object result = null;
            try {
                result = op.invoke(inputs);
            } catch (JAXRPCException ex) {
                Throwable cause = ex.getLinkedCause();
                if (cause instanceof RemoteException) {
                    throw (RemoteException) cause;
                }
                throw ex;
            }
            // Reads the reply the same way searchNearbyContent does, because both replies share
            // the ContentItem layout.
            return toContentResults((Object[]) ((Object[]) result)[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes the same argument list and handles the reply the same way as searchBars, but calls
     * SearchRestaurantsForClient. The keyword lands in TitleID, sortOrder goes last, and
     * toSearchResults turns the reply into a VenueList.
     */
    public final VenueList searchRestaurants(SearchHit client, int searchTermId, double latitude, double longitude, int startIndex, int maxResults, String keyword, int sortOrder) {
        try {
            // Eight slots in the same order as in searchBars, because the two request trees match
            // member for member.
            Object[] inputs = new Object[8];
            inputs[0] = toClientArray(client);
            inputs[1] = new Integer(searchTermId);
            inputs[2] = new Double(latitude);
            inputs[3] = new Double(longitude);
            inputs[4] = new Integer(startIndex);
            inputs[5] = new Integer(maxResults);
            inputs[6] = keyword;
            inputs[7] = new Integer(sortOrder);
            // The Operation is built from the restaurant operation name, its request tree and its
            // reply tree.
            Operation op = Operation.newInstance(searchRestaurantsForClientQName, searchRestaurantsForClientElement, searchRestaurantsForClientResponseElement);
            applyStubProperties(op);
            op.setProperty(Operation.SOAPACTION_URI_PROPERTY, "http://broker.example/RemoteContent/Broker/SearchRestaurantsForClient");
            Object result = null;
            try {
                result = op.invoke(inputs);
            } catch (JAXRPCException ex) {
                Throwable cause = ex.getLinkedCause();
                if (cause instanceof RemoteException) {
                    throw (RemoteException) cause;
                }
                throw ex;
            }
            // The restaurant reply uses the BarRestaurant layout, so the same converter as in
            // searchBars applies.
            return toSearchResults((Object[]) ((Object[]) result)[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends SearchContentForClient, a keyword search with no coordinates. categoryId fills the
     * SearchTermID slot and keyword fills SearchPhrase. Returns a ResultsHolder from
     * toContentResults, or null when the Result member is absent.
     */
    public final ResultsHolder searchContent(SearchHit client, int categoryId, int startIndex, int maxResults, String keyword) {
        try {
            // Five slots: client record, categoryId, startIndex, maxResults and keyword.
            Object[] inputs = new Object[5];
            inputs[0] = toClientArray(client);
            inputs[1] = new Integer(categoryId);
            inputs[2] = new Integer(startIndex);
            inputs[3] = new Integer(maxResults);
            inputs[4] = keyword;
            // The Operation is built from the content-search operation name and its request and
            // reply trees.
            Operation op = Operation.newInstance(searchContentForClientQName, searchContentForClientElement, searchContentForClientResponseElement);
            applyStubProperties(op);
            op.setProperty(Operation.SOAPACTION_URI_PROPERTY, "http://broker.example/RemoteContent/Broker/SearchContentForClient");
            Object result = null;
            try {
                result = op.invoke(inputs);
            } catch (JAXRPCException ex) {
                Throwable cause = ex.getLinkedCause();
                if (cause instanceof RemoteException) {
                    throw (RemoteException) cause;
                }
                throw ex;
            }
            // Same ContentItem conversion as the nearby searches, since this reply shares their
            // layout.
            return toContentResults((Object[]) ((Object[]) result)[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Flattens the client descriptor into the SOAP argument layout
    private static Object toClientArray(SearchHit input) {
        // A null client gives a null Mes value, and the Operation decides how that missing record
        // is sent.
        if (input == null) {
            return null;
        }
        // Three slots in Mes member order: applicationid, IMEI and CellID.
        Object[] result = new Object[3];
        // Boxed into Integer to match the INT type of applicationid. IMEI and CellID pass through
        // as strings and may be null, which matches their minimum of zero.
        result[0] = new Integer(input.getApplicationId());
        result[1] = input.getImei();
        result[2] = input.getCellId();
        return result;
    }

    /**
     * input[0] is the item array; a null item array gives a holder with null results. Each item is
     * read by position, so the field order must match the response type. Fields 0 and 6 are
     * unboxed, so a null there throws NullPointerException.
     */
    private static ResultsHolder toContentResults(Object[] input) {
        // A null Result member gives null rather than an empty holder, so callers must check for
        // null before reading results.
        if (input == null) {
            return null;
        }
        ResultsHolder result = new ResultsHolder();
        // Index 0 of the Result record is its only member, the repeated ContentItem array.
        Object[] items = (Object[]) input[0];
        ShowingInfo[] infos;
        if (items == null) {
            infos = null;
        } else {
            // One ShowingInfo per item, in reply order. An empty item array gives a zero-length
            // array, not null, so callers can tell an empty reply from a missing list.
            infos = new ShowingInfo[items.length];
            for (int i = 0; i < items.length; i++) {
                infos[i] = new ShowingInfo();
                Object[] fields = (Object[]) items[i];
                infos[i].setTerm(((Integer) fields[0]).intValue());
                // The NearbyItem record at index 1 has five members in the order Latitude,
                // Longitude, XCoord, YCoord and Distance.
                Object[] nearbyFields = (Object[]) fields[1];
                Viewport nearbyItem;
                // The nearby item is optional: null on the wire stays null. When present, all five of
                // its numeric members must be non-null.
                if (nearbyFields == null) {
                    nearbyItem = null;
                } else {
                    nearbyItem = new Viewport();
                    nearbyItem.setLatitude(((Double) nearbyFields[0]).doubleValue());
                    nearbyItem.setLongitude(((Double) nearbyFields[1]).doubleValue());
                    nearbyItem.setX(((Integer) nearbyFields[2]).intValue());
                    nearbyItem.setY(((Integer) nearbyFields[3]).intValue());
                    nearbyItem.setDistance(((Integer) nearbyFields[4]).intValue());
                }
                infos[i].setNearbyItem(nearbyItem);
                // The Venue record at index 2 is converted by toContentItem, which returns null
                // for a null venue.
                infos[i].setContent(toContentItem((Object[]) fields[2]));
                // Indices 3, 4 and 5 are ContentProvider, ContentType and ContentID in the reply
                // tree, each an optional string.
                infos[i].setProvider((String) fields[3]);
                infos[i].setContentType((String) fields[4]);
                infos[i].setContentId((String) fields[5]);
                // unboxed but not stored
                ((Integer) fields[6]).intValue();
                // Indices 7 and 8 are Name and Category. Index 6, Rank, is unboxed above but not
                // kept.
                infos[i].setName((String) fields[7]);
                infos[i].setCategory((String) fields[8]);
            }
        }
        // For example, a reply with two ContentItem records gives a holder whose results array has
        // length 2, in reply order.
        result.setResults(infos);
        return result;
    }

    /**
     * Items are read by position; indices 4, 5, 7, 8, 10 and 13 are never read. Fields 9 and 16
     * are unboxed, so they must be non-null. A null item array gives a list with null items.
     */
    private static VenueList toSearchResults(Object[] input) {
        // A null Result member gives null rather than an empty list.
        if (input == null) {
            return null;
        }
        VenueList result = new VenueList();
        // The Result record's only member, at index 0, is the repeated BarRestaurant array.
        Object[] items = (Object[]) input[0];
        Venue3[] venues;
        if (items == null) {
            venues = null;
        } else {
            // One Venue3 per item, in reply order. An empty array gives a zero-length array, which
            // differs from the null stored when the list is missing.
            venues = new Venue3[items.length];
            for (int i = 0; i < items.length; i++) {
                venues[i] = new Venue3();
                Object[] fields = (Object[]) items[i];
                // The Venue record at index 0 goes through toContentItem, the same converter that
                // content items and listings use.
                venues[i].setBusiness(toContentItem((Object[]) fields[0]));
                // Indices 1 to 3 are ContentProvider, ContentID and Features in the reply tree.
                venues[i].setProvider((String) fields[1]);
                venues[i].setContentId((String) fields[2]);
                venues[i].setFeatures((String) fields[3]);
                // Cuisine sits at index 6, after Clientele at 4 and CreditCardPhone at 5.
                venues[i].setCuisine((String) fields[6]);
                // unboxed but not stored
                ((Double) fields[9]).doubleValue();
                // ImageURL at index 11 follows DressCode at 10.
                venues[i].setImageUrl((String) fields[11]);
                // Menus at index 12 is a record whose only member is the repeated Menu array.
                Object[] menuFields = (Object[]) fields[12];
                RecordHolder menus;
                // The menus and their record array are both optional; either may be null
                // independently.
                if (menuFields == null) {
                    menus = null;
                } else {
                    menus = new RecordHolder();
                    // Index 0 of the Menus record is the Menu array.
                    Object[] recordItems = (Object[]) menuFields[0];
                    LocationInfo[] records;
                    if (recordItems == null) {
                        records = null;
                    } else {
                        records = new LocationInfo[recordItems.length];
                        for (int j = 0; j < recordItems.length; j++) {
                            records[j] = new LocationInfo();
                            Object[] recordFields = (Object[]) recordItems[j];
                            // Each Menu is a Name and Description pair at indices 0 and 1. For
                            // example, a Menus record holding three Menu items gives a
                            // RecordHolder with a three-element LocationInfo array.
                            records[j].setName((String) recordFields[0]);
                            records[j].setDescription((String) recordFields[1]);
                        }
                    }
                    menus.setRecords(records);
                }
                venues[i].setMenus(menus);
                // SortName at index 14 and SpecialOffer at 15 follow Rates at 13.
                venues[i].setSortName((String) fields[14]);
                venues[i].setSpecialOffer((String) fields[15]);
                venues[i].setReviewed(((Boolean) fields[16]).booleanValue());
            }
        }
        result.setItems(venues);
        return result;
    }

    /**
     * Indices 0 to 2 of the content item are not read. The collection at 5 and the place at 6 are
     * each optional.
     */
    private static Business toContentItem(Object[] input) {
        // A null venue record gives a null Business. This is how toContentResults, toSearchResults
        // and getContent all handle a missing Venue without a check of their own.
        if (input == null) {
            return null;
        }
        Business result = new Business();
        // OpeningTimes at index 3 and Review at index 4 follow the Venue member order.
        result.setOpeningTimes((String) input[3]);
        result.setReview((String) input[4]);
        // Index 5 is the Events record, whose only member is the repeated VenueEvent array.
        Object[] collectionFields = (Object[]) input[5];
        ItemCollection collection;
        if (collectionFields == null) {
            collection = null;
        } else {
            collection = new ItemCollection();
            // Within each event only indices 0, 3, 4 and 5 are read. The show at 5 may be null.
            Object[] eventItems = (Object[]) collectionFields[0];
            AppSettings[] events;
            if (eventItems == null) {
                events = null;
            } else {
                // One AppSettings per event, in reply order. An empty event array gives a
                // zero-length array.
                events = new AppSettings[eventItems.length];
                for (int i = 0; i < eventItems.length; i++) {
                    events[i] = new AppSettings();
                    Object[] eventFields = (Object[]) eventItems[i];
                    // These indices hold Category, EventTimes and Price; StartDate and EndDate at
                    // indices 1 and 2 are the ones skipped.
                    events[i].setCategory((String) eventFields[0]);
                    events[i].setEventTimes((String) eventFields[3]);
                    events[i].setPrice((String) eventFields[4]);
                    // The Show at index 5 is an eight-member record that is read in full below.
                    Object[] showFields = (Object[]) eventFields[5];
                    PlaceDetails2 show;
                    if (showFields == null) {
                        show = null;
                    } else {
                        show = new PlaceDetails2();
                        // Show members are read in reply order, ID through ImageURL at indices 0
                        // to 7, each an optional string.
                        show.setId((String) showFields[0]);
                        show.setName((String) showFields[1]);
                        show.setCertificate((String) showFields[2]);
                        show.setRunningTime((String) showFields[3]);
                        show.setDirector((String) showFields[4]);
                        show.setReview((String) showFields[5]);
                        show.setCast((String) showFields[6]);
                        show.setImageUrl((String) showFields[7]);
                    }
                    events[i].setShow(show);
                }
            }
            collection.setItems(events);
        }
        result.setEvents(collection);
        // Index 6 is the Address record of eleven members. Its first seven members are strings and
        // its last four are coordinates.
        Object[] placeFields = (Object[]) input[6];
        PlaceDetails place;
        if (placeFields == null) {
            place = null;
        } else {
            place = new PlaceDetails();
            place.setName((String) placeFields[0]);
            place.setStreet((String) placeFields[1]);
            place.setCity((String) placeFields[2]);
            place.setRegion((String) placeFields[3]);
            place.setPostcode((String) placeFields[4]);
            place.setPhone((String) placeFields[5]);
            place.setWebsite((String) placeFields[6]);
            // Xcoord, Ycoord, latitude and longitude are unboxed, so a present place must carry
            // all four non-null.
            place.setX(((Integer) placeFields[7]).intValue());
            place.setY(((Integer) placeFields[8]).intValue());
            place.setLatitude(((Double) placeFields[9]).doubleValue());
            place.setLongitude(((Double) placeFields[10]).doubleValue());
        }
        result.setLocation(place);
        // Indices 7 to 12 are EMail, Fax, URL, Name, ShortName and Phone, in Venue member order.
        result.setEmail((String) input[7]);
        result.setFax((String) input[8]);
        result.setUrl((String) input[9]);
        result.setName((String) input[10]);
        result.setShortName((String) input[11]);
        result.setPhone((String) input[12]);
        return result;
    }    
    
    /**
     * Wraps a member array in a ComplexType. The static block nests these calls to build each
     * Element tree from the inside out.
     */
    private static ComplexType toComplexType(Element[] members) {
        // The JSR 172 ComplexType exposes its members through the public elements field, so no
        // setter is involved.
        ComplexType result = new ComplexType();
        // The given array is assigned, not copied, so later changes to it show through the
        // ComplexType.
        result.elements = members;
        return result;
    }
    
    /**
     * The unchecked cast below is the core of the method, so its warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      // The cast to T is erased at run time, so no ClassCastException occurs. The exception leaves
      // with its own class and stack trace, so a RemoteException stays a RemoteException.
      throw (T)t;
    }
}
