/*
 * Empty AppGlideModule marked @GlideModule, so Glide's annotation processor generates app-level
 * setup.
 */
package net.melvodex;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
