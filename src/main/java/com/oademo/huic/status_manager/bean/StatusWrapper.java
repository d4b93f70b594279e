package com.oademo.huic.status_manager.bean;

import com.oademo.huic.status_manager.interfaces.IStatusBean;

/**
 * A changed bean posted to the lists. Its key comes from the bean ({@link IStatusBean}); a bean
 * without a key reaches no row.
 */
public class StatusWrapper {
    private final Object bean;

    public StatusWrapper(Object bean) {
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }

    public String getStatusKey() {
        return bean instanceof IStatusBean ? ((IStatusBean) bean).getStatusKey() : null;
    }
}
