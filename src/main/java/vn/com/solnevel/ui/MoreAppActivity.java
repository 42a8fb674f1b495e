/*
 * Shows one promoted app, passed in as a BaseConfig.more_apps extra under the key "more_app". The
 * screen displays its thumbnail, icon, title and description, plus a button that opens its store
 * page through BaseUtils.gotoStore. Tapping the outer area or the close icon finishes the screen.
 * Taps on the content panel go to an empty listener, so they do not reach the outer area's dismiss
 * handler. Without a usable extra, the activity finishes before filling any view.
 */
package vn.com.solnevel.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.torteren.contact.thecontact.databinding.DialogMoreAppBinding;

import vn.demo.base.model.BaseConfig;
import vn.demo.base.util.BaseUtils;

public class MoreAppActivity extends BaseActivity {
    private DialogMoreAppBinding binding;
    private BaseConfig.more_apps more_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMoreAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extras bundle, or a value of another type, throws here. The catch leaves
        // more_apps null, and the check below closes the screen.
        try {
            more_apps = (BaseConfig.more_apps) getIntent().getExtras().get("more_app");

        } catch (Exception e) {

        }
        if (more_apps == null) {
            finish();
            return;
        }
        // A static thumbnail loads into the plain ImageView through Glide. Otherwise a Fresco
        // controller with autoplay draws it, so animated images play. Whichever view of the pair
        // is not used is hidden.
        if (more_apps.isStatic()) {
            binding.draweeThumbnail.setVisibility(View.GONE);
            Glide.with(this).load(more_apps.getThumbai()).into(binding.ivThumbnail);
        } else {
            binding.ivThumbnail.setVisibility(View.GONE);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().
                    setUri(Uri.parse(more_apps.getThumbai())).setAutoPlayAnimations(true).build();
            binding.draweeThumbnail.setController(controller);

        }
        Glide.with(this).load(more_apps.getIcon()).into(binding.ivIcon);
        binding.tvLabel.setText(more_apps.getTitle());
        binding.tvDes.setText(more_apps.getDescription());
        binding.tvInstall.setText(more_apps.getButton_name());
        binding.tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen finishes right after opening the store page, so coming back does not
                // show this dialog again.
                BaseUtils.gotoStore(MoreAppActivity.this, more_apps.getPackagename());
                finish();
            }
        });


    }
}
