/*
 * Runs a nearby venue search for one page of 20 results (restaurants for type 1, bars and pubs
 * otherwise) and shows a "Searching" form until onDetailsLoaded receives the venues. That method
 * builds a result form with a header, an A–Z row in which letters that have venues are links, and
 * footer notes, then opens the first letter that has venues. A letter link copies the venues
 * between two letterIndex entries and rebuilds the items that follow the header row. A "Details"
 * command finds its venue by matching the displayed text and opens a detail form. Paging builds a
 * new instance for page ±1, which starts its own search.
 */
package unnamed;

import applogic.UiResources;
import java.io.IOException;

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

/**
 * This screen presents items in a list broken up by letter of the alphabet.
 * When the user selects a letter all of the items starting with that letter are
 * displayed.
 * 
 * This is the underlying interface for two different types of venue data:
 * restaurants and bars. For this reason some of the fields are designed to be
 * specified at initialization time.
 */
public final class ListByNameScreen implements CommandListener,
		ItemCommandListener, DetailsListener
{

	/**
	 * @uml.property  name="header"
	 * @uml.associationEnd  
	 */
	public StringItem header;


	/**
	 * @uml.property  name="cancelCommand"
	 * @uml.associationEnd  
	 */
	public Command mainMenuCommand, cancelCommand;

	/**
	 * @uml.property  name="letterIndex"
	 */
	public int[] letterIndex = new int[26];

	/**
	 * @uml.property  name="headerCount"
	 */
	public int headerCount = 0;

	/**
	 * @uml.property  name="results"
	 */
	private Venue3[] results = null;

	/**
	 * @uml.property  name="page"
	 */
	public int page = 0;

	/**
	 * @uml.property  name="searchType"
	 */
	public int searchType = -1;

	/**
	 * @uml.property  name="fetcher"
	 */
	public ServiceTask fetcher;
	/**
	 * Read once when the search starts and used only to build the query.
	 */
	private QualifiedCoordinates location;

	/**
	 * Form shown while the search is running.
	 */
	private Form searchForm;

	/**
	 * Form holding the results of the search.
	 */
	private Form resultForm;

	/**
	 * Starts the search for the given venue type (1 restaurants, 2 bars) and page.
	 */
	public ListByNameScreen(final int type, final int p) throws Exception
	{
		this.searchType = type;
		page = p;

		this.searchForm = new Form(null);
		this.searchForm.setCommandListener(this);
		this.cancelCommand = new Command("Cancel", Command.OK, 1);

		// When there are no coordinates the constructor throws before starting any search or
		// showing any form, and callers only print the exception.
		this.location = LandmarkManager.getInstance().getCoordinates();
		// Make sure we have valid co-ordinates
		if (this.location == null)
		{
			throw new Exception(
					"No Qualified Coordinates, Place Null in Placebroker");
		}

		this.searchForm.addCommand(this.cancelCommand);
		this.searchForm.setCommandListener(this);

		// The query asks for 20 results starting at page * 20 + 1; for example, page 2 starts at
		// 41.
		switch (this.searchType)
		{
			case 1:
				this.searchForm.append("Searching for all restaurants near "
						+ LandmarkManager.getInstance().getCurrentSource() + "...");
				// Restaurants use a MapParams query and bars a NearbySearchQuery; the other
				// arguments are the same.
				this.fetcher = ServiceTask.startPlaceSearch(new MapParams(
						3388,
						this.location.getLatitude(),
						this.location.getLongitude(), this.page * 20 + 1, 20,
						2), this);
				break;

			case 2:
				this.searchForm.append("Searching for all bars & pubs near "
						+ LandmarkManager.getInstance().getCurrentSource() + "...");
				this.fetcher = ServiceTask
						.startPlaceSearch(
								new NearbySearchQuery(3389,
										this.location.getLatitude(),
										this.location.getLongitude(), this.page
												* 20 + 1, 20,
										2), this);
				break;

			// Any other type runs the bars and pubs search.
			default:
				this.searchForm.append("Searching for all bars & pubs near "
						+ LandmarkManager.getInstance().getCurrentSource() + "...");

				this.fetcher = ServiceTask
						.startPlaceSearch(
								new NearbySearchQuery(3389,
										this.location.getLatitude(),
										this.location.getLongitude(), this.page
												* 20 + 1, 20,
										2), this);
				break;
		}

		// searchForm stays on screen until onDetailsLoaded shows resultForm.
		GlobalController.getInstance().showScreen(this.searchForm);

	}

	/**
	 * Builds the header item and the main menu command.
	 */
	private void buildHeader()
	{
		// Only types 1 and 2 assign header, so the setFont call below relies on searchType being
		// one of them.
		switch (this.searchType)
		{
			case 1:
				this.header = new StringItem(null, "Eating");
				break;
			case 2:
				this.header = new StringItem(null, "Bars & Pubs");
				break;
		}

		this.header.setFont(UiResources.largeBoldFont);
		this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public final void commandAction(final Command cmd, final Displayable disp)
	{
		// Back (on resultForm) and Cancel (on searchForm) both open a new menu screen for the
		// venue type; Cancel also stops the fetch that is still running.
		if (cmd.getLabel().equals("Back"))
		{
			try
			{
				switch (this.searchType)
				{
					case 1:
						GlobalController.getInstance().showScreen(
								new EatingForm());
						break;
					case 2:
						GlobalController.getInstance().showScreen(
								new DrinkingScreen());
						break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.getLabel().equals("Cancel"))
		{
			this.fetcher.stop();
			try
			{
				switch (this.searchType)
				{
					case 1:
						GlobalController.getInstance().showScreen(
								new EatingForm());
						break;
					case 2:
						GlobalController.getInstance().showScreen(
								new DrinkingScreen());
						break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.getLabel().equals("Main Menu"))
		{
			try
			{
				GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.getLabel().equals("Quit"))
		{
			try
			{
				GlobalController.getInstance().getApp().exitApplication();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.getLabel().equals("Next 20 >>"))
		{
			try
			{
				switch (this.searchType)
				{
					case 1:
						new ListByNameScreen(1, this.page + 1);
						break;
					case 2:
						new ListByNameScreen(2, this.page + 1);
						break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.getLabel().equals("Prev 20 <<"))
		{
			try
			{
				switch (this.searchType)
				{
					case 1:
						new ListByNameScreen(1, this.page - 1);
						break;
					case 2:
						new ListByNameScreen(2, this.page - 1);
						break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.ItemCommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Item)
	 */
	public final void commandAction(final Command cmd, final Item item)
	{

		// Any command other than "Details" is taken as a letter link, including the command
		// onDetailsLoaded sends to open the first letter.
		if (!cmd.getLabel().equals("Details"))
		{
			Image signal = null;
			int idx = -1;

			try
			{
				StringItem letter = (StringItem) item;
				String s = letter.getText();
				char c = s.charAt(0);
				// The item text is one upper-case letter, so for example "C" gives idx 2.
				idx = c - 'A';

			}
			catch (ClassCastException e)
			{
				e.printStackTrace();
			}

			// idx stays -1 only when the item is not a StringItem.
			if (idx > -1)
			{
				int start = this.letterIndex[idx];
				int end = -1;
				int j = idx + 1;

				// The slice ends at the next letter that has venues. For example, with A=0, B=-1
				// and C=5, choosing A skips B, sets end to 5 and copies venues 0 to 4. If no later
				// letter has venues, end is results.length.
				while ((j < this.letterIndex.length)
						&& (this.letterIndex[j] == -1))
				{
					j++;
				}

				if (j > this.letterIndex.length - 1)
				{
					end = this.results.length;
				}
				else
				{
					end = this.letterIndex[j];
				}

				// This relies on venues that share a leading character being next to each other in
				// results.
				Venue3[] venues = new Venue3[end - start];
				System.arraycopy(this.results, start, venues, 0, venues.length);

				// CLEAN OUT OLD RESULTS

				while (this.resultForm.size() > this.headerCount)
				{
					this.resultForm.delete(this.resultForm.size() - 1);
				}

				// RECONSTRUCT AND ASSOCIATE RESULTS

				for (int i = venues.length - 1; i > -1; i--)
				{
					String content = null;

					switch (this.searchType)
					{
						case 1:
						{
							// The cuisine is shown in brackets only when it is longer than one
							// character.
							if (venues[i].getCuisine() != null && venues[i].getCuisine().length() > 1)
							{
								content = venues[i].getBusiness().getName()
										+ " (" + venues[i].getCuisine().trim() + ")";
							}
							else
							{
								content = venues[i].getBusiness().getName();
							}
						}
							break;

						case 2:
						{
							content = venues[i].getBusiness().getName();
						}
							break;
						default:
							content = venues[i].getBusiness().getName();
							break;
					}

					WrappedTextItem details = new WrappedTextItem(content,
							venues[i].isReviewed(), this.resultForm);
					// The priority is the index within this slice, not within results, so the
					// Details handler matches by text instead.
					details.addCommand(new Command("Details", Command.ITEM, i));
					details.setItemCommandListener(this);
					this.resultForm.append(details);

					StringItem address = new StringItem(null,
							UiResources.formatAddress((venues[i].getBusiness().getLocation())));
					address.setFont(UiResources.smallFont);
					address.setLayout(Item.LAYOUT_NEWLINE_AFTER);
					this.resultForm.append(address);
				}
			}

		}
		else
		{
			if (cmd.getLabel().equals("Details"))
			{
				int i = -1;

				// Only WrappedTextItems are given a "Details" command.
				WrappedTextItem ei = (WrappedTextItem) item;

				String sresult = null;
				// Rebuilds each venue's display text the same way the letter handler does and
				// keeps the first match, so duplicate names resolve to the earliest venue. If
				// nothing matches, i stays -1 and is passed on as it is.
				for (int j = 0; j < this.results.length; j++)
				{
					switch (this.searchType)
					{
						case 1:
						{
							if ((this.results[j].getCuisine() != null)
									&& (this.results[j].getCuisine().length() > 1))
							{
								sresult = this.results[j].getBusiness().getName()
										+ " (" + this.results[j].getCuisine().trim() + ")";
							}
							else
							{
								sresult = this.results[j].getBusiness().getName();
							}
						}
							break;

						case 2:
						{
							sresult = this.results[j].getBusiness().getName();
						}
							break;
					}

					if (ei.text.equals(sresult))
					{
						i = j;
						break;
					}
				}

				try
				{

					// Restaurants open VenueDetailForm2 and bars open DetailForm; both receive the
					// index, resultForm and the full results array.
					switch (this.searchType)
					{
						case 1:
						{
							GlobalController.getInstance().showScreen(
									new VenueDetailForm2(i, this.resultForm,
											this.results));
						}
							break;

						case 2:
						{
							GlobalController.getInstance().showScreen(
									new DetailForm(i, this.resultForm,
											this.results));
						}
							break;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Errors leave searchForm on screen with its Cancel command.
	 */
	public final void onError(final int code, final String error)
	{
		// errors are not shown on this screen
	}

	/* (non-Javadoc)
	 * @see unnamed.DetailsListener#onResults(unnamed.Venue3[])
	 */
	public final void onDetailsLoaded(final Venue3[] venues)
	{
		// keep the results for the letter and details lookups
		this.results = venues;
		try
		{
			// A new result form is built on every call, replacing any earlier one.
			this.resultForm = new Form(null);
			this.resultForm.setCommandListener(this);

			this.buildHeader();

			this.resultForm.append(this.header);

			this.resultForm.append(new Spacer(this.searchForm.getWidth(), 10));

			this.resultForm.addCommand(this.mainMenuCommand);
			this.resultForm.addCommand(new Command("Quit", Command.SCREEN, 5));
			this.resultForm.addCommand(new Command("Back", Command.BACK, 1));

			// "Next" is offered on pages 0 to 2 and "Prev" from page 1 up, so page 3 shows only
			// "Prev".
			if (this.page <= 2)
			{
				Command next = new Command("Next 20 >>", Command.SCREEN, 2);
				this.resultForm.addCommand(next);
			}

			if (this.page >= 1)
			{
				Command prev = new Command("Prev 20 <<", Command.SCREEN, 2);
				this.resultForm.addCommand(prev);
			}
			//
			// First up, we construct an index of venues that will appear under
			// their
			// respective letters.
			String prev = "";

			// letterIndex is reused across calls, so it is reset before it is filled again.
			for (int i = 0; i < this.letterIndex.length; i++)
			{
				this.letterIndex[i] = -1;
			}

			// Only the first index of each run of equal leading characters is recorded. The
			// slicing in the letter handler assumes venues sharing a letter are adjacent. A
			// character outside A-Z after upper-casing starts no letter.
			for (int i = 0; i < venues.length; i++)
			{
				// substring(0, 1) needs each sort name to have at least one character.
				String s = venues[i].getSortName().substring(0, 1);

				if (!s.equals(prev))
				{
					char c = s.charAt(0);
					c = Character.toUpperCase(c);

					int idx = (int) c - (int) 'A';
					if (idx >= 0 && idx < this.letterIndex.length) this.letterIndex[idx] = i;
				}

				prev = s;
			}

			// Ok, so now we have an index, we can start displaying it
			for (int i = 0; i < this.letterIndex.length; i++)
			{
				// A letter with venues gets a hyperlink and a command labelled with the letter,
				// which goes to the letter branch of the item handler.
				if (this.letterIndex[i] != -1)
				{
					char c = (char) (i + (int) 'A');
					String str = String.valueOf(c);
					StringItem si = new StringItem(null, str, Item.HYPERLINK);
					Command cmd = new Command(str, Command.ITEM, 1);
					si.addCommand(cmd);
					si.setItemCommandListener(this);
					si.setFont(UiResources.smallFont);
					si.setPreferredSize(18, si.getPreferredWidth());
					si.setLayout(Item.LAYOUT_CENTER);
					this.resultForm.append(si);
				}
				else
				{
					char c = (char) (i + (int) 'A');
					String str = String.valueOf(c);
					StringItem si = new StringItem(null, str,
							StringItem.PLAIN);
					si.setFont(UiResources.smallFont);
					si.setPreferredSize(18, si.getPreferredWidth());
					si.setLayout(Item.LAYOUT_CENTER);
					this.resultForm.append(si);
				}

			}

			this.resultForm.append(new Spacer(this.resultForm.getWidth(), 5));

			// Marks where the venue items begin; the letter handler deletes everything after this
			// count.
			this.headerCount = this.resultForm.size();

			int idx = 0;

			// With no venues every slot is -1, and no letter is opened.
			while (idx < this.letterIndex.length && this.letterIndex[idx] == -1)
			{
				idx++;
			}

			char ic = (char) (idx + (int) 'A');
			String is = String.valueOf(ic);
			StringItem si = new StringItem(null, is);
			// Sends a command to the letter handler with a StringItem holding the first letter
			// that has venues; for example, if the first venue starts with "B", idx is 1 and B's
			// venues are shown.
			if (idx < this.letterIndex.length) this.commandAction(new Command("A", Command.ITEM, 10), si);

			// ADD BOTTOM NOTES
			final int starWidth = 16;
			final int starHeight = 16;

			StringItem message = null;

			// Only types 1 and 2 create a message, so the calls after this switch rely on
			// searchType being one of them.
			switch (this.searchType)
			{
				case 1:
				{
					if (this.page == 0)
					{
						message = new StringItem(
								null,
								"\n\nWe have found the nearest 20 Restaurants to your selected location. Please select by letter or use Options for the next nearest 20");
					}
					else
					{
						message = new StringItem(
								null,
								"\n\nPlease select by letter or use Options for the next nearest 20");
					}
				}
					break;

				case 2:
				{
					if (this.page == 0)
					{
						message = new StringItem(
								null,
								"\n\nWe have found the nearest 20 bars & pubs to your selected location. Please select by letter or use Options for the next nearest 20");
					}
					else
					{
						message = new StringItem(
								null,
								"\n\nPlease select by letter or use Options for the next nearest 20");
					}
				}
					break;
			}

			message.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
			message.setFont(UiResources.smallFont);
			this.resultForm.append(message);

			try
			{
				Image starImg = null;

				this.resultForm.append(new Spacer(this.resultForm.getWidth(), 5));

				// If the star image cannot be read, the footer has no star or "Reviewed" label,
				// but the form is still shown.
				starImg = Image.createImage("/img/star.png");
				ImageItem starItem = new ImageItem(null, starImg,
						Item.LAYOUT_CENTER, "Star");
				starItem.setPreferredSize(starWidth, starHeight);

				this.resultForm.append(starItem);

				StringItem str = new StringItem(null, "Reviewed");
				str.setFont(UiResources.smallBoldFont);
				str.setLayout(Item.LAYOUT_CENTER);
				this.resultForm.append(str);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			// Replaces searchForm; if an exception is thrown before this point, searchForm stays
			// on screen.
			GlobalController.getInstance().showScreen(this.resultForm);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
