/*
 * Shows an update form at once, then asks the remote registration service on its own thread for
 * the latest version details and rebuilds the form from the answer. At first the form shows only a
 * checking message and Cancel. run replaces its items and commands for one of three outcomes:
 * already current (OK), update required (Update and Quit) or optional update (Yes and No).
 * commandAction dispatches on command labels. Update and Yes open the update URL through
 * platformRequest, Cancel, No and OK return to the main menu screen, and Quit exits.
 */
package applogic;

import java.rmi.RemoteException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import unnamed.MainMenuCanvas;
import unnamed.RegistrationStub;
import unnamed.ToggleSetting;

/**
 * Checks whether there is an updated version of this Application
 */

public final class UpdateChecker implements Runnable, CommandListener {
    
    /**
     * One form is reused throughout; run clears it and refills it in place.
     */
    private Form updateForm;
    private Command cancelCommand;
    private Command updateCommand;
    private Command quitCommand;
    private Command yesCommand;
    private Command noCommand;
    private Command okCommand;
    private ToggleSetting updateInfo = null;
    /**
     * Null until run has fetched the version details. The Update and Yes commands that use it are
     * only added after that.
     */
    private String updateUrl = null;

    public UpdateChecker(boolean checkOnly) {
        
       // Created up front but added to the form only by run, once the outcome is known.
       this.quitCommand = new Command("Quit", Command.EXIT, 2);
       this.yesCommand = new Command("Yes", Command.OK, 0);
       this.noCommand = new Command("No", Command.CANCEL, 1);
       this.okCommand = new Command("OK", Command.OK, 0);

        updateForm = new Form("Update Available");
        updateForm.append("Checking for updates......");
        
        this.cancelCommand = new Command("Cancel", Command.CANCEL, 2);
        this.updateCommand = new Command("Update", Command.SCREEN, 1);
                
        updateForm.addCommand(this.cancelCommand);
        updateForm.setCommandListener(this);

        try {
            // A display failure is only printed; the check still starts.
            GlobalController.getInstance().showScreen(updateForm);
        } 
        catch (Exception e) {
           e.printStackTrace();
        }

        // The remote call runs off the UI thread, so the constructor returns while the form still
        // shows the checking text.
        new Thread(this).start();
    }

    public final void commandAction(Command command, Displayable d) {
        
        // Each command is identified by its label text, so changing a label in a constructor needs
        // the matching string changed here.
        if (command.getLabel().equals("Cancel")) {
            try {
                // If MainMenuCanvas.getCurrent() returns null, showScreen throws and the error is
                // only printed, leaving the form on screen.
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } 
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(command.getLabel().equals("Update")) {
            try {
                GlobalController.getInstance().getMidlet().platformRequest(updateUrl);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        else if(command.getLabel().equals("No")) {
            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        else if(command.getLabel().equals("Yes")) {
            try {
                GlobalController.getInstance().getMidlet().platformRequest(updateUrl);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        else if(command.getLabel().equals("Quit")) {
            try {
                // Ends the MIDlet through exitApplication, which calls notifyDestroyed.
                GlobalController.getInstance().getMidlet().exitApplication();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        else if(command.getLabel().equals("OK")) {
            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void run() {
        
        RegistrationStub stub = new RegistrationStub();
        MIDlet app = null;
        
        try {
            app = GlobalController.getInstance().getMidlet();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        
        //Get current version from the application properties
        String version = app.getAppProperty("MIDlet-Version");
        
        int appId = Integer.valueOf(app.getAppProperty("ApplicationID")).intValue();

        String platform = System.getProperty("microedition.platform");
        
        
        String imei = System.getProperty("com.sonyericsson.imei");
        // Same placeholder as registration uses when the device gives no IMEI.
        if(imei == null) imei = "NO_IMEI";

        try {
            updateInfo = stub.getLatestVersionInfo2(appId, version, imei, platform);
            // A RemoteException from the call skips everything below, leaving the checking text
            // and Cancel in place.
            updateUrl = updateInfo.getUrl();
            
            // Clears the checking text before the outcome's items are appended.
            updateForm.deleteAll();
            
            // An enabled flag is taken to mean this version is current, so only OK is offered.
            if (updateInfo.getEnabled()) {
                updateForm.removeCommand(this.cancelCommand);
                updateForm.append(new StringItem(null, "You are currently running the latest version of the application."));
                updateForm.addCommand(okCommand);
               
            } 
            else {
                    // A required update offers no way back to the menu, only Update or Quit.
                    if (updateInfo.isRequired()) {
                        updateForm.removeCommand(this.cancelCommand);
                        updateForm.addCommand(this.updateCommand);
                        updateForm.addCommand(this.quitCommand);
                    
                        updateForm.append(new StyledStringItem(this, null, "Your current application version requires updating, please click update."));
                        // Thin spacers the width of the form separate the detail lines.
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                        updateForm.append(new StyledStringItem(this, "Version: ", updateInfo.getVersion()));
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                        // Concatenating with "" turns the size into text. Release notes that are
                        // null below would appear as "null". Unlike the optional branch, no unit
                        // is added.
                        updateForm.append(new StyledStringItem(this, "Size: ", "" + updateInfo.getSize()));
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                        updateForm.append(new StyledStringItem(this, "Release Notes: ", "" + updateInfo.getReleaseNotes()));
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                    }
                    else {
                        // An optional update can be declined with No, which returns to the menu.
                        updateForm.addCommand(noCommand);
                        updateForm.addCommand(yesCommand);
                        updateForm.removeCommand(this.cancelCommand);
                    
                        updateForm.append(new StringItem(null, "An updated version is available, download now?"));
                        updateForm.append(new Spacer(updateForm.getWidth(), 10));
                        updateForm.append(new StyledStringItem(this, "Version: ", updateInfo.getVersion()));
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                        updateForm.append(new StyledStringItem(this, "Size: ", "" + updateInfo.getSize() + "Kb"));
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                        updateForm.append(new StyledStringItem(this, "Release Notes: ", "" + updateInfo.getReleaseNotes()));
                        updateForm.append(new Spacer(updateForm.getWidth(), 2));
                    }
            }

		} 
		catch (RemoteException e) {
			e.printStackTrace();
		}		
    }
}
