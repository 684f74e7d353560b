/*
 * Draws a 200 by 120 map image inside a form and turns key presses into map actions. Until an
 * image is supplied it paints a black box, and while loading is set and map panning or zoom is
 * enabled in AppConfig it overlays a Loading banner. Each handled key marks the map as loading,
 * repaints and passes an action code to the MapController; onImageLoaded stores a new image and
 * clears the flag. On devices that report the platform property checked in traverse, the traversal
 * that follows a map key is absorbed so focus stays on the map.
 */
package unnamed;

import java.util.Hashtable;

import applogic.AppConfig;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

public final class ResultsMapItem extends CustomItem implements ItemCommandListener {    

    ResultsMapItem(MapController mapView) {
        super(null);
        new Hashtable();
        if (mapView != null) {
            this.mapView = mapView;
        }
        addCommand(new Command("", Command.OK, 1));
        setItemCommandListener(this);
    }

    /**
     * Clears loading before storing the image so the next paint drops the banner.
     */
    public final void onImageLoaded(Image map) {
        loading = false;
        setImage(map);
        repaint();
    }

    protected final int getMinContentWidth() {
        return 200;
    }

    protected final int getMinContentHeight() {
        return 120;
    }

    protected final int getPrefContentWidth(int height) {
        return 200;
    }

    protected final int getPrefContentHeight(int width) {
        return 120;
    }

    private synchronized Image getImage() {
        return mapImage;
    }

    private synchronized void setImage(Image image) {
        mapImage = image;
    }

    /**
     * On the property-reporting platform, a key press that set suppressTraverse has its next
     * traversal absorbed (returns true, flag cleared); otherwise directional traversal returns
     * false so focus leaves the item, and any other direction returns true. Other platforms get
     * the default CustomItem behaviour.
     */
    protected final boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
        final String platformName = System.getProperty("com.sonyericsson.java.platform");
        if (platformName != null && platformName.length() > 1) {
            System.out.println("arg0 value= " + dir + " traversal= " + suppressTraverse);
            if(!suppressTraverse) {
                if(dir == Canvas.DOWN || dir == Canvas.RIGHT|| dir == Canvas.UP|| dir == Canvas.LEFT) {
                       return false;
                }            	    
            }else {
                suppressTraverse = false;
                return true;
             }
            return true;
        } else {
            return super.traverse(dir, viewportWidth, viewportHeight, visRect_inout);
        }
    }
    protected final void traverseOut() {
        System.out.println("Traversed Out Method Called.");
    }

    protected final void paint(Graphics g, int width, int height) {
        if (mapImage == null) {
            g.setColor(BLACK_R, BLACK_G, BLACK_B);
            g.fillRect(0, 0, width, height);
        } else {
            // Anchor 0 is treated as top-left, so the image starts at the item's origin.
            g.drawImage(getImage(), 0, 0, 0);
        }
        if ((AppConfig.getAppProperty("mapPanningEnabled").equals("true") || AppConfig.getAppProperty("mapZoomEnabled").equals("true")) && loading) {
            g.setColor(BLACK_R, BLACK_G, BLACK_B);
            // The banner box is the text width plus 5 by the font height plus 3, e.g. 75 by 18 for
            // text 70 wide in a 15-pixel font.
            g.fillRect(0, 0, g.getFont().stringWidth(loadingText) + 5, g.getFont().getHeight() + 3);
            g.setColor(WHITE_R, WHITE_G, WHITE_B);

            g.drawString(loadingText, 5, 1, 0);
        }
    }

    /**
     * Keys 2, 8, 4 and 6 send codes 1 to 4 only when panning is enabled; #, * and 5 send 5, 6 and
     * 7 unconditionally. Each sets loading and suppressTraverse and repaints before calling
     * onAction so the banner shows while the controller works.
     */
    protected final void keyPressed(int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_NUM2:
                if (AppConfig.getAppProperty("mapPanningEnabled").equals("true")) {
                    loading = true;                    
                    suppressTraverse = true;
                    repaint();
                    mapView.onAction(1);
                }
                break;
            case Canvas.KEY_NUM8:
                if (AppConfig.getAppProperty("mapPanningEnabled").equals("true")) {
                    loading = true;                    
                    suppressTraverse = true;
                    repaint();
                    mapView.onAction(2);
                }
                break;
            case Canvas.KEY_NUM4:
                if (AppConfig.getAppProperty("mapPanningEnabled").equals("true")) {
                    loading = true;                    
                    suppressTraverse = true;
                    repaint();
                    mapView.onAction(3);
                }
                break;
            case Canvas.KEY_NUM6:
                if (AppConfig.getAppProperty("mapPanningEnabled").equals("true")) {
                    loading = true;                    
                    suppressTraverse = true;
                    repaint();
                    mapView.onAction(4);
                }
                break;
            case Canvas.KEY_POUND:
                loading = true;                
                suppressTraverse = true;
                repaint();
                mapView.onAction(5);
                break;
            case Canvas.KEY_STAR:
                loading = true;                
                suppressTraverse = true;
                repaint();
                mapView.onAction(6);
                break;
            case Canvas.KEY_NUM5:
                loading = true;
                suppressTraverse = true;
                repaint();
                mapView.onAction(7);
                break;

        }
    }

    public final void commandAction(Command c, Item item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    private Image mapImage = null;
    private MapController mapView = null;
    private static final int BLACK_R = 0;
    private static final int BLACK_G = 0;
    private static final int BLACK_B = 0;
    private static final int WHITE_R = 255;
    private static final int WHITE_G = 255;
    
    private static final int WHITE_B = 255;
    private static String loadingText = " Loading... ";
    /**
     * Starts true so the banner shows until the first image arrives.
     */
    private boolean loading = true;
    /**
     * Set by each handled key and cleared by the next traverse on the property-reporting platform.
     */
    private boolean suppressTraverse =false;
}
