package vn.com.solnevel;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;

/**
 * The application: one Gson for the screens, and the flag that tells the contact list to load
 * again (set after a contact is added or saved).
 */
public class App extends Application {
    private static App appThis;
    private final Gson gson = new Gson();
    private boolean refreshData = true;

    @Override
    public void onCreate() {
        super.onCreate();
        appThis = this;
        // Java memory chunks and no native code: Fresco then decodes on any host.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build();
        Fresco.initialize(this, config, null, false);
    }

    public static App getAppThis() {
        return appThis;
    }

    public Gson getGson() {
        return gson;
    }

    public boolean isRefreshData() {
        return refreshData;
    }

    public void setRefreshData(boolean refreshData) {
        this.refreshData = refreshData;
    }
}
