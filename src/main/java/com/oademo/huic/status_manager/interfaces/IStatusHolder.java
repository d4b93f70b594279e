package com.oademo.huic.status_manager.interfaces;

import com.oademo.huic.status_manager.bean.StatusWrapper;

/**
 * A view holder that shows a posted status on its views at once, without a rebind.
 */
public interface IStatusHolder {
    /** Key of the item the holder shows now. */
    String getStatusKey(int viewType);

    void onUpdateStatus(StatusWrapper wrapper);
}
