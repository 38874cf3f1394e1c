// Stand-in for the map view of Baidu's map SDK, a renderer that is not rebuilt here: a view that
// keeps its overlays, centre and zoom and draws no map; tap(point) is a touch on the map there.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public GeoPoint getMapCenter() {
        return controller.center;
    }

    public int getZoomLevel() {
        return controller.zoom;
    }

    /** Hands a touch at the point to the topmost item there, as the map does. */
    public boolean tap(GeoPoint point) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof ItemizedOverlay) {
                ItemizedOverlay<?> overlay = (ItemizedOverlay<?>) overlays.get(i);
                for (int n = 0; n < overlay.size(); n++) {
                    GeoPoint at = overlay.getItem(n).getPoint();
                    if (at.getLatitudeE6() == point.getLatitudeE6()
                            && at.getLongitudeE6() == point.getLongitudeE6()) {
                        return overlay.onTap(n);
                    }
                }
            }
        }
        return false;
    }

    public void setBuiltInZoomControls(boolean on) {
    }

    public void setDoubleClickZooming(boolean on) {
    }

    /**
     * This is empty in this stub, while Baidu's MapView redraws its overlays here.
     */
    public void refresh() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }

    /** Places a child view at a point of the map. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public final GeoPoint point;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height, alignment);
            this.point = point;
        }
    }
}
