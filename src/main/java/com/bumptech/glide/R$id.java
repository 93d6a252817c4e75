package com.bumptech.glide;

/**
 * Holds the view tag id that Glide's ViewTarget and CustomViewTarget read. Its value is the app R's id
 * of the same name, so both always agree.
 */
public final class R$id {
  public static final int glide_custom_view_target_tag =
      com.ixbevia.beauty.camera.R.id.glide_custom_view_target_tag;
}
