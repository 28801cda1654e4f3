/*
 * Holds one client-only zoom factor shared by all callers, where 1.0 means no zoom.
 */
package net.talvito.jojowor;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ZoomHandler {
    private static double zoomLevel = 1.0;
    
    public static void toggleZoom() {
        // Any value other than 1.0, such as 2.0 from setZoomLevel, counts as zoomed, so toggling
        // from it resets to 1.0 instead of going to 3.0.
        if (zoomLevel == 1.0) {
            setZoomLevel(3.0);
        } else {
            resetZoom();
        }
    }
    
    public static boolean isZoomed() {
        return zoomLevel != 1.0;
    }
    
    public static void setZoomLevel(double zoom) {
        zoomLevel = zoom;
    }
    
    public static double getZoomLevel() {
        return zoomLevel;
    }
    
    public static void resetZoom() {
        zoomLevel = 1.0;
    }
}
