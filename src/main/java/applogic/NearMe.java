/*
 * Entry point of the program. On the very first start it shows the terms form and waits for
 * accepted(); otherwise it runs initialiseApp on a background thread at once. initialiseApp shows
 * a splash screen, sets up the landmark store, registers this use with the remote service and
 * builds the main menu. It then either starts the splash thread, whose end calls splashDone to
 * show the menu, or hands the screen to an UpdateChecker when the service does not report the app
 * as enabled. Any failure replaces the screen with an error form whose Quit command exits.
 */
package applogic;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.xml.rpc.JAXRPCException;

import unnamed.BooleanHolder;
import unnamed.LandmarkManager;
import unnamed.MainMenuCanvas;
import unnamed.RegistrationStub;
import unnamed.SplashCanvas;
import unnamed.TermsForm;

public class NearMe 
    extends MIDlet 
    implements Runnable, CommandListener {

    private MainMenuCanvas mainScreen;
    private SplashCanvas splashCanvas;
    /**
     * Passed to LandmarkManager.initialize; it is true only when initialisation was reached
     * through accepted().
     */
    private boolean accepted = false;
    private boolean started = false;

    protected void startApp() {
        // A resume after pauseApp carries on with the screens and state that the program has.
        if (started) return;
        started = true;
        new GlobalController(this);
        // Returns true while the record store "moco" cannot be opened, meaning it does not exist
        // yet.
        if (!UiResources.isFirstLaunch()) {
            new Thread(this).start();
        } 
        else {
            Display.getDisplay(this).setCurrent(new TermsForm(true));
        }
    }

    public void accepted() {
        accepted = true;
        new Thread(this).start();
    }

    public void initialiseApp() {
               
        // The splash screen is made current before the slow store and network calls, so something
        // is on screen while they run.
        splashCanvas = new SplashCanvas(5000, this);
        Display.getDisplay(this).setCurrent(splashCanvas);
        
        try {
            LandmarkManager.initialize(accepted);
            RegistrationStub stub = new RegistrationStub();
            String version = getAppProperty("MIDlet-Version");
            // A missing or non-numeric ApplicationID throws NumberFormatException here, which is
            // caught below and shown as the permissions error form.
            int appId = Integer.valueOf(getAppProperty("ApplicationID")).intValue();
            String imei = System.getProperty("com.sonyericsson.imei");
            // Only the IMEI gets a placeholder; the other properties are sent as null when the
            // device lacks them.
            if(imei == null) imei = "NO_IMEI";
            String telephone = System.getProperty("com.sonyericsson.sim.subscribernumber");
            String platform = System.getProperty("microedition.platform");
            String cmnc = System.getProperty("com.sonyericsson.net.cmnc");
            String cellID = System.getProperty("com.sonyericsson.net.cellid");
            
            BooleanHolder enabled =
                    stub.registerAppUse(appId, version, imei, telephone, platform, cmnc, cellID);

            // The menu is built before the branch, so it exists whichever path follows.
            this.mainScreen = new MainMenuCanvas(this);

            // When registration reports the app as disabled, the update checker takes over the
            // screen and the splash thread is not started, so splashDone is not reached this way.
            if(!enabled.isEnabled()) {
                new UpdateChecker(false);
            }
            else {
                new Thread(this.splashCanvas).start();
            }
        } 
        catch(java.lang.SecurityException e) {
            e.printStackTrace();
            showErrorForm(e);
        }
        catch(IOException ioe) {
            ioe.printStackTrace();
            showErrorForm(ioe);
        }
        catch(NumberFormatException nfe) {
            nfe.printStackTrace();
            showErrorForm(nfe);
        }
        catch (JAXRPCException e)
        {
            showDataErrorForm(e);
        }
        catch (Exception e) {
            showErrorForm(e);
        }
        
    }

    public void showErrorForm(Exception e) {
        // The message is the same whatever exception is passed in.
        Form permissionsForm = new Form("Permissions Error");
        permissionsForm.append("Application requires permission to use the Landmark Store, Location Services, and Internet. Please check permissions and try again.");
        Command quit = new Command("Quit", Command.OK, 1);
        permissionsForm.addCommand(quit);
        permissionsForm.setCommandListener(this);
        Display.getDisplay(this).setCurrent(permissionsForm);
    }
    
    public void showDataErrorForm(Exception e) {
        Form permissionsForm = new Form("Connection Error");
        permissionsForm.append("Cannot connect to remote services, please check internet settings and try again.");
        Command quit = new Command("Quit", Command.OK, 1);
        permissionsForm.addCommand(quit);
        permissionsForm.setCommandListener(this);
        Display.getDisplay(this).setCurrent(permissionsForm);
    }

    protected void pauseApp() {
    }

    public void exitApplication() {
        try {
            destroyApp(false);
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
        }

        // Reached even if destroyApp throws.
        notifyDestroyed();
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void splashDone() {
        Display.getDisplay(this).setCurrent(this.mainScreen);
    }

    public void commandAction(Command c, Displayable d) {
        // Commands are told apart by label text, so renaming "Quit" in the error forms would stop
        // them exiting.
        if(c.getLabel().equals("Quit")) {
            exitApplication();
        }
    }

    public void run() {
        // Runs on the thread started by startApp or accepted, which keeps the network calls off
        // the UI event thread.
        initialiseApp();
    }
}
