package com.oademo.huic.status_manager.interfaces;

/**
 * A bean that can be posted in a {@link com.oademo.huic.status_manager.bean.StatusWrapper}: its key
 * names the rows whose status it carries (the same key the adapters and holders give for them).
 */
public interface IStatusBean {
    String getStatusKey();
}
