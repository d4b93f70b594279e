package huic.com.xcc.ui.maputil;

import android.graphics.drawable.Drawable;

/**
 * Gives the background of a cluster's marker by the number of points it holds.
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
