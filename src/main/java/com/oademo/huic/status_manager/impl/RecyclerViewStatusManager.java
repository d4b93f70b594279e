package com.oademo.huic.status_manager.impl;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.interfaces.IStatusAdapter;
import com.oademo.huic.status_manager.interfaces.IStatusHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one list in step with status changes posted anywhere in the app. A posted wrapper reaches
 * every registered manager; each finds the rows of its adapter whose key equals the wrapper's key,
 * lets the adapter apply it to the data, and shows it on the row: through the visible holder when it
 * is an {@link IStatusHolder} still showing that key, else by redrawing the row.
 */
public class RecyclerViewStatusManager {
    private static final List<RecyclerViewStatusManager> REGISTERED = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RecyclerView recyclerView;
    private IStatusAdapter adapter;

    public RecyclerViewStatusManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdapter(IStatusAdapter adapter) {
        this.adapter = adapter;
    }

    public void register() {
        if (!REGISTERED.contains(this)) {
            REGISTERED.add(this);
        }
    }

    public void unregister() {
        REGISTERED.remove(this);
    }

    public static void post(final StatusWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    post(wrapper);
                }
            });
            return;
        }
        for (RecyclerViewStatusManager manager : REGISTERED) {
            manager.dispatch(wrapper);
        }
    }

    private void dispatch(StatusWrapper wrapper) {
        String key = wrapper.getStatusKey();
        if (key == null || adapter == null) {
            return;
        }
        RecyclerView.Adapter<?> shown = recyclerView != null ? recyclerView.getAdapter() : null;
        int headerCount = adapter.getHeaderCount();
        for (int position = 0; position < adapter.getItemNum(); position++) {
            int adapterPosition = position + headerCount;
            int viewType = shown != null && adapterPosition < shown.getItemCount() ? shown.getItemViewType(adapterPosition) : 0;
            if (!key.equals(adapter.getStatusKey(position, viewType))) {
                continue;
            }
            adapter.onUpdate(position, wrapper);
            RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(adapterPosition) : null;
            if (holder instanceof IStatusHolder && key.equals(((IStatusHolder) holder).getStatusKey(viewType))) {
                ((IStatusHolder) holder).onUpdateStatus(wrapper);
            } else {
                adapter.notifyItemViewChanged(adapterPosition);
            }
        }
    }
}
