package vn.com.solnevel.utils;

import java.util.Locale;

public class PhoneNumberUtils {

    /**
     * The number as the phone's dialler writes it for the device's country, with its spaces,
     * brackets and hyphens; the number as it is where it can't be formatted.
     */
    public static String formatPhoneNumber(String number) {
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted != null ? formatted : number;
    }
}
