/*
 * Builds a scrolling screen of service, terms, privacy and support text, ending with the
 * application version. The constructor appends one styled StringItem per section, each followed by
 * a spacer, then adds commands chosen by allowAccept: Accept and Quit, or only Back. commandAction
 * dispatches on label text, so the labels set here must match the strings compared there.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

import applogic.AppConfig;
import applogic.GlobalController;
import applogic.UiResources;

public final class TermsForm extends Form implements CommandListener {
	/**
	 * Small system-face fonts: plain for body text and bold for the opening notice. They are
	 * obtained once in the constructor and reused by each section.
	 */
	private Font plainFont;
	private Font boldFont;

	/**
	 * allowAccept true shows Accept and Quit; false shows only Back. The form title is fixed text.
	 */
	public TermsForm(final boolean allowAccept) {
		super("Service Information");
		this.plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		this.boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		
		// The bold opening sentence states that using the application means accepting the terms
		// listed below it.
		final StringItem tc1 = new StringItem(
				null,
				"By using this application you accept the following Terms & Conditions:\n");
		tc1.setFont(boldFont);
		append(tc1);
		// Spacers span the form width and add a vertical gap: 2 pixels after the opening items, 10
		// between later sections.
		append(new Spacer(this.getWidth(), 2));

		// Section headings are StringItem labels wrapped in newlines, which puts blank lines
		// around the heading; the body goes in the item text.
		StringItem about = new StringItem("\nAbout\n",
		"The Service is delivered to you by Northwind Apps Ltd on behalf of Contoso Handsets.");
		about.setFont(plainFont);
		append(about);
		append(new Spacer(this.getWidth(), 2));

		StringItem tc2 = new StringItem(
				null,
				"\n"
						+ "\u2018Near Me\u2019 is a local search service that utilises the GPS capabilities of your handset. You can select from various categories and display detailed information on local, businesses, venues and events based on your current location. You can also select locations from pre-stored favourites or search for  any location in the UK. Detailed information provided includes, name, address and phone number and, where relevant more detailed information such as reviews, costs and times. Maps are provided to allow easier navigation to the venue or event.");
		tc2.setFont(plainFont);
		append(tc2);
		append(new Spacer(this.getWidth(), 10));

		StringItem tc3 = new StringItem(
				"\nTerms and Conditions\n",
				"We are the owner or the licensee of all intellectual property rights in, to and under the Service, and in the material contained within it. All such rights are reserved. You further acknowledge and agree that you are only entitled to use the Service for your own personal use. You must not use the Service or any part of the materials on our Service for commercial purposes.");
		tc3.setFont(plainFont);
		append(tc3);
		append(new Spacer(this.getWidth(), 10));

		StringItem tc4 = new StringItem(
				null,
				"Whilst we will use all reasonable endeavours to ensure that the information provided via this Service is timely and accurate, no liability can be accepted arising from inaccuracies or omissions. Copyright in the content of all information provided via the Service belongs to us. All rights are reserved. No material may be recorded, stored in a retrieval system, reproduced or transmitted in any form or by any means without prior written permission of us. Save where required under mandatory applicable law, neither we nor Contoso Handsets will be liable for any consequential loss, indirect loss or loss of profits, contracts or business howsoever arising. These terms will be governed by and construed in accordance with English law and subject to the exclusive jurisdiction of the courts of England & Wales in respect of all disputes arising hereunder.");
		tc4.setFont(plainFont);
		append(tc4);
		append(new Spacer(this.getWidth(), 10));

		StringItem tca = new StringItem("\nCost of Use\n",
				"The \u2018Near Me\u2019 service is free to use however your network operator may charge you for using their systems to access the service. Please check with your network operator for confirmation of any data charges that may be occurred when using the service.");
		tca.setFont(plainFont);
		append(tca);
		append(new Spacer(this.getWidth(), 10));

		StringItem tca2 = new StringItem("\nUse of Location\n",
				"The service uses location information automatically obtained from the GPS receiver on your handset. This information is used only to provide relevant results near where you are and we do not use this information for any purpose or pass it to any third parties.");
		tca2.setFont(plainFont);
		append(tca2);
		append(new Spacer(this.getWidth(), 10));

		StringItem privacy = new StringItem(
				"\nPrivacy Policy\n",
				"This Privacy policy is applicable to this service and not necessarily to other Contoso Handsets mobile services. If you do not agree with this Privacy policy, please do not use the service. By accessing and using this site, you hereby agree to the terms of this Privacy policy. No personal information is collected during your use of this service.");
		privacy.setFont(plainFont);
		append(privacy);
		append(new Spacer(this.getWidth(), 10));

		StringItem privacy2 = new StringItem(
				"\nNon-Personal Information Collected Automatically\n",
				"Contoso Handsets is committed to the protection of the privacy of its mobile services users. Please note that we may provide aggregate statistics about our customers, traffic patterns, and related site information to reputable third-parties, but these statistics will include no personally identifying information.");
		privacy2.setFont(plainFont);
		append(privacy2);
		append(new Spacer(this.getWidth(), 10));

		// Items with a null label, like this one, continue the previous section without a heading
		// of their own.
		StringItem cellid = new StringItem(
				null,
				"\nThis service may use technology that lets us collect certain technical information like your Network Cell ID. This information is not linked to any service request you have made or any other possible user identifier such as your mobile number");
		cellid.setFont(plainFont);
		append(cellid);
		append(new Spacer(this.getWidth(), 10));

		StringItem privacy3 = new StringItem(
				"\nChanges\n",
				"We may change this Privacy policy, or change, modify or withdraw access to this service, or the content of this service at any time with or without notice");
		privacy3.setFont(plainFont);
		append(privacy3);
		append(new Spacer(this.getWidth(), 10));

		// The contact text is built by concatenation; the item is appended only after the version
		// has been read below.
		StringItem supp = new StringItem(
				"\nSupport\n",
				"If you have any questions or issues about the Service, in the first instance please contact Northwind Apps Ltd using the following contact points: Address:\n1 Example Street,\nExample Park,\nExampletown,\nExampleshire,\nEX1 1AA"
						+ "\nTelephone: "
						+ "01632 960000"
						+ "\nFax: 01632 960001"
						+ "\nE Mail: support@northwind.example");

		// Reads the MIDlet-Version attribute through AppConfig; if that returns null, the
		// concatenation below shows the word null.
		String version = AppConfig.getAppProperty("MIDlet-Version");
		supp.setFont(plainFont);
		append(supp);
		// Appending a plain String creates a StringItem with the default font, unlike the styled
		// sections above.
		append("\n\nVersion: " + version);

		// Accept and Back share the OK command type, so only the label tells them apart in
		// commandAction.
		if (allowAccept) {
			addCommand(new Command("Accept", Command.OK, 1));
			this.addCommand(new Command("Quit", Command.EXIT, 2));
		} else {
			addCommand(new Command("Back", Command.OK, 1));
		}
		setCommandListener(this);
	}

	/**
	 * Matches on label only; any exception from the controller or record store is printed and not
	 * rethrown.
	 */
	public void commandAction(final Command cmd, final Displayable s) {
		if (cmd.getLabel().equals("Quit")) {
			try {
				// Quit exits the whole application through the MIDlet without recording
				// acceptance.
				GlobalController.getInstance().getMidlet().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (cmd.getLabel().equals("Accept")) {
			try {
				// The record store is created before the MIDlet is told of acceptance. Both calls
				// share one try, so if creation throws, accepted() is not called.
				UiResources.createRecordStore();
				GlobalController.getInstance().getMidlet().accepted();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (cmd.getLabel().equals("Back")) {
			try {
				// Back returns to the screen given by MainMenuCanvas.getCurrent() rather than
				// building a new menu.
				GlobalController.getInstance().showScreen(
						MainMenuCanvas.getCurrent());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
