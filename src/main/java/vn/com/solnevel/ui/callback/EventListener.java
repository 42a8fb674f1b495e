package vn.com.solnevel.ui.callback;

/**
 * Told when a contact has been written to the Contacts provider.
 */
public interface EventListener {
    void onFinish();
}
