/*
 * Holds a filter's tag and path. The builder only sets the path, so tag stays null on built
 * objects.
 */
package com.dorvarex.velsanor.videobeauty.common;

public class FilterParams {
    public String tag;

    public String path;

    public static class FilterParamsBuilder {
        private FilterParams params;

        public FilterParamsBuilder() {
            params = new FilterParams();
        }

        public FilterParamsBuilder setPath(String path) {
            params.path = path;
            return this;
        }

        /**
         * Returns the same instance every time, so later setPath calls on this builder also change
         * objects already built.
         */
        public FilterParams build() {
            return params;
        }
    }
}
