/*
 * Shows one entry from an array of parsed responses with its name, formatted address, a call link
 * when a phone exists, and a map, and lets the user step to the neighbouring entries. Stepping
 * builds a new form for index plus or minus one that shares the same results and CinemaListForm
 * back screen. A static helper fetches an image over HTTP, and run builds a map-image URL from the
 * entry's x and y and inserts that image and a credit image at the top; onError replaces the
 * content with a message and a Back command.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;
import applogic.GlobalController;
import applogic.UiResources;

public final class ResultMapForm extends Form implements ErrorListener, Runnable,
		CommandListener, ItemCommandListener
{

	/**
	 * Position of the shown entry; the constructor reads results[index], so it must be in range.
	 */
	private int index = -1;

	private ParsedResponse result = null;
	private CinemaListForm backScreen = null;

	private ParsedResponse[] results = null;

	private Command backCommand;
	private Command cancelCommand;
	private Command quitCommand;
	private Command mainMenuCommand;

	// backScreen is CinemaListForm
	ResultMapForm(int index, CinemaListForm backScreen,
			ParsedResponse[] results) {
		super(null);

		this.index = index;
		this.backScreen = backScreen;
		this.results = results;

		cancelCommand = new Command("Cancel", Command.CANCEL, 1);

		backCommand = new Command("Back", Command.BACK, 2);
		mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
		quitCommand = new Command("Quit", Command.EXIT, 3);

		setCommandListener(this);

		showResult(this.results[index]);
	}

	public void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Back")) {
			try {
				GlobalController.getInstance().showScreen(backScreen);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Next")) {
			try {
				GlobalController.getInstance().showScreen(
						new ResultMapForm(index + 1, backScreen, results));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Main Menu")) {
			try {
				GlobalController.getInstance().showScreen(
						MainMenuCanvas.getCurrent());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Quit")) {
			try {
				GlobalController.getInstance().getMidlet().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// make sure command has >> char at start
		} else if (c.getLabel().startsWith(">>")) {
			try {
				GlobalController.getInstance().showScreen(
						new ResultMapForm(index + 1, backScreen, results));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().startsWith("<<")) {
			try {
				GlobalController.getInstance().showScreen(
						new ResultMapForm(index - 1, backScreen, results));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Labels for the next (">> ") and previous ("<< ") results, or null
	// when there are no results.
	private String[] getCommandStrings(int index) {
		String[] commands = new String[2];
		if (results == null) {
			return null;
		}
		if (index + 1 < results.length) {
			commands[0] = ">> " + results[index + 1].getParser().getName();
		}
		if (index - 1 > -1) {
			commands[1] = "<< " + results[index - 1].getParser().getName();
		}
		return commands;
	}

	private void showResult(ParsedResponse result) {
		this.result = result;
		this.deleteAll();
		removeCommand(cancelCommand);
		addCommand(backCommand);
		addCommand(mainMenuCommand);
		addCommand(quitCommand);

		String[] commands = this.getCommandStrings(index);
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				String command = commands[i];
				if (command != null) {
					addCommand(new Command(command, Command.SCREEN, i));
				}
			}
		}

		// The entry name becomes the label of an item with no text.
		append(new StringItem(result.getParser().getName(), null));

		append(new Spacer(this.getWidth(), 5));

		// Need to format address here
		String address = UiResources.formatAddress(result.getParser()
				.getLocation());

		StringItem addressField = new StringItem(null, address);
		addressField.setFont(UiResources.smallFont);
		append(addressField);

		append(new Spacer(this.getWidth(), 10));

		if (this.result.getParser().getPhone() != null) {

			StringItem contact = null;
			// Entries whose url value is exactly "Taxis & Private Hire" get the booking label; all
			// others get a plain call label.
			if (this.result.getUrl().equals("Taxis & Private Hire")) {
				contact = new StringItem("To Book Call: ", this.result
						.getParser().getPhone());
			} else {
				contact = new StringItem("Call: ", this.result.getParser()
						.getPhone());
			}
			contact.setFont(UiResources.smallFont);
			contact.addCommand(new Command("Call", Command.ITEM, 1));
			contact.setItemCommandListener(this);
			append(contact);
			append(new Spacer(this.getWidth(), 10));
		} else {
			// Without a phone an OK command with an empty label is added; its label matches no
			// branch of commandAction.
			addCommand(new Command("", Command.OK, 1));
		}

		QualifiedCoordinates resultLocation[] = { new QualifiedCoordinates(
				this.result.getParser().getLocation().getLatitude(), this.result.getParser()
						.getLocation().getLongitude(), 1, 1, 1) };

		ResultsMapItem mapitem = MapController.open(resultLocation,
				1);
		mapitem.setLayout(Item.LAYOUT_CENTER);
		append(mapitem);

	}

	/**
	 * Replaces everything on the form with the message, titles it Error and leaves Back as the way
	 * out.
	 */
	public void onError(int status, String message) {
		deleteAll();
		setTitle("Error");
		removeCommand(cancelCommand);
		addCommand(backCommand);
		append(message);
	}

	/**
	 * Returns null on any failure, since every exception is swallowed: a failed open leaves
	 * connection null and the next call throws into the catch, and a non-200 status or a missing
	 * or zero length also end with null. Streams are closed in finally whatever the outcome.
	 */
	private static Image loadImage(String uri) {
		HttpConnection connection = null;
		DataInputStream dis = null;
		Image img = null;

		try {
			connection = (HttpConnection) Connector.open(uri);
		} catch (Exception e) {

		}

		try {
			connection.setRequestMethod(HttpConnection.GET);
			connection.setRequestProperty("User-Agent",
					"Profile/MIDP-1.0 Configuration/CLDC-1.0");
			connection.setRequestProperty("Content-Language", "en-US");
			connection.setRequestProperty("Connection", "close");

			int rc = connection.getResponseCode();

			if (rc != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP Response Code = " + rc);
			}

			// The whole body is read with one readFully into an array sized from the reported
			// length, so a response without a positive length is not read at all.
			int imageLength = (int) connection.getLength();

			if (imageLength > 0) {
				dis = connection.openDataInputStream();
				byte[] imageData = new byte[imageLength];
				dis.readFully(imageData);
				img = Image.createImage(imageData, 0, imageData.length);
			} else {
				throw new IOException("Content length is missing");
			}

		} catch (Exception e) {

		} finally {
			try {
				if (dis != null) dis.close();
				if (connection != null) connection.close();
			} catch (IOException e) {
			}
		}

		return img;

	}

	/**
	 * Dials the entry's phone through a tel: platform request; only the Call command is handled
	 * here.
	 */
	public void commandAction(Command c, Item i) {
		if (c.getLabel().equals("Call")) {
			try {
				GlobalController.getInstance().getMidlet().platformRequest(
						"tel:" + result.getParser().getPhone());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void run() {
		// The image URL is built from the entry's x and y, a height of 200, the form's current
		// width and a fixed scale.
		String uri = "http://www.multimap.com/clients/gif.cgi?client=YOUR_CLIENT_ID&xylist="
				+ this.result.getParser().getLocation().getX()
				+ ","
				+ this.result.getParser().getLocation().getY()
				+ "&height=200&width=" + this.getWidth() + "&scale=10000";

		try {
			Image map = null;

			map = loadImage(uri);
			// Inserting at 0 and then at 1 puts the map and the credit image above all other
			// items; if loadImage returned null the ImageItem is created with no image.
			insert(0, new ImageItem(null, map, ImageItem.LAYOUT_CENTER,
					"PLAIN"));
			Image multimapCred = Image.createImage("/img/multimap.gif");
			ImageItem imageItem = new ImageItem("", multimapCred,
					ImageItem.LAYOUT_CENTER, "PLAIN");
			insert(1, imageItem);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
