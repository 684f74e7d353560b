/*
 * Draws a place name as a custom form item. The text is wrapped once, at construction, to the
 * parent form's width minus 40 pixels in a small bold underlined system font. paint draws those
 * lines one font height apart and, when starred, puts a star image in the 40-pixel margin. The
 * item is as wide as the form and one font height tall per line. The public text field keeps the
 * unwrapped name, which the place list compares to find which venue was picked.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import applogic.GlobalController;

public final class WrappedTextItem extends CustomItem {

    public String text = "";
    private boolean starred = false;
    private Form parentForm;
    private String [] wrappedLines;
    private boolean highlighted = false;

    protected final boolean traverse(final int dir, final int viewportWidth, final int viewportHeight, final int[] visRect_inout) {
        return super.traverse(dir, viewportWidth, viewportHeight, visRect_inout);
    }

    public WrappedTextItem(final String text, final boolean starred, final Form parentForm) {
	super(null);
        this.text = text;
        this.starred = starred;
        this.parentForm = parentForm;
        // Wrapping uses the form width at construction time; a later change in width does not
        // rewrap the text.
        wrappedLines = wrapText(text, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_SMALL), parentForm.getWidth() - 40);
    }


    protected final int getMinContentWidth() {
        // Minimum size equals preferred size, so the form cannot shrink the item below its wrapped
        // lines.
        return getPrefContentWidth(-1);
    }

    protected final int getMinContentHeight() {
        return getPrefContentHeight(-1);
    }

    protected final int getPrefContentWidth(final int w) {
        return this.parentForm.getWidth();
    }
    
    /**
     * 
     * @param w not used
     * @return The prefered height of the wrapped lines (wrapped narrower than the form to allow for the star to be displayed)
     */
    protected final int getPrefContentHeight(final int w) {
        // Empty text gives no lines, so the height is 0.
        return wrappedLines.length * Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_SMALL).getHeight();
    }

    /**
     * Splits the text at spaces into lines no wider than maxWidth.
     */
    private static String[] wrapText(final String text,
                     final Font font,
                     final int maxWidth) {

     Vector lines = new Vector();
     StringBuffer currentLine = new StringBuffer();

     // Common variables
     int wordBegin = 0;
     // Words are split on single spaces only; two spaces in a row give an empty word that still
     // costs a space width.
     int wordEnd   = text.indexOf(' ');
     if (wordEnd == -1) {
       wordEnd = text.length();
     }
     int wordWidth = 0;
     int lineWidth = 0;
     int spaceWidth = font.stringWidth(" ");

     // Create lines
     while(true) {

       // Get next word
       String word = text.substring(wordBegin, wordEnd);
       wordWidth = font.stringWidth(word);
       lineWidth += wordWidth;
       if (currentLine.length() > 0) lineWidth += spaceWidth;
       // A word wider than maxWidth on an empty line is kept whole, not broken. Example: maxWidth
       // 100, space width 5, words 40, 40 and 30 wide: the width goes 40, then 85, then 120 > 100,
       // so the first line holds two words and the second holds the third.
       if (currentLine.length() > 0 && lineWidth > maxWidth) {
         // Start a new line
         lines.addElement(currentLine.toString());
         currentLine.setLength(0);
         currentLine.append(word);
         lineWidth = wordWidth;
       }
       else {
         if (currentLine.length() > 0) currentLine.append(' ');
         currentLine.append(word);
       }

       // Are we done?
       if (wordEnd == text.length()) {
         break;
       }

       // Move on
       wordBegin = wordEnd + 1;
       wordEnd = text.indexOf(' ', wordBegin);
       if (wordEnd == -1) {
         wordEnd = text.length();
       }
     }

     // Add the last line
     if (currentLine.length() > 0) {
       // Empty text never adds a word, so the result is an empty array.
       lines.addElement(currentLine.toString());
     }

     // Create the string array
     String[] result = new String[lines.size()];
     lines.copyInto(result);

     return result;
   }

    protected final void paint(final Graphics g, final int w, final int h) {

        Display disp = null;
        try {
            disp = Display.getDisplay(GlobalController.getInstance().getMidlet());
        } catch (Exception e) {
            e.printStackTrace();
        }

        g.setColor(disp.getColor(Display.COLOR_BACKGROUND));
        // The item area is cleared to the display's background colour before the lines are drawn
        // over it.
        g.fillRect(0, 0, parentForm.getWidth(), getPrefContentHeight(0));
        g.setColor(disp.getColor(Display.COLOR_FOREGROUND));

        for (int i = 0; i < wrappedLines.length; i++) {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_SMALL));
            // Anchor 0 puts each line's top-left corner at x 0 and y = i times the font height.
            g.drawString(wrappedLines[i], 0, 0 + i * Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_SMALL).getHeight(), 0);
        }

        // Draw image

        if (starred) {
            try {
                javax.microedition.lcdui.Image img = Image.createImage("/img/star.png");
                // The star sits at the start of the 40-pixel margin left by wrapping; the image is
                // loaded again on every paint.
                g.drawImage(img, parentForm.getWidth() - 40, 0, 0);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
