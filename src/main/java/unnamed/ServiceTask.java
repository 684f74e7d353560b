/*
 * Runs one remote content request on its own thread and hands the outcome to a listener of the
 * matching type. Each static start method creates a task, fills one request/callback field pair,
 * sets a numeric request type and calls launch, which starts the thread. run then creates a
 * BrokerStub, points it at the configured URL if there is one, and switches on the type. Several
 * cases look in static ResourceCache maps before going to the network and store fresh results
 * there. stop clears a volatile flag that most result callbacks check, and connection failures are
 * reported to the task's listener with code -1.
 */
package unnamed;

import java.rmi.RemoteException;

import javax.xml.rpc.JAXRPCException;

import applogic.AppConfig;

public final class ServiceTask implements Runnable {

	/**
	 * Endpoint read when each task is constructed. A null or empty value leaves the stub on its
	 * default endpoint.
	 */
	private String url = AppConfig.getRemoteContentUrl();
	
	/**
	 * Shared request parameters, read once when the class loads. They are the first argument of
	 * every remote call in run.
	 */
	private static SearchHit requestParams = AppConfig.getRequestParams();

	private static ResourceCache resultCache = new ResourceCache();
	
	/**
	 * Volatile so that a stop made on another thread is seen by the worker thread, which checks
	 * the flag before its guarded callbacks.
	 */
	private volatile boolean running = true;
	
	/**
	 * Stays -1 until a start method sets it. run's switch sends any value without a case to
	 * default, which does nothing.
	 */
	private int requestType = -1;
	
	/**
	 * Worker created in launch. stop interrupts it only while it is still alive.
	 */
	private Thread thread = null;
	
	/**
	 * Created fresh at the start of each run and cleared in run's finally block, so a stub is
	 * never reused between runs.
	 */
	private BrokerStub client = null;
	
	/**
	 * Each start method fills exactly one request field and one callback field below, and the
	 * others stay null for the life of the task.
	 */
	private CinemaRequest showRequest = null; 
	
	private ResultCallback showCallback = null;
	
	private Venue showtimesRequest = null; 
	
	private HandlerListener showtimesCallback = null;
	
	private ZoomRange cinemaListRequest = null; 
	
	private ResultsListener2 cinemaListCallback = null;
	
	private GeoCoordinate cinemaRequest = null; 
	
	private MenuListener cinemaCallback = null;
	
	private GeoQuery cinemaSearchRequest = null; 
	
	private EntriesListener cinemaSearchCallback = null;
	
	private VenueSearch filmRequest = null; 
	
	private PlaceSelectionListener filmCallback = null;
	
	// Both are the task's listener, set in launch.
	private ErrorListener statusListener = null, errorListener = null;
	
	private MapRequest merchantRequest = null; 
	
	private ItemsListener merchantCallback = null;
	
	private GeoSearch eventRequest = null; 
	
	private ResultsListener eventCallback = null;
	
	private SearchParams locationFetchRequest = null; 
	
	private ShowingsListener locationCallback = null;
	
	private MapParams placeRequest = null;
	
	private DetailsListener placeCallback = null;
	
	/**
	 * Read only by type 12, which shares placeCallback with type 11.
	 */
	private NearbySearchQuery locationRequest = null; 

	
	/**
	 * Type 12: bar search around a point. The results go to onDetailsLoaded, or onError(-2) when
	 * the item array is null.
	 */
	public static ServiceTask startLocationLookup(NearbySearchQuery request, 
            DetailsListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.locationRequest = request;
        task.placeCallback = callback;
        task.requestType = 12;

        // The fields are written before launch starts the thread, and Thread.start makes those
        // writes visible to run.
        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 11: restaurant search around a point. Unlike type 12, a null result is also reported as
	 * "No Locations Found".
	 */
	public static ServiceTask startPlaceSearch(MapParams request, 
            DetailsListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.placeRequest = request;
        task.placeCallback = callback;
        task.requestType = 11;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 10: paged content search by type and keyword. The raw ShowingInfo array goes to
	 * onShowingsLoaded.
	 */
	public static ServiceTask startLocationFetch(SearchParams request, 
            ShowingsListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.locationFetchRequest = request;
        task.locationCallback = callback;
        task.requestType = 10;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 9: today's events near a point. Each hit is turned into a SearchContext built from its
	 * first event record.
	 */
	public static ServiceTask startEventSearch(GeoSearch request, 
            ResultsListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.eventRequest = request;
        task.eventCallback = callback;
        task.requestType = 9;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 7: merchants near a point. This makes one extra getContent call for each hit to load
	 * its business details.
	 */
	public static ServiceTask startMerchantSearch(MapRequest request, 
            ItemsListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.merchantRequest = request;
        task.merchantCallback = callback;
        task.requestType = 7;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 6: all films at one venue. Each film is also cached by id without showtimes.
	 */
	public static ServiceTask startFilmShowtimes(VenueSearch request, 
            PlaceSelectionListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.filmRequest = request;
        task.filmCallback = callback;
        task.requestType = 6;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 5: nearby cinemas, returned as a Venue2 list. Nothing is cached.
	 */
	public static ServiceTask startCinemaSearch(GeoQuery request, 
            EntriesListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.cinemaSearchRequest = request;
        task.cinemaSearchCallback = callback;
        task.requestType = 5;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 4: full listing of the nearest cinema, cached under the GeoCoordinate request.
	 */
	public static ServiceTask startCinemaDetails(GeoCoordinate request, 
            MenuListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.cinemaRequest = request;
        task.cinemaCallback = callback;
        task.requestType = 4;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 3: category list. After the first successful fetch it is served from a single cached
	 * array.
	 */
	public static ServiceTask startCinemaListFetch(ZoomRange request, 
            ResultsListener2 callback) {
        
        final ServiceTask task = new ServiceTask();
        task.cinemaListRequest = request;
        task.cinemaListCallback = callback;
        task.requestType = 3;

        task.launch(callback);
        return task;
    }

	/**
	 * Type 2: venues showing one film, with that film's details. The request is checked against
	 * two caches first.
	 */
	public static ServiceTask startShowtimesSearch(Venue request, 
            HandlerListener callback) {
        
        final ServiceTask task = new ServiceTask();
        task.showtimesRequest = request;
        task.showtimesCallback = callback;
        task.requestType = 2;

        task.launch(callback);
        return task;
    }
	
	/**
	 * Type 1: one show at one venue, cached under the CinemaRequest. On success the caller's index
	 * is handed back.
	 */
	public static ServiceTask startShowDetails(CinemaRequest request, 
	            ResultCallback callback) {
	        
	        final ServiceTask task = new ServiceTask();
	        task.showRequest = request;
	        task.showCallback = callback;
	        task.requestType = 1;

	        task.launch(callback);
	        return task;
	}
	
	/**
	 * Builds the showtimes Film for case 2. It turns every hit into a Venue2, then looks in the
	 * venue listing for the record whose show id matches the requested film id. If no record
	 * matches, details stays null and building the Film throws a NullPointerException, which run
	 * reports through its generic catch with code -3.
	 */
	private void buildShowtimes(ShowingInfo[] results, Listing content, HandlerListener callback) {
        
        final Venue2[] listing = new Venue2[results.length];
        
        for (int i = 0; i< results.length; i++) {
            
            final ShowingInfo s = results[i];
            // Integer division, so a distance of 12345 becomes 12.
            listing[i] = new Venue2(s.getName(), s.getContentId(), s.getNearbyItem().getDistance()/1000, s.getProvider(), s.getContentType());
        }
        
        final AppSettings[] records = content.getBusiness().getEvents().getItems();
        
        PlaceDetails2 details = null;
        
        for (int i = 0; i< records.length; i++) {
            // compareTo returning 0 means the ids are exactly equal, and the loop stops at the
            // first match.
            if (records[i].getShow().getId().compareTo(showtimesRequest.getFilmId()) == 0) {
                
                details = records[i].getShow(); break;
            }
        }
        
        Film resultInfo = new Film(details.getId(), details.getName(), details.getCertificate(), details.getImageUrl(), details.getDirector(), details.getCast(), details.getReview(), details.getRunningTime(), listing);
        // Keyed by the Venue request object, so a later case 2 that is not visited finds it
        // through getPlace.
        ResourceCache.putPlace(showtimesRequest, resultInfo);
        
        // The cache is written even after stop; only the callback is skipped.
        if (running)
            callback.onHandle(resultInfo);
    }
	
	/**
	 * Marks the task as stopped and interrupts a live worker. Interrupting does not abort a remote
	 * call already under way, so run relies on the flag before its guarded callbacks.
	 */
	public final void stop() {
	    
	    if (thread != null && thread.isAlive()) {
	        thread.interrupt();
	        running = false;
	    }
	    
	    // Set unconditionally so that a task whose thread has already ended is marked stopped too.
	    running = false;
	}
    
    /**
     * Both listener fields get the object the start method passed, which is also its typed
     * callback. As a result, error reports from run reach the same listener as results.
     */
    private void launch(ErrorListener error) {
        errorListener = error;
        statusListener = error;
        thread = new Thread(this);
        thread.start();
    }
    
    /**
     * Performs the single request chosen by requestType. A JAXRPCException is reported as -1
     * "Could not make Connection", and any other exception as -3 with its message, which may be
     * null. Cache hits and several error paths call back without checking running.
     */
    public final void run() {
        
        try {
            
            // One stub per run. It is released in finally whichever path run takes.
            client = new BrokerStub();
            
            // equalsIgnoreCase("") is only an emptiness test here, since case does not matter for
            // an empty string.
            if (url != null && !url.equalsIgnoreCase(""))
                client._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url);               
            
            switch (requestType) {
                
                case 12 : { 
                    final NearbySearchQuery q = locationRequest;
                    
                    // The result is used without a null check, so a null result ends in the
                    // generic -3 catch. The sixth remote argument is passed empty.
                    final VenueList result = client.searchBars(requestParams, q.getSearchTermId(), q.getLatitude(), q.getLongitude(), q.getStartIndex(), q.getMaxResults(), "", q.getSortOrder());  
                    final Venue3[] showings = result.getItems();
                    
                    // Only a null item array counts as "No Locations Found". An empty array is
                    // passed on to onDetailsLoaded.
                    if (running) {
                        if (showings == null)
                            placeCallback.onError(-2, "No Locations Found");
                        else
                            placeCallback.onDetailsLoaded(showings);              
                    }
                    
                    break;
                }
                case 11 : {
                    
                    final MapParams q = placeRequest;
                    
                    final VenueList result = client.searchRestaurants(requestParams, q.getSearchTermId(), q.getLatitude(), q.getLongitude(), q.getStartIndex(), q.getMaxResults(), "", q.getSortOrder());
                    Venue3[] showings = null;
                    
                    // Tolerates a null result, which leaves showings null and leads to the -2
                    // error below.
                    if (result != null)
                        showings = result.getItems(); 
                    
                    if (running) {
                        if (showings == null)
                            placeCallback.onError(-2, "No Locations Found");
                        else
                            placeCallback.onDetailsLoaded(showings);              
                    }
                    
                    break;  
                }
                case 10 : {
                    final SearchParams q = locationFetchRequest;
                    
                    // A non-null result passes its results on unchanged, even when that array is
                    // empty.
                    final ResultsHolder result = client.searchContent(requestParams, q.getType(), q.getStartIndex(), q.getLimit(), q.getKeyword());  
                    
                    if (running) {
                        if (result == null)
                            locationCallback.onError(-2, "No Locations Found");
                        else
                            locationCallback.onShowingsLoaded(result.getResults());              
                    }
                    
                    break;
                }
                case 9 : {
                    
                    final GeoSearch q = eventRequest;
                    final ResultsHolder result = client.searchNearbyEventsToday(requestParams, q.getCategoryId(), q.getLatitude(), q.getLongitude(), q.getStartIndex(), q.getPageSize());
                     
                    // This error is sent whether or not the task was stopped.
                    if (result == null) {
                        eventCallback.onError(-2, "No Events could be found within 80kms");
                        break;
                    }
                    
                    final ShowingInfo[] results = result.getResults();
                    
                    // With no hits, no callback is made and the task just ends.
                    if (results.length > 0) {
                        
                        final SearchContext[] merchants = new SearchContext[results.length];
                        
                        if (running) {
                            
                            for (int i = 0; i< results.length; i++) {
                                
                                // Only the first event record of each hit is used. A hit with no
                                // records throws, and the generic catch reports that as -3.
                                final AppSettings record = results[i].getContent().getEvents().getItems()[0];
                                final EventVenue info = new EventVenue(record.getShow().getName(),  record.getCategory(), record.getShow().getReview());
                                final BusinessSummary events = new BusinessSummary(results[i].getContent());
                                
                                merchants[i] = new SearchContext(info, events, record.getEventTimes(), record.getPrice()); 
                            }
                            
                            eventCallback.onResults(merchants);
                        }
                    }
                    
                    break;
                }
                case 7 : {
                    
                    final MapRequest q = merchantRequest;
                    
                    final ResultsHolder result = client.searchNearbyContent(requestParams, q.getSearchTermId(), q.getLatitude(), q.getLongitude(), q.getStartIndex(), q.getMaxResults(), "");
                    
                    if (result == null) {
                        merchantCallback.onError(-2, "No Merchants could be found within 80kms");
                        break;
                    }
                    
                    final ShowingInfo[] results = result.getResults();
                     
                    if (results.length > 0) {
                        
                        final Venue2[] searchResults = new Venue2[results.length];
                        final ParsedResponse[] merchants = new ParsedResponse[results.length];
                        
                        for (int i = 0; i< results.length; i++) {
                            final ShowingInfo s = results[i];
                            // Distance is kept unscaled, unlike in buildShowtimes.
                            searchResults[i] = new Venue2(s.getName(), s.getContentId(), s.getNearbyItem().getDistance(), s.getProvider(), s.getContentType());
                        }
                        
                        // Second pass with one getContent per hit, so a search returning 5 hits
                        // makes 6 remote calls in all.
                        for (int i = 0; i< results.length; i++) {
                             
                            Listing content = null;
                            
                            // A RemoteException for one merchant is printed and the loop goes on
                            // with content null for that slot.
                            try {
                                content = client.getContent(requestParams, searchResults[i].getId(), searchResults[i].getProvider(), searchResults[i].getContentType());
                            }
                            catch (final RemoteException e) {
                                e.printStackTrace();
                            }
                            
                            if (running) {
                                
                                // When content is missing, the slot stays null and -1 goes to
                                // statusListener. After stop, the slot stays null and nothing is
                                // reported.
                                if (content != null)
                                    merchants[i] = new ParsedResponse(content.getBusiness(), searchResults[i].getId(), results[i].getCategory());
                                else
                                    statusListener.onError(-1, "No details found for "+searchResults[i].getName());
                            }
                        }
                        
                        // Called even after stop, and the array may hold null slots for merchants
                        // that failed or were skipped.
                        merchantCallback.onItemsReceived(merchants);
                    }
                    
                    break;
                }
                case 6 : {
                    
                    final Listing content = client.getContent(requestParams, filmRequest.getContentId(), filmRequest.getProvider(), filmRequest.getContentType());                    
                    
                    if (running) {
                    	
	                    if (content != null) {
	                        
	                        final AppSettings[] records = content.getBusiness().getEvents().getItems();
	                        final AppRequest[] details = new AppRequest[records.length];
	                        
	                        for (int i = 0; i< records.length; i++) {
	                            // Each record becomes an AppRequest tagged with its show id.
	                            details[i] = new AppRequest(content.getBusiness(), content.getBusiness().getEvents().getItems()[i], content.getBusiness().getEvents().getItems()[i].getShow().getId());
	                            
	                            final PlaceDetails2 x = content.getBusiness().getEvents().getItems()[i].getShow();
	                            
	                            final Film resultInfo = new Film(x.getId(), x.getName(), x.getCertificate(), x.getImageUrl(), x.getDirector(), x.getCast(), x.getReview(), x.getRunningTime(), null);
	                            // Filled here and in case 4, and read by case 2 when the request
	                            // is marked visited. The cached Film has no venue listing.
	                            ResourceCache.putSearch(x.getId(), resultInfo);
	                        }
	                        
	                        final BusinessSummary businessInfo = new BusinessSummary(content.getBusiness());
	                        
	                        final PlaceResults item = new PlaceResults(details, businessInfo);
	                        
	                        // running is checked again after the loop, because stop may arrive
	                        // while the records are processed.
	                        if (running)
	                            filmCallback.onPlaceSelected(item);
	                    }
	                    else
	                        filmCallback.onError(-1, "No Films At Cinema");
                    }
                    
                    break;
                }
                case 5 : {
                    
                    final GeoQuery q = cinemaSearchRequest;
                    
                    final ResultsHolder result = client.searchNearbyContent(requestParams, q.getSearchTermId(), q.getLatitude(), q.getLongitude(), q.getStartIndex(), q.getMaxResults(), "");
                    
                    if (result == null) {
                        cinemaSearchCallback.onError(-2, "No cinemas could be found within 80kms");
                        break;
                    }
                    
                    final ShowingInfo[] results = result.getResults();
                     
                    if (results.length > 0) {
                                
                            final Venue2[] listing = new Venue2[results.length];
                            
                            for (int i = 0; i< results.length; i++) {
                                
                                final ShowingInfo s = results[i];
                                // The distance is passed unscaled here, while buildShowtimes
                                // divides it by 1000.
                                listing[i] = new Venue2(s.getName(), s.getContentId(), s.getNearbyItem().getDistance(), s.getProvider(), s.getContentType());
                            }
                            
                            cinemaSearchCallback.onEntriesReceived(listing);
                    }
                    
                    break;
                }
                case 4 : {
                    
                    final GeoCoordinate q = cinemaRequest;
                    
                    // A cache hit calls back at once, without a network call and without checking
                    // running.
                    final PlaceResults cached = ResourceCache.getTile(q);
                    
                    if (cached != null) {
                        cinemaCallback.onSelect(cached);
                        break;
                    }
                    
                    Listing content;
                    
                    try {
                        // take the nearest result and load its full listing
                        final ResultsHolder result = client.searchNearbyContent(requestParams, q.getSearchTermId(), q.getLatitude(), q.getLongitude(), 1, 1, "");
                        // A null result or a null results array throws a NullPointerException,
                        // which the local catch below reports as -2. An empty array throws an
                        // index error instead, which reaches the generic -3 catch.
                        final ShowingInfo showing = result.getResults()[0];
                        
                        content = client.getContent(requestParams, showing.getContentId(), showing.getProvider(), showing.getContentType());
                        
                        final AppSettings[] records = content.getBusiness().getEvents().getItems();
                        
                        final AppRequest[] details = new AppRequest[records.length];
                        
                        for (int i = 0; i< details.length; i++) {
                            details[i] = new AppRequest(content.getBusiness(), content.getBusiness().getEvents().getItems()[i], content.getBusiness().getEvents().getItems()[i].getShow().getId());
                            
                            final PlaceDetails2 x = content.getBusiness().getEvents().getItems()[i].getShow();
                            
                            final Film resultInfo = new Film(x.getId(), x.getName(), x.getCertificate(), x.getImageUrl(), x.getDirector(), x.getCast(), x.getReview(), x.getRunningTime(), null);
                            ResourceCache.putSearch(x.getId(), resultInfo);
                        }
                        
                        final BusinessSummary businessInfo = new BusinessSummary(content.getBusiness());
                        
                        final PlaceResults item = new PlaceResults(details, businessInfo);
                        
                        // Cached before the running check, so a stopped task still fills the
                        // cache.
                        ResourceCache.putTile(cinemaRequest, item);
                        
                        if (running)
                            cinemaCallback.onSelect(item);
                    }
                    catch (final NullPointerException e) {
                        // Any NullPointerException in the fetch, such as missing content or
                        // business, is reported with the current source from LandmarkManager.
                        errorListener.onError(-2, "No Cinemas Can be Located nearby "+LandmarkManager.getInstance().getCurrentSource());
                    }
                    
                    
                    
                    break;
                }
                case 3 : { 
                    
                    // The category array is cached for the whole process once fetched. A hit is
                    // delivered only while the task is running.
                    final KeyValuePair[] cached = ResourceCache.getCategories();
                    
                    if (cached != null) {
                        
                        if (running)
                            cinemaListCallback.onPlacesLoaded(cached);
                        break;
                    }
                    
                    final ZoomRange q = cinemaListRequest;
                    
                    // The fixed 2848 sits in the argument where case 10 passes the request type.
                    // Min and max zoom fill the start-index and limit arguments.
                    final ResultsHolder result = client.searchContent(requestParams, 2848, q.getMinZoom(), q.getMaxZoom(), "");
                    
                    // No null check, so a missing result is reported through the generic catch as
                    // -3.
                    final ShowingInfo[] results = result.getResults();
                    
                    final KeyValuePair[] listing = new KeyValuePair[results.length];
                    
                    for (int i = 0; i< results.length; i++) {
                        listing[i] = new KeyValuePair(results[i].getName(), results[i].getContentId());
                    }
                    
                    ResourceCache.setCategories(listing);
                    
                    if (running)
                        cinemaListCallback.onPlacesLoaded(listing);
                    
                    break;
                }
                case 2 : {
                    
                    final Film cached;
                    
                    // Visited requests read the film-id cache filled by cases 4 and 6. Others read
                    // the request-keyed cache filled by buildShowtimes.
                    if (showtimesRequest.isVisited())
                        cached = ResourceCache.getSearch(showtimesRequest.getFilmId());
                    else
                        cached = ResourceCache.getPlace(showtimesRequest);
                    
                    if (cached != null) {
                        showtimesCallback.onHandle(cached);
                        break;
                    }
                    
                    final Venue req = showtimesRequest;
                    
                    // The film id goes in the last argument as a filter, which cases 5 and 7 pass
                    // as an empty string.
                    final ResultsHolder result = client.searchNearbyContent(requestParams, req.getSearchTermId(), req.getLatitude(), req.getLongitude(), req.getStartIndex(), req.getMaxResults(), req.getFilmId());
                    
                    if (result == null) {
                        showtimesCallback.onError(-2, "No cinema showing '"+showtimesRequest.getTitle()+"' could be found within 80kms");
                        break;
                    }
                    
                    final ShowingInfo[] results = result.getResults();
                    Listing content;
                    
                    // Only the first hit's full listing is fetched, and the film's details come
                    // from it. With no hits, no callback is made.
                    if (results.length > 0) {
                        content = client.getContent(requestParams, results[0].getContentId(), results[0].getProvider(), results[0].getContentType());
                        
                        buildShowtimes(results, content, showtimesCallback);
                    }
                    
                    break;
                }
                case 1 : {
                    
                    // A hit skips the remote call and calls back without checking running.
                    final AppRequest resultInfo = ResourceCache.getVenue(showRequest);                                                
                    
                    if (resultInfo != null) {
                        showCallback.onResult(resultInfo, showRequest.getIndex());
                        break;
                    }
                    
                    final CinemaRequest q = showRequest;
                    
                    final Listing content = client.getContent(requestParams, q.getContentId(), q.getProvider(), q.getContentType());  
                     
                    final AppSettings[] records = content.getBusiness().getEvents().getItems();
                    
                    final String uid = q.getFilmId();
                    
                    AppRequest resultItem = null;
                    
                    for (int i = 0; i< records.length; i++) {
                        if (records[i].getShow().getId().compareTo(uid) == 0) {
                            // Stops at the first record whose show id equals the requested film
                            // id. Unlike cases 4 and 6, this uses the two-argument AppRequest
                            // form.
                            resultItem = new AppRequest(content.getBusiness(), records[i]);  
                            break;
                        }
                    }                                       
                    
                    if (running) {
                        
                        // Only a found item is cached. A missing film is reported to ErrorReporter
                        // with code -2 and the callback.
                        if (resultItem != null) {
                            
                            ResourceCache.putVenue(showRequest, resultItem);                                                
                            
                            showCallback.onResult(resultItem, showRequest.getIndex()); 
                        }
                        else 
                            ErrorReporter.reportFailure(-2, showCallback);
                    }
                    
                    break;
                }
                default : break;
            }
        }
        catch (final JAXRPCException e) {
            // JAXRPCException is unchecked, so this catch covers failures from stub setup as well
            // as from the remote calls.
            errorListener.onError(-1, "Could not make Connection to Data Server");
        }
        catch (final Exception e) {
            // Also catches runtime errors such as a NullPointerException from missing response
            // data, and passes on the exception message as it is.
            e.printStackTrace();
            errorListener.onError(-3, e.getMessage());
        }
        
        finally {
            // Runs on every path, including after a callback throws, so the stub is not kept once
            // run returns.
            client = null;
        }
    }
}
