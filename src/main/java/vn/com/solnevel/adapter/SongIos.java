package vn.com.solnevel.adapter;

/**
 * A ringtone of the list: its name and its resource path, e.g. "raw/ringtone_original", or
 * "default" for the system ringtone.
 */
public class SongIos {
    private final String name;
    public String url;

    public SongIos(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
