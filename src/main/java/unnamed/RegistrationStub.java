/*
 * Calls three SOAP operations of a registration web service through the JSR 172 Operation API.
 * Each public method boxes its arguments into an Object array in the order of the request
 * element's children, then builds an Operation from static QName and Element descriptions. It
 * copies every stored stub property onto the Operation, sets the SOAP action and invokes it.
 * Results come back as nested Object arrays, which are read by position into ToggleSetting or
 * BooleanHolder. Properties live in two parallel arrays shared by all calls on the instance, so a
 * change made through _setProperty applies to every later call.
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

public final class RegistrationStub implements RemoteService, Stub {
	 public RegistrationStub() {}
	 
	 // Property Stuff
	 private String[] propertyNames = { "javax.xml.rpc.service.endpoint.address" };
	 /**
	  * propertyValues[i] belongs to propertyNames[i]; _setProperty keeps the two arrays the same
	  * length by growing them together.
	  */
	 private Object[] propertyValues = { "http://www.api-host.example/local/deviceapp/registration.asmx" };
	 /**
	  * If the name is already stored, its value is replaced and the method returns, so setting a
	  * name twice still leaves one entry. Otherwise both arrays are copied into new arrays one
	  * slot longer, and the pair is appended at the end.
	  */
	 public final void _setProperty(String name, Object value) {
	  int length = propertyNames.length;
	  for (int i = 0; i < length; i++)
	   if (propertyNames[i].equals(name)) {
	    propertyValues[i] = value;
	    return;
	   }
	  // With one stored entry, length is 1, so the new arrays have 2 slots and the new pair goes
	  // to index 1.
	  String[] newNames = new String[length + 1];
	  System.arraycopy(propertyNames, 0, newNames, 0, length);
	  propertyNames = newNames;
	  Object[] newValues = new Object[length + 1];
	  System.arraycopy(propertyValues, 0, newValues, 0, length);
	  propertyValues = newValues;
	  propertyNames[length] = name;
	  propertyValues[length] = value;
	 }
	
	 /**
	  * A stored name wins. A known standard name that was never stored gives null, or Boolean
	  * false for session.maintain, and any other name throws JAXRPCException.
	  */
	 public final Object _getProperty(String name) {
	  for (int i = 0; i < propertyNames.length; i++)
	   if (propertyNames[i].equals(name))
	    return propertyValues[i];
	  if ("javax.xml.rpc.service.endpoint.address".equals(name)) return null;
	  if ("javax.xml.rpc.security.auth.username".equals(name)) return null;
	  if ("javax.xml.rpc.security.auth.password".equals(name)) return null;
	  if ("javax.xml.rpc.session.maintain".equals(name)) return new Boolean(false);
	  throw new JAXRPCException("Stub does not recognize property: "+name);
	 }
	 
	 /**
	  * Passes every stored pair to the operation as a string; toString is called on each value, so
	  * no stored value may be null.
	  */
	 private void applyProperties(Operation operation) {
	   for (int i = 0; i < propertyNames.length; i++)
	     operation.setProperty(propertyNames[i], propertyValues[i].toString());
	 }
	 
	 // Standard Stuff
	private static QName qnRegisterLocAnon2Op = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterLocAnon2"); 
	/**
	 * Request elements reuse the operation's local name, while response elements add the Response
	 * suffix.
	 */
	private static QName qnRegisterAppUseOp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterAppUse"); 
	private static QName qnGetLatestVersionInfo2Op  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfo2");
	private static QName qnRegisterLocAnon2Req  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterLocAnon2"); 
	private static QName qnRegisterAppUseReq  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterAppUse"); 
	private static QName qnGetLatestVersionInfo2Req  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfo2");
	private static QName qnRegisterLocAnon2Resp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterLocAnon2Response"); 
	private static QName qnRegisterAppUseResp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterAppUseResponse"); 
	private static QName qnGetLatestVersionInfo2Resp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfo2Response");
	private static QName qnRegisterLocAnonReq  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterLocAnon");
	private static QName qnRegisterLocAnonOp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterLocAnon");
	private static QName qnGetLatestVersionInfoOp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfo");
	private static QName qnRegisterLocAnonResp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterLocAnonResponse");
	private static QName qnGetLatestVersionInfoReq  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfo");
	private static QName qnGetLatestVersionInfoResp  = new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfoResponse");
	
	/**
	 * Sets the ComplexType's public elements field to the given array; that array's order is the
	 * order in which values are sent and read back.
	 */
	private static ComplexType buildComplexType (Element[] elems)
    {
        ComplexType result = new ComplexType (); 
        result.elements = elems;
        return result;
    }

	// Rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each throw rethrow(e), so checked exceptions such
		// as RemoteException pass through methods that do not declare them. The cast is erased.
		// The return type exists only so that callers can write throw.
		throw (T) thrown;
	}

	/**
	 * Children built with two arguments occur exactly once and are required. String children use
	 * minOccurs 0, maxOccurs 1 and are not nillable, so they may be left out. The child order must
	 * match the params array in registerLocAnon2.
	 */
	private static Element elemRegisterLocAnon2Req = new Element(
		    qnRegisterLocAnon2Req,
		    buildComplexType(new Element [] {
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "AppID"),
		                 Type.INT),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "CountryID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "NetworkID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "CellID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "Lattitude"),
		                 Type.DOUBLE),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "Longitude"),
		                 Type.DOUBLE),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "Radius"),
		                 Type.INT),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "LocationDate"),
		                 Type.LONG),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "LocationMethod"),
		                 Type.STRING,
		            0, 1, false),
					new Element(
						new QName("http://www.soap-namespace.example/DeviceApp/Registration", "LocationAreaCode"),
						Type.STRING,
						0, 1, false)        
		    }),
		    1, 1, false);
	/**
	 * The response has no children, so registerLocAnon2 ignores what invoke returns.
	 */
	private static Element elemRegisterLocAnon2Resp = new Element(
		    qnRegisterLocAnon2Resp,
			    buildComplexType(new Element[] {}),
		    1, 1, false);
	/**
	 * Sends a location report. It returns normally on success, and any failure leaves through
	 * rethrow, RemoteException included.
	 */
	public final void registerLocAnon2(
	        int appID, 
	        String countryID, 
	        String networkID, 
	        String cellID, 
	        double lattitude, 
	        double longitude, 
	        int radius, 
	        long locationDate, 
	        String locationMethod,
			String locationAreaCode
	) throws RemoteException {
		try {
			// Primitives are boxed because invoke takes an Object array. For example, lattitude
			// sits at index 4 and longitude at index 5 as Double, matching Type.DOUBLE in the
			// request element.
			final Object[] params = new Object[]{
					new Integer(appID),
					countryID,
					networkID,
					cellID,
					new Double(lattitude),
					new Double(longitude),
					new Integer(radius),
					new Long(locationDate),
					locationMethod,
					locationAreaCode
			};
			Operation call = Operation.newInstance(
				qnRegisterLocAnon2Op,
				elemRegisterLocAnon2Req,
				elemRegisterLocAnon2Resp
			);
	        // Stored properties are applied first, so the fixed SOAP action set next overrides any
	        // stored property of the same name.
	        applyProperties(call);
			call.setProperty("javax.xml.rpc.soap.http.soapaction.uri",
					"http://www.soap-namespace.example/DeviceApp/Registration/RegisterLocAnon2");
			try {
				// A JAXRPCException that links a RemoteException is rethrown as that
				// RemoteException. Any other is rethrown as is, and both leave through rethrow.
				call.invoke(params);
			} catch (JAXRPCException e) {
				Throwable cause = e.getLinkedCause();
				if (cause instanceof java.rmi.RemoteException) { 
					throw (RemoteException)cause;
				} else {
					throw e;
				}
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * A required int app id followed by three optional strings, in the same order as the params
	 * array in getLatestVersionInfo2.
	 */
	private static Element elemGetLatestVersionInfo2Req = new Element(
		    qnGetLatestVersionInfo2Req,
		    buildComplexType(new Element [] {
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "AppID"),
		                 Type.INT),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "AppVersionID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "HandsetID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "HandsetModel"),
		                 Type.STRING,
		            0, 1, false)
		    }),
		    1, 1, false);
	/**
	 * Wraps one result element whose seven children getLatestVersionInfo2 reads by index: 0
	 * DownloadUrl, 1 ForceDownload, 2 AppVersionID, 3 ReleaseDate, 4 ReleaseNotes, 5
	 * DownloadSizeKB, 6 IsCurrentVersion.
	 */
	private static Element elemGetLatestVersionInfo2Resp = new Element(
		    qnGetLatestVersionInfo2Resp,
		    buildComplexType(new Element[] {
		        new Element(
		                new QName("http://www.soap-namespace.example/DeviceApp/Registration", "GetLatestVersionInfo2Result"),
		                buildComplexType(new Element [] {
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "DownloadUrl"),
		                             Type.STRING,
		                        0, 1, false),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "ForceDownload"),
		                             Type.BOOLEAN),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "AppVersionID"),
		                             Type.STRING,
		                        0, 1, false),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "ReleaseDate"),
		                             Type.LONG),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "ReleaseNotes"),
		                             Type.STRING,
		                        0, 1, false),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "DownloadSizeKB"),
		                             Type.INT),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "IsCurrentVersion"),
		                             Type.BOOLEAN)
		                })),
		    }),
		    1, 1, false);
	/**
	 * Fetches the latest version information and copies it into a ToggleSetting. It returns null
	 * when the result element is absent.
	 */
	public final ToggleSetting getLatestVersionInfo2(int appID, String appVersionID, String handsetID, String handsetModel) throws RemoteException {
		try {
			final Object[] params = new Object[]{new Integer(appID), appVersionID, handsetID, handsetModel};
			Operation call = Operation.newInstance(
				 	qnGetLatestVersionInfo2Op,
				 	elemGetLatestVersionInfo2Req,
				 	elemGetLatestVersionInfo2Resp
			);
		 	applyProperties(call);
			call.setProperty("javax.xml.rpc.soap.http.soapaction.uri",
						"http://www.soap-namespace.example/DeviceApp/Registration/GetLatestVersionInfo2");
			Object response;
			try {
				response = call.invoke(params);
			} catch (JAXRPCException e) {
				Throwable cause = e.getLinkedCause();
				if (cause instanceof java.rmi.RemoteException) { 
					throw (RemoteException)cause;
				} else {
				 throw e;
				}
			}
			//GetLatestVersionInfo2Response
			Object[] resultObject = (Object[]) ((Object[])response)[0];
			// A missing result gives null rather than an empty ToggleSetting, so callers must
			// check for null.
			if (resultObject == null) {
				return null;	
			}
			ToggleSetting result = new ToggleSetting();
			result.setDownloadUrl((String)(resultObject[0]));
			// Boolean, long and int children arrive boxed as Boolean, Long and Integer, so each is
			// cast and then unboxed.
			result.setForceDownload(((Boolean)(resultObject[1])).booleanValue());
			result.setAppVersionId((String)(resultObject[2]));
			((Long)(resultObject[3])).longValue();
			result.setReleaseNotes((String)(resultObject[4]));
			result.setDownloadSizeKb(((Integer)(resultObject[5])).intValue());
			// IsCurrentVersion, the seventh child, sets the enabled flag.
			result.setEnabled(((Boolean)(resultObject[6])).booleanValue());
			return result;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * A required int app id, then six optional strings, in the same order as the params array in
	 * registerAppUse.
	 */
	private static Element elemRegisterAppUseReq = new Element(
		    qnRegisterAppUseReq,
		    buildComplexType(new Element [] {
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "AppID"),
		                 Type.INT),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "AppVersionID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "HandsetID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "SubscriberID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "HandsetModel"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "CountryID"),
		                 Type.STRING,
		            0, 1, false),
		        new Element(
		            new QName("http://www.soap-namespace.example/DeviceApp/Registration", "NetworkID"),
		                 Type.STRING,
		            0, 1, false)
		    }),
		    1, 1, false);
	/**
	 * The result has two children, IsCurrentVersion at index 0 and Msisdn at index 1;
	 * registerAppUse reads only index 0.
	 */
	private static Element elemRegisterAppUseResp = new Element(
		    qnRegisterAppUseResp,
		    buildComplexType(new Element[] {
		        new Element(
		                new QName("http://www.soap-namespace.example/DeviceApp/Registration", "RegisterAppUseResult"),
		                buildComplexType(new Element [] {
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "IsCurrentVersion"),
		                             Type.BOOLEAN),
		                    new Element(
		                        new QName("http://www.soap-namespace.example/DeviceApp/Registration", "Msisdn"),
		                             Type.STRING,
		                        0, 1, false)
		                })),
		    }),
		    1, 1, false);
	/**
	 * Reports app use and returns a BooleanHolder whose enabled flag is IsCurrentVersion, or null
	 * if no result came back. It declares no checked exception, yet RemoteException can still
	 * escape through rethrow.
	 */
	public final BooleanHolder registerAppUse(int appID, String appVersionID, String handsetID, String subscriberId, String handsetModel, String countryID, String networkID) {
		try {
		Object[] params = new Object[]{new Integer(appID), appVersionID, handsetID, subscriberId, handsetModel, countryID, networkID};
		Operation call = Operation.newInstance(
		 qnRegisterAppUseOp,
		 elemRegisterAppUseReq,
		 elemRegisterAppUseResp
		);
	    applyProperties(call);
		call.setProperty("javax.xml.rpc.soap.http.soapaction.uri",
        "http://www.soap-namespace.example/DeviceApp/Registration/RegisterAppUse");
		Object response;
		try {
		 	response = call.invoke(params);
		} catch (JAXRPCException e) {
		 Throwable cause = e.getLinkedCause();
		 if (cause instanceof java.rmi.RemoteException)  
		  throw (RemoteException)cause;
		 else throw e;
		}
		//RegisterAppUseResponse
		Object[] resultObject = (Object[]) ((Object[])response)[0];
		if (resultObject == null) {
		  return null;	
		} /* complexType */
		BooleanHolder result = new BooleanHolder();
		result.setEnabled(((Boolean)(resultObject[0])).booleanValue());
		return result;
		} 
		catch (Throwable e) { throw rethrow(e); }
	}
}
