/*
 * Notified when the user cancels a progress dialog.
 */
package huic.com.xcc.http;

/**
 * 描述: 进度条对话框取消消息
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
