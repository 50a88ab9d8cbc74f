package com.daltevex.settings.model;

import com.daltevex.settings.core.Settings;

/**
 * The settings as the main panel and the spring view read them.
 */
public interface SettingsModel extends Settings {
}
