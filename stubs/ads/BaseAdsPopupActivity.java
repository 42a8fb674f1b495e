/*
 * Stand-in for the ad library's BaseAdsPopupActivity, which the contact forms extend. The ad
 * library is not rebuilt here: this one shows no ads.
 */
package ads;

import vn.com.solnevel.ui.BaseActivity;

public class BaseAdsPopupActivity extends BaseActivity {

    /**
     * The screen's wish to show pop-up ads; with no ads there is nothing to do.
     */
    public void userSetShowPopupAds(boolean show) {
    }
}
