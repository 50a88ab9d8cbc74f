/*
 * Settings listener that keeps a DefaultColorMap in step with its property store: on any change it
 * reloads the colors and size first, then rebuilds the palette, because the rebuild copies the
 * freshly loaded colors.
 */
package com.daltevex.application.info.scope.v3.colormap;

import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.properties.PropertyStore;

class ColorMapListener implements SettingsListener {

	final PropertyStore properties;
	final DefaultColorMap colorMap;

	ColorMapListener(DefaultColorMap colorMap, PropertyStore properties) {
		this.colorMap = colorMap;
		this.properties = properties;
	}

	public void settingsChanged(SettingsEvent event) {
		colorMap.loadProperties(properties);
		colorMap.rebuildPalette();
	}

}
