package unnamed;
import javax.microedition.xml.rpc.Element;
import javax.microedition.xml.rpc.Type;
import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;

public final class BrokerStub implements RemoteService, Stub {

	private String[] propertyNames = { "javax.xml.rpc.service.endpoint.address" };
	private Object[] propertyValues = { "http://broker.example/remotecontent/broker.asmx" };

	private static QName searchNearbyContentForClientQName;
	private static QName searchBarsForClientQName;
	private static QName getContentForClientQName;
	private static QName searchContentForClientQName;
	private static QName searchRestaurantsForClientQName;
	private static QName searchNearbyEventsTodayForClientQName;
	private static QName searchContentQName;
	private static QName getMenusQName;
	private static QName searchNearbyEventsTodayResponseQName;
	private static QName searchBarsResponseQName;
	private static QName searchBarsForClientResponseQName;
	private static QName searchNearbyContentResponseQName;
	private static QName searchNearbyEventsTodayForClientResponseQName;
	private static QName searchNearbyContentForClientOperationQName;
	private static QName searchRestaurantsResponseQName;
	private static QName searchNearbyEventsTodayQName;
	private static QName getArrayOfVenueEventsResponseQName;
	private static QName getMenusResponseQName;
	private static QName getArrayOfNearbyItemsQName;
	private static QName getContentResponseQName;
	private static QName searchRestaurantsForClientResponseQName;
	private static QName searchNearbyEventsQName;
	private static QName searchBarsQName;
	private static QName searchNearbyEventsForClientResponseQName;
	private static QName getContentQName;
	private static QName searchRestaurantsQName;
	private static QName searchContentForClientResponseQName;
	private static QName searchBarsForClientOperationQName;
	private static QName searchNearbyContentForClientResponseQName;
	private static QName getContentForClientResponseQName;
	private static QName searchContentResponseQName;
	private static QName getArrayOfNearbyItemsResponseQName;
	private static QName getArrayOfVenueEventsQName;
	private static QName getContentForClientOperationQName;
	private static QName searchNearbyEventsResponseQName;
	private static QName searchNearbyContentQName;
	private static QName searchRestaurantsForClientOperationQName;
	private static QName searchContentForClientOperationQName;
	private static QName searchNearbyEventsTodayForClientOperationQName;
	private static QName searchNearbyEventsForClientQName;
	private static Element searchContentForClientResponseElement;
	private static Element searchNearbyEventsTodayForClientElement;
	private static Element getContentForClientElement;
	private static Element getContentForClientResponseElement;
	private static Element searchBarsForClientElement;
	private static Element searchBarsForClientResponseElement;
	private static Element nearbyContentInput;
	private static Element nearbyEventsOutput;
	private static Element searchRestaurantsForClientElement;
	private static Element searchContentForClientElement;
	private static Element searchNearbyContentForClientResponseElement;
	private static Element searchRestaurantsForClientResponseElement;

	// Qualified names and element schemas of the broker's SOAP operations
	static {
		new QName("http://broker.example/RemoteContent/Broker", "SearchContent");
		new QName("http://broker.example/RemoteContent/Broker", "getMenus");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEvents");
		new QName("http://broker.example/RemoteContent/Broker", "SearchBars");
		new QName("http://broker.example/RemoteContent/Broker", "GetContent");
		searchNearbyContentForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentForClient");
		new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurants");
		searchBarsForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsForClient");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsToday");
		getContentForClientQName = new QName("http://broker.example/RemoteContent/Broker", "GetContentForClient");
		new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfVenueEvents");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContent");
		new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfNearbyItems");
		searchContentForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContentForClient");
		searchRestaurantsForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchRestaurantsForClient");
		searchNearbyEventsTodayForClientQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayForClient");
		new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsForClient");
		searchContentQName = new QName("http://broker.example/RemoteContent/Broker", "SearchContent");
		getMenusQName = new QName("http://broker.example/RemoteContent/Broker", "getMenus");
		searchNearbyEventsTodayResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyEventsTodayResponse");
		searchBarsResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsResponse");
		searchBarsForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchBarsForClientResponse");
		searchNearbyContentResponseQName = new QName("http://broker.example/RemoteContent/Broker", "SearchNearbyContentResponse");
		searchNearbyEventsTodayForClientResponseQName = new QName("http://broker.example/RemoteContent/Broker",
				"SearchNearbyEventsTodayForClientResponse");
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
		new Element(getMenusQName, toComplexType(new Element[0]), 1, 1, false);
		new Element(searchContentQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchPhrase"), Type.STRING, 0, 1, false)}), 1, 1, false);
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
		new Element(searchNearbyEventsTodayQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT)}),
			1, 1, false);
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
		new Element(getMenusResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "getMenusResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "Menu"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Name"), Type.STRING, 0, 1, false),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Description"), Type.STRING, 0, 1, false)}), 0, -1, true)}))}), 1, 1, false);
		new Element(getArrayOfNearbyItemsQName, toComplexType(new Element[0]), 1, 1, false);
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
		new Element(searchNearbyEventsQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "StartDate"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "EndDate"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT)}),
			1, 1, false);
		new Element(searchBarsQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "sortOrder"), Type.INT)}),
			1, 1, false);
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
		new Element(getContentQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Provider"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Type"), Type.STRING, 0, 1, false)}), 1, 1, false);
		new Element(searchRestaurantsQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "sortOrder"), Type.INT)}),
			1, 1, false);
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
		new Element(getArrayOfNearbyItemsResponseQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "GetArrayOfNearbyItemsResult"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "NearbyItem"), toComplexType(new Element[]{
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Latitude"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Longitude"), Type.DOUBLE),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "XCoord"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "YCoord"), Type.INT),
					new Element(new QName("http://broker.example/RemoteContent/Broker", "Distance"), Type.INT)}),
				0, -1, true)}))}), 1, 1, false);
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
		getContentForClientElement = new Element(getContentForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "ID"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Provider"), Type.STRING, 0, 1, false),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Type"), Type.STRING, 0, 1, false)}), 1, 1, false);
		new Element(getArrayOfVenueEventsQName, toComplexType(new Element[0]), 1, 1, false);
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
		new Element(searchNearbyContentQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lat"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Lon"), Type.DOUBLE),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "TitleID"), Type.STRING, 0, 1, false)}), 1, 1, false);
		searchContentForClientElement = new Element(searchContentForClientOperationQName, toComplexType(new Element[]{
			new Element(new QName("http://broker.example/RemoteContent/Broker", "Mes"), toComplexType(new Element[]{
				new Element(new QName("http://broker.example/RemoteContent/Broker", "applicationid"), Type.INT),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "IMEI"), Type.STRING, 0, 1, false),
				new Element(new QName("http://broker.example/RemoteContent/Broker", "CellID"), Type.STRING, 0, 1, false)})),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchTermID"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "From"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "MaxRecords"), Type.INT),
			new Element(new QName("http://broker.example/RemoteContent/Broker", "SearchPhrase"), Type.STRING, 0, 1, false)}), 1, 1, false);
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
}
