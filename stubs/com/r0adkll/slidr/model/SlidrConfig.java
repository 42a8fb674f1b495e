/*
 * Stand-in for Slidr's SlidrConfig (com.r0adkll:slidr, not served): how a swipe closes the
 * activity. The screen is dragged from left to right; it closes once it has moved past
 * distanceThreshold of its width or is let go faster than velocityThreshold (pixels per second).
 * The scrim behind it fades from scrimStartAlpha to scrimEndAlpha while it moves; a higher
 * sensitivity starts the drag after a shorter move.
 */
package com.r0adkll.slidr.model;

public class SlidrConfig {
    private int scrimColor;
    private float scrimStartAlpha;
    private float scrimEndAlpha;
    private float velocityThreshold;
    private float distanceThreshold;
    private float sensitivity;

    public int getScrimColor() {
        return scrimColor;
    }

    public float getScrimStartAlpha() {
        return scrimStartAlpha;
    }

    public float getScrimEndAlpha() {
        return scrimEndAlpha;
    }

    public float getVelocityThreshold() {
        return velocityThreshold;
    }

    public float getDistanceThreshold() {
        return distanceThreshold;
    }

    public float getSensitivity() {
        return sensitivity;
    }

    public static class Builder {
        private final SlidrConfig config = new SlidrConfig();

        public Builder scrimColor(int color) {
            config.scrimColor = color;
            return this;
        }

        public Builder scrimStartAlpha(float alpha) {
            config.scrimStartAlpha = alpha;
            return this;
        }

        public Builder scrimEndAlpha(float alpha) {
            config.scrimEndAlpha = alpha;
            return this;
        }

        public Builder velocityThreshold(float threshold) {
            config.velocityThreshold = threshold;
            return this;
        }

        public Builder distanceThreshold(float threshold) {
            config.distanceThreshold = threshold;
            return this;
        }

        public Builder sensitivity(float sensitivity) {
            config.sensitivity = sensitivity;
            return this;
        }

        public SlidrConfig build() {
            return config;
        }
    }
}
