package com.dorvarex.velsanor.framework.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app's Glide requests (Glide's generated GlideOptions).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
