package com.oademo.huic.status_manager.interfaces;

import com.oademo.huic.status_manager.bean.StatusWrapper;

/**
 * An adapter whose rows take status updates. Positions are data positions; getHeaderCount() turns
 * them into adapter positions.
 */
public interface IStatusAdapter {
    /** Rows above the data rows. */
    int getHeaderCount();

    /** Number of data rows. */
    int getItemNum();

    /** Key of the data row at position, shown with viewType. */
    String getStatusKey(int position, int viewType);

    /** Applies the posted status to the data row at position. */
    void onUpdate(int position, StatusWrapper wrapper);

    /** Redraws the row at this adapter position. */
    void notifyItemViewChanged(int position);
}
