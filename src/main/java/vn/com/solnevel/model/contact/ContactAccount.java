/*
 * Wraps one dialable number so a list of them can be written into a Parcel and rebuilt on the
 * other side.
 */
package vn.com.solnevel.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the number chooser: accountName is the number that is dialled.
 */
public class ContactAccount implements Parcelable {
    private final String accountName;

    public ContactAccount(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Reads back the single string that writeToParcel writes, so both must keep the same fields in
     * the same order.
     */
    protected ContactAccount(Parcel in) {
        accountName = in.readString();
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static field by the name CREATOR to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<ContactAccount> CREATOR = new Creator<ContactAccount>() {
        @Override
        public ContactAccount createFromParcel(Parcel in) {
            return new ContactAccount(in);
        }

        @Override
        public ContactAccount[] newArray(int size) {
            return new ContactAccount[size];
        }
    };
}
