/*
 * Builds a scrollable terms, privacy and support page from StringItem paragraphs separated by
 * spacers, ending with a version line. The showAccept flag picks the commands: Accept and Quit
 * when consent is being asked for, or only Back when the page is just for reading. commandAction
 * dispatches on the command label, so the labels created here and the strings compared there must
 * match. Accept creates the record store before notifying the application.
 */
package unnamed;

import applogic.AppConfig;
import applogic.UiResources;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public final class TermsScreen extends Form implements CommandListener {

	/**
	 * Small plain font used for every paragraph after the opening statement.
	 */
	private Font bodyFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Small bold font used only for the opening acceptance statement so that it stands out.
	 */
	private Font boldFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * showAccept true gives Accept and Quit; false gives only Back.
	 */
	public TermsScreen(boolean showAccept) {
		super("Service Information");

		// One variable is reused for each paragraph; each item is appended before the next is
		// created, so no paragraph is lost by the reuse.
		StringItem para = null;

		para = new StringItem(
				null,
				"By using this application you accept the following Terms & Conditions:\n");
		para.setFont(boldFont);
		this.append(para);
		// Two-pixel spacers follow the opening statement and the first section, and the later
		// sections use ten-pixel gaps.
		this.append(new Spacer(this.getWidth(), 2));

		// Section headings are passed as the StringItem label, with newlines around them so each
		// sits on its own line above the text.
		para = new StringItem("\nAbout\n",
				"The Service is delivered to you by Acme Services on behalf of Northwind Phones.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 2));

		// A null label makes this paragraph continue the section above it without a heading.
		para = new StringItem(
				null,
				"\n\u2018Near Me\u2019 is a local search service that utilises the GPS capabilities of your handset. You can select from various categories and display detailed information on local, businesses, venues and events based on your current location. You can also select locations from pre-stored favourites or search for  any location in the UK. Detailed information provided includes, name, address and phone number and, where relevant more detailed information such as reviews, costs and times. Maps are provided to allow easier navigation to the venue or event.");

		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				"\nTerms and Conditions\n",
				"We are the owner or the licensee of all intellectual property rights in, to and under the Service, and in the material contained within it. All such rights are reserved. You further acknowledge and agree that you are only entitled to use the Service for your own personal use. You must not use the Service or any part of the materials on our Service for commercial purposes.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				null,
				"Whilst we will use all reasonable endeavours to ensure that the information provided via this Service is timely and accurate, no liability can be accepted arising from inaccuracies or omissions. Copyright in the content of all information provided via the Service belongs to us. All rights are reserved. No material may be recorded, stored in a retrieval system, reproduced or transmitted in any form or by any means without prior written permission of us. Save where required under mandatory applicable law, neither we nor Northwind Phones will be liable for any consequential loss, indirect loss or loss of profits, contracts or business howsoever arising. These terms will be governed by and construed in accordance with English law and subject to the exclusive jurisdiction of the courts of England & Wales in respect of all disputes arising hereunder.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				"\nCost of Use\n",
				"The \u2018Near Me\u2019 service is free to use however your network operator may charge you for using their systems to access the service. Please check with your network operator for confirmation of any data charges that may be occurred when using the service.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				"\nUse of Location\n",
				"The service uses location information automatically obtained from the GPS receiver on your handset. This information is used only to provide relevant results near where you are and we do not use this information for any purpose or pass it to any third parties.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				"\nPrivacy Policy\n",
				"This Privacy policy is applicable to this service and not necessarily to other Northwind Phones mobile services. If you do not agree with this Privacy policy, please do not use the service. By accessing and using this site, you hereby agree to the terms of this Privacy policy. No personal information is collected during your use of this service.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				"\nNon-Personal Information Collected Automatically\n",
				"Northwind Phones is committed to the protection of the privacy of its mobile services users. Please note that we may provide aggregate statistics about our customers, traffic patterns, and related site information to reputable third-parties, but these statistics will include no personally identifying information.");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				null,
				"\nThis service may use technology that lets us collect certain technical information like your Network Cell ID. This information is not linked to any service request you have made or any other possible user identifier such as your mobile number");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		para = new StringItem(
				"\nChanges\n",
				"We may change this Privacy policy, or change, modify or withdraw access to this service, or the content of this service at any time with or without notice");
		para.setFont(bodyFont);
		this.append(para);
		this.append(new Spacer(this.getWidth(), 10));

		// The last section is followed by the version line rather than by a spacer.
		para = new StringItem(
				"\nSupport\n",
				"If you have any questions or issues about the Service, in the first instance please contact Acme Services using the following contact points: Address:\n1 Example Street,\nExample Road,\nExample Town,\nExample County,\nEX1 1AA\nTelephone: 00000 000000\nFax: 00000 000001\nE Mail: support@acme.example");
		para.setFont(bodyFont);
		this.append(para);
		// Appended as plain text; the value is looked up in AppConfig under the MIDlet-Version
		// key.
		this.append("\n\nVersion: "
				+ AppConfig.getAppProperty("MIDlet-Version"));

		if (showAccept) {
			// ask user if they accept the terms and conditions
			this.addCommand(new Command("Accept", Command.OK, 1));
			this.addCommand(new Command("Quit", Command.EXIT, 2));
		} else {
			// just allow them to read terms and conditions
			this.addCommand(new Command("Back", Command.OK, 1));
		}

		this.setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		// If GlobalController has no app, getApp throws and the exception is only printed, leaving
		// this screen shown.
		if (c.getLabel().equals("Quit")) {
			try {
				GlobalController.getInstance().getApp().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Accept")) {
			try {
				// The record store is created first; if that throws, accepted is not called and
				// the user remains on this screen.
				UiResources.createRecordStore();
				GlobalController.getInstance().getApp().accepted();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Back")) {
			try {
				// Back goes to the main menu canvas, not to whichever screen opened this one.
				GlobalController.getInstance().showScreen(
						MenuCanvas.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
