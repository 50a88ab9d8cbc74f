/*
 * Holds the map settings for a data view: whether the map is on, a layer model, the columns named
 * for labels, latitude, longitude, points and polygons, a zoom selection model, and a zoom range
 * with an auto-zoom flag. Apart from the constructor defaults, fields change only in readExternal,
 * which restores them from a stream written by writeExternal. The getters then expose them
 * read-only. The stream starts with a format marker and ends with the zoom settings, which older
 * streams may lack.
 */
package com.daltevex.application.info.data.v3.gis;

import com.daltevex.geo.map.MapLayerModel;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;

import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class GisModel implements Externalizable {

	private static final long serialVersionUID = 3680107684690505752L;
	private boolean enabled;
	private boolean containsLayerFromData;
	private MapLayerModel layerModel;
	private Object labelColumn;
	private Object latitudeColumn, longitudeColumn;
	private Object pointColumn, polygonColumn;
	private ZoomSelectionModel zoomSelectionModel;
	/**
	 * These zoom defaults hold for new instances and for streams without zoom data, since
	 * readExternal overwrites them only when the reads succeed.
	 */
	private int minZoom = 4;
	private int maxZoom = 6;
	private boolean autoZoom = true;
	
	public GisModel() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}
	public MapLayerModel getLayerModel() {
		return layerModel;
	}
	public boolean isContainsLayerFromData() {
		return containsLayerFromData;
	}
	public Object getLatitudeColumn() {
		return latitudeColumn;
	}
	public Object getLongitudeColumn() {
		return longitudeColumn;
	}
	public Object getLabelColumn() {
		return labelColumn;
	}
	public Object getPolygonColumn() {
		return polygonColumn;
	}

	public Object getPointColumn() {
		return pointColumn;
	}

	/**
	 * True when both coordinate columns are set, so each data row has a point on the map.
	 */
	public boolean hasPoints() {
		return latitudeColumn != null && longitudeColumn != null;
	}
	
	public ZoomSelectionModel getZoomSelectionModel() {
		return zoomSelectionModel;
	}
	
	public int getMinZoom() {
		return minZoom;
	}
	
	public int getMaxZoom() {
		return maxZoom;
	}
	
	public boolean isAutoZoom() {
		return autoZoom;
	}
	
	public String toString() {
		return "GisModel{" +
			"enabled=" + enabled +
			", containsLayerFromData=" + containsLayerFromData +
			", layerModel=" + layerModel +
			", latitudeColumn=" + latitudeColumn +
			", longitudeColumn=" + longitudeColumn +
			", labelColumn=" + labelColumn +
			", zoomSelectionModel=" + zoomSelectionModel +
			'}';
	}
	
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Leading format marker; readExternal reads the rest only when it matches, so every write
		// below must keep the same order as the reads there.
		out.writeInt(10000);
		out.writeBoolean(enabled);
		out.writeBoolean(containsLayerFromData);
		out.writeObject(layerModel);
		out.writeObject(latitudeColumn);
		out.writeObject(longitudeColumn);
		out.writeObject(labelColumn);
		out.writeObject(polygonColumn);
		out.writeObject(pointColumn);
		out.writeObject(zoomSelectionModel);
		// The zoom settings come last, so a stream that ends after the zoom selection model can
		// still be read.
		out.writeInt(minZoom);
		out.writeInt(maxZoom);
		out.writeBoolean(autoZoom);
	}
	
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		final int version = in.readInt();
		// Any other marker reads nothing further and leaves every field at its constructor
		// default: disabled, zoom 4 to 6, auto-zoom on.
		if (version == 10000) {
			this.enabled = in.readBoolean();
			this.containsLayerFromData = in.readBoolean();
			this.layerModel = (MapLayerModel)in.readObject();
			this.latitudeColumn = in.readObject();
			this.longitudeColumn = in.readObject();
			this.labelColumn = in.readObject();
			this.polygonColumn = in.readObject();
			this.pointColumn = in.readObject();
			this.zoomSelectionModel = (ZoomSelectionModel)in.readObject();
			// zoom settings are optional in older streams, which end here
			try {
				// An end of stream partway through keeps what was already read: if it comes after
				// minZoom, that value is kept while maxZoom and autoZoom stay at their defaults.
				minZoom = in.readInt();
				maxZoom = in.readInt();
				autoZoom = in.readBoolean();
			} catch (EOFException e) {
			}
		}
	}
}
