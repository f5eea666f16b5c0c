/*
 * Centers a component over an owner component, or over the default screen size when the owner is
 * null, then shifts it so it sits at least 10 pixels right of and below the leftmost and topmost
 * screen origin. The method is static and stateless, and it uses the component's current size, so
 * the component should be sized before the call.
 */
package ag.leonardo.licensefacade.api.ui.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * A collection of utilities for centering frames
 */

public class FrameUtils {

    private FrameUtils() {
    }

    public static void center(Component owner, Component compToLocate) {
        Dimension lMySize = compToLocate.getSize();
        Dimension lOwnerSize = null;
        
        if (owner != null) {
            lOwnerSize = owner.getSize();
            
            // For example, an owner at x=100 with width 400 has center 300, so a component 200
            // wide is placed at x=200.
            int ownerCenterX = owner.getLocation().x + lOwnerSize.width / 2;
            int ownerCenterY = owner.getLocation().y + lOwnerSize.height / 2;

            compToLocate.setLocation(
                ownerCenterX - lMySize.width / 2,
                ownerCenterY - lMySize.height / 2
            );
            
        } else {
            lOwnerSize = Toolkit.getDefaultToolkit().getScreenSize();
            
            compToLocate.setLocation(
                lOwnerSize.width / 2 - lMySize.width / 2,
                lOwnerSize.height / 2 - lMySize.height / 2
            );
            
        }

        Point point = compToLocate.getLocation();

        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] devices = environment.getScreenDevices();
        // Starting at zero makes minX and minY the most negative origin over all screens, such as
        // -1920 for a monitor left of the primary one.
        int minX = 0;
        int minY = 0;
        if (devices != null) {
            for (GraphicsDevice device : devices) {
                Rectangle bounds = device.getDefaultConfiguration().getBounds();
                minX = Math.min(minX, bounds.x);
                minY = Math.min(minY, bounds.y);
            }
        }

        if (point.y < 10 + minY) {
            point.y = 10 + minY;
            compToLocate.setLocation(point);
        }
        if (point.x < 10 + minX) {
            point.x = 10 + minX;
            compToLocate.setLocation(point);
        }
        
        //wenn kein owner, dann ganz nach oben
        if (owner == null) {
        	// This runs after the margin clamp and can undo it, putting the component at y=0 when
        	// it would extend past the screen bottom.
        	if (point.y + lMySize.height > lOwnerSize.height) {
        		point.y = 0;
        		compToLocate.setLocation(point);
        	}	
        }
        
    }
}
