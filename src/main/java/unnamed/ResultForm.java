/*
 * Builds a detail screen for one venue out of an array of results, showing its name, optional
 * offer, opening times, cuisine, a shortened review with a link to the full one, a menu link, a
 * map, the address and a call link. Neighbouring results get screen commands labelled with their
 * names, and choosing one builds a new ResultForm for that index, all sharing the same results
 * array and back screen. Item links are recognised by their text in the item command handler,
 * which opens a review screen, a details screen or the phone dialler.
 */
package unnamed;


import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;
import applogic.GlobalController;
import applogic.UiResources;

public final class ResultForm extends Form implements CommandListener,
		ItemCommandListener 
{
	/**
	 * Position of the shown venue in results; the constructor reads results[index] directly, so it
	 * must lie within the array.
	 */
	private int index = -1;
	private Venue3 result = null;
	/**
	 * Screen that Back returns to; it is passed unchanged to each new ResultForm, so the whole
	 * chain of neighbour screens shares it.
	 */
	private Displayable backScreen = null;

	private Venue3[] results = null;


	private Command backCommand;
	private Command quitCommand;
	private Command mainMenuCommand;

	Font headingFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_LARGE);
	Font mediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);
	Font bodyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	Font fieldTypeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL);

	ResultForm(int index, Displayable backScreen, Venue3[] results) {
		super(null);

		this.index = index;
		this.backScreen = backScreen;
		this.results = results;

		Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);

		backCommand = new Command("Back", Command.BACK, 2);
		Command nextCommand = new Command("Next", Command.OK, 0);
		mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
		quitCommand = new Command("Quit", Command.EXIT, 3);

		setCommandListener(this);

		showResult(this.results[index]);
	}

	/**
	 * Back, Main Menu and Quit are matched by exact label; every other label falls through to the
	 * name search below, which is how the neighbour commands are handled.
	 */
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
						new ResultForm(index + 1, backScreen, results));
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
		} else {

			// Any other label is taken as a ">> " or "<< " command: substring(3) strips the
			// three-character prefix and the rest is matched against each result's business name. If
			// several results share that value, a screen is opened for each match.
			for (int i = 0; i < results.length; i++) {
				if (results[i].getBusiness().getName().equals(
						c.getLabel().substring(3))) {
					try {
						GlobalController.getInstance().showScreen(
								new ResultForm(i, backScreen, results));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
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
		// A slot stays null at either end: for index 0 of three results only commands[0] is set,
		// for index 2 only commands[1].
		if (index + 1 < results.length) {
			commands[0] = ">> " + results[index + 1].getBusiness().getName();
		}
		if (index - 1 > -1) {
			commands[1] = "<< " + results[index - 1].getBusiness().getName();
		}
		return commands;
	}

	private void showResult(Venue3 result) {
		// Existing items are cleared before the venue's items are appended again.
		this.deleteAll();
		this.result = result;
		addCommand(backCommand);
		addCommand(mainMenuCommand);
		addCommand(quitCommand);

		String[] commands = getCommandStrings(index);
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				String command = commands[i];
				if (command != null) {
					// The slot number is used as the priority, so the next result's command (0)
					// ranks ahead of the previous one's (1).
					addCommand(new Command(command, Command.SCREEN, i));
				}
			}
		}

		StringItem caption = new StringItem(null, result.getBusiness()
				.getName()
				+ "\n", StringItem.PLAIN);
		caption.setFont(UiResources.largeBoldFont);
		caption.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(caption);
		
		// Only reviewed venues get the image, offer, opening times, cuisine, review and menu
		// sections; others go straight to the map and address.
		if (result.isReviewed()){
			if (!result.getImageUrl().equals("")){
				String uri = result.getImageUrl();
				// size() is the current item count, 1 at this point, so the position passed is
				// just after the caption.
				UiResources.insertImageAsync(this,size(),uri);
			}
		
		
				// Offer and opening times are shown only when non-null and non-empty, and each
				// block ends with a spacer 10 pixels high.
				if (result.getSpecialOffer() != null && !result.getSpecialOffer().equals("")) {
					StringItem website = new StringItem(
							null, result.getSpecialOffer()
					+ "\n", StringItem.PLAIN);
				website.setFont(UiResources.smallFont);
				website.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				append(website);
				append(new Spacer(this.getWidth(), 10));
			}


		
				if (result.getBusiness().getOpeningTimes() != null && !result.getBusiness().getOpeningTimes().equals("")) {
					StringItem name = new StringItem(
							null, result.getBusiness().getOpeningTimes()
					+ "\n", StringItem.PLAIN);
				name.setFont(UiResources.smallFont);
				name.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				append(name);
				append(new Spacer(this.getWidth(), 10));
			}


			if (result.getCuisine() != null && !result.getCuisine().equals("")) {
				StringItem cusine = new StringItem(
						null, "Cusine: "+result
				.getCuisine()
				+ "\n", StringItem.PLAIN);
			cusine.setFont(UiResources.smallFont);
			cusine.setLayout(Item.LAYOUT_NEWLINE_AFTER);
			append(cusine);
			append(new Spacer(this.getWidth(), 10));
			}

			// A review of length 0 or 1 gets neither a summary nor a Full Review link.
			if (result.isReviewed() && result.getBusiness().getReview().length() > 1) {
				StringBuffer review = new StringBuffer();
				String reviewString = result.getBusiness().getReview();
				// Reviews longer than 140 characters are cut at the last space within the first
				// 140 (at 140 with none) and end with "..."; shorter ones are shown whole.
				if (reviewString.length() > 140) {
					reviewString = reviewString.substring(0, 140);
					// For a 200-character review whose last space within the first 140 is at 131,
					// characters 0 to 130 are kept, then "..." is added, and a trailing space
					// follows when the item is built.
					int space = reviewString.lastIndexOf(' ');
					reviewString = new StringBuffer(reviewString).substring(0,
							space < 0 ? 140 : space);
					reviewString += "...";
				}

				StringItem moreText = new StringItem(null, review.append(
						reviewString).append(" ").toString(),
						StringItem.PLAIN);
				moreText.setFont(UiResources.smallFont);
				moreText.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				append(moreText);
				append(new Spacer(this.getWidth(), 10));
				// The text "Full Review" plus newline is what the item handler matches after trim,
				// so the two must stay in step.
				StringItem fullReviewLink = new StringItem(null,
						"Full Review" + "\n", StringItem.PLAIN);
				fullReviewLink.setFont(UiResources.smallFont);
				fullReviewLink.setItemCommandListener(this);
				fullReviewLink.addCommand(new Command("Select",
						Command.ITEM, 1));
				fullReviewLink.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				append(fullReviewLink);
				append(new Spacer(this.getWidth(), 10));
		
			}
			// The link text "View Menu" is matched after trim in the item handler to open
			// DetailsForm.
			if (result.getMenus() != null) {
			StringItem directionsLink = new StringItem(null, "View Menu"
					+ "\n", StringItem.PLAIN);
			directionsLink.setFont(UiResources.smallFont);
			directionsLink.setItemCommandListener(this);
			directionsLink.addCommand(new Command("Select", Command.ITEM, 1));
			directionsLink.setLayout(Item.LAYOUT_NEWLINE_AFTER);
			append(directionsLink);
			append(new Spacer(this.getWidth(), 10));
			}
		}

		// A one-element coordinate array for the map, with altitude and both accuracy values set
		// to 1.
		QualifiedCoordinates resultBusinessLocation[] = { new QualifiedCoordinates(
				result.getBusiness().getLocation().getLatitude(), result.getBusiness()
						.getLocation().getLongitude(), 1, 1, 1) };
		ResultsMapItem mapItem = MapController.open(resultBusinessLocation,
				1);
		mapItem.setLayout(Item.LAYOUT_CENTER);
		append(mapItem);
		StringItem resultCaption = new StringItem(null, result.getBusiness()
				.getName()
				+ "\n", StringItem.PLAIN);
		resultCaption.setFont(UiResources.smallFont);
		append(resultCaption);

		String[] addressText = UiResources.splitAddress(result.getBusiness()
				.getLocation());
		for (int i = 0; i < addressText.length; i++) {
			StringItem resultAddress = new StringItem(null, addressText[i]
					+ "\n");
			resultAddress.setFont(UiResources.smallFont);
			append(resultAddress);
		}
		// A null phone makes equals throw and the catch then skips the call link; an empty phone
		// also skips it.
		try {
			if (!result.getBusiness().getPhone().equals("")) {
				StringItem contact = new StringItem(null, "To Book Call: "
						+ result.getBusiness().getPhone() + "\n",
						StringItem.HYPERLINK);
				contact.addCommand(new Command("Call", Command.ITEM, 2));
				contact.setItemCommandListener(this);
				contact.setFont(UiResources.smallBoldFont);
				append(contact);
			}
		} catch (NullPointerException e) {

		}

	}

	/**
	 * Call dials the business phone through a tel: platform request; Select tells the two links
	 * apart by their trimmed text.
	 */
	public void commandAction(Command c, Item i) {

		if (c.getLabel().equals("Call")) {
			try {
				GlobalController.getInstance().getMidlet().platformRequest(
						"tel:" + result.getBusiness().getPhone());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (c.getLabel().equals("Select")) {
			// The cast holds because on this form only StringItems are given the Select command.
			StringItem selectedItem = (StringItem) i;
			if (selectedItem.getText().trim().equals("Full Review")) {
				try {
					GlobalController.getInstance().showScreen(
							new ReviewScreen(this, result));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (selectedItem.getText().trim().equals("View Menu")) {
				try {
					GlobalController.getInstance().showScreen(new DetailsForm(this, result));
				} catch (Exception e) {
					e.printStackTrace();
				}

			} 
		}
	}
}
