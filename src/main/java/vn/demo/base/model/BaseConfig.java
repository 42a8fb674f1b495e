package vn.demo.base.model;

import java.io.Serializable;

/**
 * The base library's remote config; here only the promoted app that MoreAppActivity shows.
 */
public class BaseConfig {

    /**
     * A promoted app (read from JSON). Serializable, so it travels in an Intent extra.
     */
    public static class more_apps implements Serializable {
        private String title;
        private String description;
        private String button_name;
        private String packagename;
        private String icon;
        private String thumbai;
        // True: the thumbnail is a still image (Glide); false: it may be animated (Fresco).
        private boolean isStatic;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButton_name() {
            return button_name;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getIcon() {
            return icon;
        }

        public String getThumbai() {
            return thumbai;
        }

        public boolean isStatic() {
            return isStatic;
        }
    }
}
