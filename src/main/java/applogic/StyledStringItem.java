package applogic;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.StringItem;

/**
 * UI for the check for update screen.
 */
public final class StyledStringItem extends StringItem {
	
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/**
	 * Creates a string item in the small plain font.
	 */
	public StyledStringItem(UpdateChecker parent, String label, String message) {
		super(label,message);
		
		// Every item gets the small plain font, so update details render smaller than plain
		// StringItems.
		this.setFont(font);
	}


}
