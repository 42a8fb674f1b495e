/*
 * Host callback; the adapters shown call only hideKeyboard, before opening contact details.
 */
package vn.com.solnevel.adapter;

public interface OnClickContactListener {

    public void onClick();

    void hideKeyboard();
}
