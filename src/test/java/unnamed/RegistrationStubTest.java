package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.rpc.JAXRPCException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import localserver.LocalServer;

public class RegistrationStubTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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
        LocalServer closed = LocalServer.start(0);
        closed.stop();
        System.setProperty("http.proxyPort", String.valueOf(closed.port()));
        try {
            new RegistrationStub().registerAppUse(804, "1.2.0", "NO_IMEI", null, "phone", null, null);
            fail("no server answered");
        } catch (JAXRPCException expected) {
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }
}
