/*
 * Checks the registration client against the local server that Phone.startServer starts once for
 * the class. The current version 1.2.0 is enabled with no update, 1.1.0 is offered an optional
 * update to 1.2.0 with its address, size and notes, and 0.9.0 must update. A server made
 * unreachable makes registerAppUse throw JAXRPCException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.rpc.JAXRPCException;

import org.junit.BeforeClass;
import org.junit.Test;

import applogic.Phone;

public class RegistrationStubTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Phone.startServer();
    }

    @Test
    public void currentVersionNeedsNoUpdate() throws Exception {
        RegistrationStub stub = new RegistrationStub();
        assertTrue(stub.registerAppUse(804, "1.2.0", "NO_IMEI", null, "phone", null, null).isEnabled());
        ToggleSetting info = stub.getLatestVersionInfo2(804, "1.2.0", "NO_IMEI", "phone");
        assertTrue(info.getEnabled());
        assertFalse(info.isRequired());
    }

    @Test
    public void olderVersionGetsAnOptionalUpdate() throws Exception {
        RegistrationStub stub = new RegistrationStub();
        assertFalse(stub.registerAppUse(804, "1.1.0", "NO_IMEI", null, "phone", null, null).isEnabled());
        ToggleSetting info = stub.getLatestVersionInfo2(804, "1.1.0", "NO_IMEI", "phone");
        assertFalse(info.getEnabled());
        assertFalse(info.isRequired());
        assertEquals("1.2.0", info.getVersion());
        assertEquals("http://www.api-host.example/download/nearme-1.2.0.jad", info.getUrl());
        assertEquals(212, info.getSize());
        assertEquals("Faster maps and more venues.", info.getReleaseNotes());
    }

    @Test
    public void versionBeforeARequiredOneMustUpdate() throws Exception {
        ToggleSetting info = new RegistrationStub().getLatestVersionInfo2(804, "0.9.0", "NO_IMEI", "phone");
        assertFalse(info.getEnabled());
        assertTrue(info.isRequired());
    }

    @Test
    public void unreachableServerFailsTheCall() throws Exception {
        // reachable is restored in finally, so other tests sharing the server still reach it
        // whether this one passes or fails.
        Phone.reachable(false);
        try {
            new RegistrationStub().registerAppUse(804, "1.2.0", "NO_IMEI", null, "phone", null, null);
            // fail runs only if the call returns. Its AssertionError is not a JAXRPCException, so
            // it passes through the catch and fails the test.
            fail("no server answered");
        } catch (JAXRPCException expected) {
        } finally {
            Phone.reachable(true);
        }
    }
}
