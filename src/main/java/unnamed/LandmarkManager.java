package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.location.Landmark;
import javax.microedition.location.LandmarkStore;
import javax.microedition.location.Location;
import javax.microedition.location.QualifiedCoordinates;

/**
 * Class to store and manage landmarks. All admin and retrieval
 * of landmarks is done from this class.
 * 
 */
public final class LandmarkManager {

	
	//STATIC ----------------------
	private static LandmarkManager instance;
	/**
	 * Default store from getInstance(null); every add, delete and lookup in this class goes
	 * through it.
	 */
	private LandmarkStore landmarkStore;
	//The listeners
	private Vector listeners;
	//Tells us where we are getting locations from: Could be GPS device, which landmark, etc..
	private String currentSource = "GPS";
	//The GPS Tracker
	private LocationTracker tracker;
	/**
	 * Created by startUpdates; each call cancels the last Timer and makes a new Timer and poll task.
	 */
	private Timer updateTimer;
	private LocationPollTask updateTask;
	
	//The number of queries which have happened so far
	private int queryCount = 0;
	
	// Statecodes ---------------
	private int state = -1;
	/**
	 * State starts at -1, which is neither code. ensureTracker sets LOCATING and stopTracking sets
	 * IDLE.
	 */
	public final static int STATE_LOCATING = 1;
	public final static int STATE_IDLE = 2;
	/**
	 * Null until the first onLocationUpdate; hasGpsFix and the GPS branch of getCoordinates rely
	 * on that.
	 */
	Landmark gpsLandmark = null;
	
	/**
	 * Creates a new instance of the landmark manager to initialise it 
	 * @throws Exception 
	 */
	private LandmarkManager(boolean addSampleData) throws Exception
	{
			//Get a reference to the Landmark Store
		landmarkStore = LandmarkStore.getInstance(null);
			//No listeners to begin with
		listeners = new Vector();
		
		//If necessary, add a few sample locations
		if (addSampleData) {
			
			// Sample entries go straight to the store, without the name check that addLandmark
			// applies.
			Landmark landmark = new Landmark("Newcastle", "Newcastle City Centre", 
											new QualifiedCoordinates(54.97784, -1.612916,1.0f, 1.0f, 1.0f),
											null);
			landmarkStore.addLandmark(landmark, null);
			
			landmark = new Landmark("Manchester", "Manchester City Centre",
												new QualifiedCoordinates(53.480712, -2.234376,1.0f, 1.0f, 1.0f),
												null);
			landmarkStore.addLandmark(landmark, null);
			
			landmark = new Landmark("Glasgow", "Glasgow City Centre",
												new QualifiedCoordinates(55.865627, -4.257223,1.0f, 1.0f, 1.0f),
												null);
			landmarkStore.addLandmark(landmark, null);
	
			landmark = new Landmark("Central London", "Central London",
												new QualifiedCoordinates(51.500152, -0.126236,1.0f, 1.0f, 1.0f),
												null);
			landmarkStore.addLandmark(landmark, null);
		
			landmark = new Landmark("Cardiff", "Cardiff City Centre",
												new QualifiedCoordinates(51.481307, -3.180498,1.0f, 1.0f, 1.0f),
												null);
			landmarkStore.addLandmark(landmark, null);
			
			landmark = new Landmark("Bristol", "Bristol City Centre",
												new QualifiedCoordinates(51.455313, -2.591902,1.0f, 1.0f, 1.0f),
												null);
			landmarkStore.addLandmark(landmark, null);
			
			landmark = new Landmark("Birmingham", "Birmingham City Centre",
												new QualifiedCoordinates(52.483003, -1.893560,1.0f, 1.0f, 1.0f),
												null);
			landmarkStore.addLandmark(landmark, null);
		}
		
		// The poll task is given this object directly, because the static instance is only
		// assigned after the constructor returns.
		startUpdates();
				
	 }

	 /**
	  * Set the state to the one specified
	  * @param state
	  */
	 public final void setState(int state) {
		this.state = state;
	 }
	 
	 /**
	  * Returns the current state
	  * @return
	  */
	 public final int getState() {
		return this.state; 
	 }
	 
	 /**
	  * Cancels tracking of the GPS, and returns false if it wasn't possible
	  */
	 public final boolean stopTracking() {
		// With no tracker this returns false and leaves state unchanged.
		if (tracker != null) {
			 tracker.stopTracking();
			 // Clearing the tracker lets ensureTracker build a new one on the next poll.
			 tracker = null;
			 state = STATE_IDLE;
			 return true;
		}	
		return false;
	 }
	 
	 /**
	  * Starts getting the GPS fix.
	  *
	  */
	 public final void startUpdates() {
		 // Start up timer to send off updates every five minutes
		 if (updateTimer != null) updateTimer.cancel();
		 updateTimer = new Timer();
		 updateTask = new LocationPollTask(this);
		 
		 // Delay 0 runs the first poll at once; the period 1000*60*5 = 300000 ms is five minutes.
		 updateTimer.scheduleAtFixedRate(updateTask, 0, 1000*60*5);
	 }
	
	 public final boolean hasGpsFix() {
		 return gpsLandmark != null;
	 }
	 
	/** 
	*  Method to add a Landmark to memory from given name, lat, long.
	*  Throws an exception if a landmark with that name already exists.
	*  @param name 
	*  @param title
	*  @param lat
	*  @param lng
	*/
	public final void addLandmark(String name, String title, double lat, double lng) throws Exception  {
		
		//check whether a landmark with this name already exists
		
		if(findLandmark(name) != null){
			//found a landmark with this name, throw exception
			throw new Exception("Landmark Name already exists.");
		}
		//Work out a qualified coordinate
		QualifiedCoordinates qc = new QualifiedCoordinates(lat,lng, 1.0f, 1.0f, 1.0f);
		//Create a new landmark to store the entry
		Landmark landmark = new Landmark(name, title, qc, null);
		
		// Both failure kinds are rethrown as a plain Exception, so callers only get the message.
		try
		{
			//then try and add the landmark
			landmarkStore.addLandmark(landmark, null);
		} 
		catch (final IOException ex) 
		{
			throw new Exception("I/O Exception");
		} 
		catch (final Exception ex) 
		{
			throw new Exception("General Exception adding " + name + " to LandmarkStore");
		}
		
	}

	/**
	 * Removes a location from the LandmarkStore with the specified name. 
	 * If no location exists with the specified name, it throws an exception.
	 * @param name
	 */
	public final void removeLandmark(final String name) throws Exception
	{
		// first need to see if a landmark with this name EXISTS
		if (findLandmark(name) == null )
		{
			// no landmark with this name. Throw exception
			throw new Exception("Landmark Name doesn't exist");
		} 
		else 
		{
		
			// findLandmark runs again here; the delete uses the first landmark that matches the
			// name.
			try 
			{
				// to attempt removal from store
				landmarkStore.deleteLandmark(
						findLandmark(name));
				
				//If this was the currently active location, revert to GPS as source
				if (this.currentSource.equals(name)) {
					// Falls back to GPS so getCoordinates does not look up a name that is no
					// longer stored.
					this.currentSource = "GPS";
			 
				}
			} 
			catch (final IOException ex) 
			{
				throw new Exception("I/O Exception");
			} 
			catch (final Exception ex) 
			{
				throw new Exception("General Exception adding " + name + " to LandmarkStore");
			}
		}

		
	}
	
	/**
	 * Returns true if it has a source position which it can lookup
	 * @return
	 */
	public final boolean hasLocationSource() {
		
		// "NO" means no source. "GPS" depends on a fix. Any other string counts as a landmark
		// name.
		if (this.currentSource.equals("NO")) {
			 
			return false;
			
		} else if (this.currentSource.equals("GPS")) {
			 
			return hasGpsFix();
			 
		}
		
		// A landmark source is reported as available without checking that the store still holds
		// it.
		return true;
	
	}
	
	/**
	 * initalise landmarks.
	 *
	 */
	public static void initialize(boolean addSampleData) throws Exception {
		// Each call builds a new manager, starting its own timer, and replaces any earlier
		// instance.
		instance = new LandmarkManager(addSampleData);
	}
	
	/**
	 * Get an instance of the landmark broker
	 *
	 */
	public static LandmarkManager getInstance() {
		// Null until initialize has completed.
		return instance;
	}
	
	/**
	 * Attempts to find a location with the specified name
	 * and returns it. Else returns null
	 * @return
	 */
	private Landmark findLandmark(String name) {
		
		// A null enumeration from the store ends in the NullPointerException case below, which
		// also yields null.
		Enumeration elements = null; 
		
		try 
		{
			//Gets the Landmarks from the Landmark store with name "name" and returns the first one as "landmark"
			elements = landmarkStore.getLandmarks(null, name);
			// Only the first landmark with this name is returned. No match gives
			// NoSuchElementException, which yields null.
			return (Landmark)elements.nextElement();
		} 
		catch (NoSuchElementException e) 
		{
			//the element doesn't exist.
			return null;
		} 
		catch (final IOException ex) 
		{
			return null;
		} 
		catch (final NullPointerException ex) 
		{
			return null;
		} 
	}
	
	/**
	 * Gets a String array of all location names in the landmarkStore
	 *
	 * @return Array of Names
	 */
	public final String[] getLandmarkNames()
	{
		// Callers must handle null, returned when the store gives no enumeration or reading fails,
		// as well as an empty array.
		String[] retval = null;
		
		try
		{
			final Enumeration elements = landmarkStore.getLandmarks();
			final Vector v = new Vector();
			if (elements == null) 
			{
				//No elements, return null
				return null;
			}
			while (elements.hasMoreElements()) 
			{
				final Landmark landmark = (Landmark) elements.nextElement();
				v.addElement(landmark.getName());
			}
			//Convert to Array
			retval = new String[v.size()];
		
			for (int i = 0; i < v.size(); i++) 
			{
				retval[i] = (String) v.elementAt(i);
			}
			
        } 
		catch (final IOException ex) 
		{
			//IOException
            System.err.println("IO Exception in getLocations() method in LocationBroker");
            ex.printStackTrace();
        } 
		catch (final Exception ex) 
		{
			//General Exception
            System.err.println("General Exception in getLocations() method in LocationBroker");
            ex.printStackTrace();
        }
		
		return retval;
	}
	
			
	/**
	 * Called when there is a location update.
	 *
	 */
	public final void onLocationUpdate(Location location) {
		
		//Keep the new GPS position as a landmark described by its timestamp
		final long time = location.getTimestamp();
		// The name is always "GPS", matching the source key, and the timestamp as text is the
		// description.
		gpsLandmark = new Landmark("GPS", time+"", location.getQualifiedCoordinates(), null);
	
		try {			
			
			//Tell the listeners that a new position has been received
			for(int i = 0; i < listeners.size();i++){
				((LocationReceiver)listeners.elementAt(i)).onLocationChanged();
			}
			// A thread of its own runs LocationUpdateTask once, at once. Listeners are told before
			// tracking stops.
			new Thread(new LocationUpdateTask(this)).start();
			// Each fix ends tracking and sets state to IDLE until a later poll creates a tracker
			// again.
			stopTracking();
		                         
		}
		catch (final Exception ex) 
		{
        ex.printStackTrace();
		} 
	}

	/**
	 * Returns the currently selected source. This is the identifier
	 * which was last passed to setCurrentSource.
	 * @return
	 */
	public final String getCurrentSource() {
		return this.currentSource;
	}
	/**
	 * Gets the coordinates of the current location source
	 * @return
	 */
	public final QualifiedCoordinates getCoordinates() {
		try {
			if (currentSource.equals("GPS")) {
				if (gpsLandmark != null){
				 	return gpsLandmark.getQualifiedCoordinates();
				} else {
					return null;
				}
			} else {
				// A source that names no stored landmark gives a null here; the exception is
				// caught and null returned.
				return findLandmark(currentSource).getQualifiedCoordinates();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/** 
	 * Sets the current location source. This could be of
	 * the form NO, or GPS or a string identifying a landmark.
	 * @param source
	 */
	public final void setCurrentSource(String source) {
		// Stored as given; hasLocationSource and getCoordinates interpret the string.
		this.currentSource = source;
	}
	
	public final void addListener(LocationReceiver loc) {
		listeners.addElement(loc);
	}
	
	public final boolean removeListener(LocationReceiver loc) {

		try {
			// Returns true even when loc was not registered, because removeElement's result is not
			// checked.
			listeners.removeElement(loc);
			return true;
		} catch (Exception e) {
			// This is a problem, way beyond the scope of this application
		}
		return false;
	}

	static LocationTracker getTracker(LandmarkManager owner) {
		return owner.tracker;
	}

	/**
	 * Creates a tracker only when none exists. True means a new one was just made and state set to
	 * LOCATING.
	 */
	static boolean ensureTracker(LandmarkManager owner) {
		if (owner.tracker == null) {
			owner.tracker = new LocationTracker();
			owner.state = STATE_LOCATING;
			return true;
		}
		return false;
	}

	static int incrementQueryCount(LandmarkManager owner) {
		// Post-increment: the first call returns 0 and leaves the count at 1.
		return owner.queryCount++;
	}

	static int getQueryCount(LandmarkManager owner) {
		return owner.queryCount;
	}

	static Timer getUpdateTimer(LandmarkManager owner) {
		return owner.updateTimer;
	}

	/**
	 * The value argument is not used; the count always becomes 0.
	 */
	static int resetQueryCount(LandmarkManager owner, int value) {
		owner.queryCount = 0;
		return 0;
	}

}
