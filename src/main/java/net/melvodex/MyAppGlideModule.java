package net.melvodex;

import glide.AppGlideModule;

/**
 * An empty subclass of AppGlideModule. It keeps the default Glide configuration, with no
 * overrides.
 */
public final class MyAppGlideModule extends AppGlideModule {
}
