package vn.demo.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.text.Normalizer;

/**
 * The base library's helpers.
 */
public class BaseUtils {

    /**
     * Opens the store page of a package; the web page where no store app answers.
     */
    public static void gotoStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * The text without its accents ("Ánh" gives "Anh"); đ and Đ become d and D when replaceD is set,
     * and all of it is lower case when lowerCase is set.
     */
    public static String removeAccent(String text, boolean lowerCase, boolean replaceD) {
        if (text == null) {
            return "";
        }
        String result = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        if (replaceD) {
            result = result.replace('đ', 'd').replace('Đ', 'D');
        }
        return lowerCase ? result.toLowerCase() : result;
    }
}
