package com.daltevex.settings.record;

import com.daltevex.settings.core.Settings;

/**
 * The settings as the parallel view reads them.
 */
public interface SettingsRecord extends Settings {
}
