/*
 * Works out a display size for camera use. It takes the largest display's real resolution turned
 * to landscape, caps it by area at 1920x1080, and may raise it to a profile size when a quirk is
 * present. getInstance supplies one instance per process, and getSize computes the value once and
 * keeps it.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import compat.QuirkHolder;
import profiles.ProfileSizes;

public final class DisplaySizeProvider{
    public static volatile DisplaySizeProvider instance=null;
    public static final Size MAX_SIZE=new Size(1920, 1080);
    public static final Object INSTANCE_LOCK=new Object();
    public final DisplayManager displayManager;
    public volatile Size cachedSize=null;
    public final QuirkHolder sizeCache=new QuirkHolder();

    public DisplaySizeProvider(Context context) {
        displayManager=(DisplayManager) context.getSystemService("display");
    }

    /**
     * Uses double-checked locking on the volatile instance. The Context passed on the first call
     * is the one kept, and later contexts are ignored.
     */
    public static DisplaySizeProvider getInstance(Context context){
        if (instance==null){
            synchronized (INSTANCE_LOCK){
                if (instance==null){
                    instance=new DisplaySizeProvider(context);
                }
            }
        }

    return instance;
    }

    public final Size computeSize(){
        Point point=new Point();

        findLargestDisplay().getRealSize(point);

        // The longer side becomes the width: a portrait point (1080, 2400) gives Size(2400, 1080).
        Size size=point.x>point.y?new Size(point.x, point.y):new Size(point.y, point.x);

        // The cap compares areas, not sides. 2400x1080 (2,592,000) exceeds 2,073,600 and becomes
        // 1920x1080, while 2000x1000 (2,000,000) is kept even though its width is over 1920.
        if(size.getWidth()*size.getHeight()>MAX_SIZE.getWidth()*MAX_SIZE.getHeight()){
            size=MAX_SIZE;
        }


        // With a quirk set, the profile size replaces the capped size only when its area is
        // strictly larger.
        if (sizeCache.quirk!=null){
            Size size2=ProfileSizes.largestSize(1);
            if (size2!=null&&size2.getWidth()*size2.getHeight() > size.getWidth()*size.getHeight()){
                size=size2;
            }
        }


return size;
    }

    public final Display findLargestDisplay(){
        Display[] displays=displayManager.getDisplays();
        // A single display is returned without checking its state.
        if (displays.length==1){
            return displays[0];
        }
        Display display=null;
        int maxArea=-1;
        for(Display display2:displays){
            // State 1 is Display.STATE_OFF, so displays that are off are not candidates. When two
            // areas are equal the earlier display wins, because the comparison is strict.
            if (display2.getState()==1){
               continue;
            }
            Point point=new Point();
            display2.getRealSize(point);
            int width=point.x;
            int height=point.y;
            if(width*height>maxArea){
                display=display2;
                maxArea=width*height;
            }
        }
        // Reached when every display is off or there are no displays.
        if(display!=null){
            return display;
        }else throw new IllegalArgumentException("No display can be found from the input display manager!");
    }

    public final Size getSize() {
        // Only the first computed size is kept, so later display changes are not reflected.
        if (cachedSize!=null){
            return cachedSize;
        }else {
            Size size=computeSize();
            cachedSize=size;


            return size;
        }

    }
}
