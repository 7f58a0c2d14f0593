package com.jalveto.core;

import androidx.core.content.FileProvider;

/**
 * The plug-in's own FileProvider (authority <package>.trigger.provider), so that its paths do not
 * clash with the app's provider.
 */
public class TriggerFileProvider extends FileProvider {
}
