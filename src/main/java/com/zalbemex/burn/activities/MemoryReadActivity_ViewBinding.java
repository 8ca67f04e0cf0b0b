/*
 * Binds nine views from MemoryReadActivity's layout into that activity's fields, and clears them
 * again on unbind. A constructor looks each view up by resource id under a root view and casts it
 * to the field's type. unbind then nulls those fields and drops the stored activity, so it can
 * succeed only once per binding.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

import pl.droidsonroids.gif.GifTextView;

public class MemoryReadActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can find the fields to clear; null here means the bindings were already
   * cleared.
   */
  private MemoryReadActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MemoryReadActivity_ViewBinding(MemoryReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemoryReadActivity_ViewBinding(MemoryReadActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type makes Butter Knife throw, naming
    // the field.
    target.txt_syncronise = Utils.findRequiredViewAsType(source, R.id.txt_syncronise, "field 'txt_syncronise'", TextView.class);
    target.txt_download_content = Utils.findRequiredViewAsType(source, R.id.txt_download_content, "field 'txt_download_content'", TextView.class);
    target.tv_storage_quit_hint = Utils.findRequiredViewAsType(source, R.id.tv_storage_quit_hint, "field 'tv_storage_quit_hint'", TextView.class);
    target.txt_records_found = Utils.findRequiredViewAsType(source, R.id.txt_records_found, "field 'txt_records_found'", TextView.class);
    target.mLlyPost = Utils.findRequiredViewAsType(source, R.id.mLlyPost, "field 'mLlyPost'", LinearLayout.class);
    target.lly_saved_data = Utils.findRequiredViewAsType(source, R.id.lly_saved_data, "field 'lly_saved_data'", LinearLayout.class);
    target.lly_memory_dialog_top = Utils.findRequiredViewAsType(source, R.id.lly_memory_dialog_top, "field 'lly_memory_dialog_top'", LinearLayout.class);
    target.lly_download = Utils.findRequiredViewAsType(source, R.id.lly_download, "field 'lly_download'", LinearLayout.class);
    target.gif_phone_right_mark = Utils.findRequiredViewAsType(source, R.id.gif_phone_right_mark, "field 'gif_phone_right_mark'", GifTextView.class);
  }

  @Override
  public void unbind() {
    MemoryReadActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the activity's references to its views after teardown.
    target.txt_syncronise = null;
    target.txt_download_content = null;
    target.tv_storage_quit_hint = null;
    target.txt_records_found = null;
    target.mLlyPost = null;
    target.lly_saved_data = null;
    target.lly_memory_dialog_top = null;
    target.lly_download = null;
    target.gif_phone_right_mark = null;
  }
}
