/*
 * Robolectric tests of MoreAppActivity, which shows one BaseConfig.more_apps entry passed in the
 * "more_app" extra. start() builds that entry from JSON whose icon and thumbnail are PNG files in
 * a temporary folder. isStatic decides whether the thumbnail goes to an ImageView or to a Fresco
 * drawee. The tests check the texts, image loading, the store link, and each way of closing,
 * including a missing extra.
 */
package vn.com.solnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.contact.thecontact.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import vn.com.solnevel.ui.MoreAppActivity;
import vn.demo.base.model.BaseConfig;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    /**
     * A new empty folder for each test, removed afterwards; image() writes into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A small PNG file and its file:// URI. */
    private String image(String name) throws Exception {
        File file = new File(folder.getRoot(), name + ".png");
        // A 16×16 RGB image is enough for the image loaders to decode.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file).toString();
    }

    private MoreAppActivity start(boolean isStatic) throws Exception {
        // Gson's fromJson(String) reads leniently, so unquoted keys and single-quoted strings are
        // accepted. Keys such as "thumbai" must match the more_apps field names as spelled.
        String json = "{title:'Notes', description:'Write things down', button_name:'Get',"
                + " packagename:'com.example.notes', icon:'" + image("icon") + "', thumbai:'"
                + image("thumb") + "', isStatic:" + isStatic + "}";
        Intent intent = new Intent().putExtra("more_app", new Gson().fromJson(json, BaseConfig.more_apps.class));
        return Robolectric.buildActivity(MoreAppActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (Glide and Fresco load on their threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The main looper is idled before each sleep. The loaders work on their own threads and
        // post results back, and idle() runs whatever has arrived. The clock is not advanced,
        // unlike ContactListTest's wait.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(MoreAppActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void staticAppShowsTextsIconAndThumbnailInImageView() throws Exception {
        MoreAppActivity activity = start(true);
        assertEquals("Notes", text(activity, R.id.tvLabel));
        assertEquals("Write things down", text(activity, R.id.tvDes));
        assertEquals("Get", text(activity, R.id.tvInstall));
        assertEquals(View.GONE, activity.findViewById(R.id.draweeThumbnail).getVisibility());
        ImageView thumbnail = activity.findViewById(R.id.ivThumbnail);
        ImageView icon = activity.findViewById(R.id.ivIcon);
        // Both images load asynchronously, so drawables are awaited rather than checked right
        // after start.
        await(() -> thumbnail.getDrawable() != null && icon.getDrawable() != null);
    }

    @Test
    public void animatedAppLoadsThumbnailThroughDrawee() throws Exception {
        MoreAppActivity activity = start(false);
        assertEquals(View.GONE, activity.findViewById(R.id.ivThumbnail).getVisibility());
        // Fresco decodes only with native graphics (not on every host): the drawee's request is checked.
        DraweeController thumbnail = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(new File(folder.getRoot(), "thumb.png"))).build();
        SimpleDraweeView drawee = activity.findViewById(R.id.draweeThumbnail);
        // Compares only the image requests, so no decoded image is needed.
        assertTrue(((PipelineDraweeController) drawee.getController()).isSameImageRequest(thumbnail));
    }

    @Test
    public void getOpensStorePageAndCloses() throws Exception {
        MoreAppActivity activity = start(true);
        activity.findViewById(R.id.tvInstall).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the packagename field.
        assertEquals("market://details?id=com.example.notes", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOutsideCardOrOnCloseIconCloses() throws Exception {
        MoreAppActivity activity = start(true);
        // A tap on the card itself must not close the screen; only the surrounding rlAll closes
        // it.
        activity.findViewById(R.id.rlContent).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.rlAll).performClick();
        assertTrue(activity.isFinishing());
        // A new activity is needed because the first one is already finishing.
        activity = start(true);
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtraClosesAtOnce() {
        // Built from an intent without the "more_app" extra.
        assertTrue(Robolectric.buildActivity(MoreAppActivity.class).setup().get().isFinishing());
    }
}
