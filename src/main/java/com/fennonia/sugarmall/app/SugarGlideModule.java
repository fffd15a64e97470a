package com.fennonia.sugarmall.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp (this package) from it.
 */
@GlideModule
public final class SugarGlideModule extends AppGlideModule {

    /** All options are set here, so Glide skips the old manifest modules. */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
