package com.daltevex.geo.view;

import com.daltevex.geo.data.FeatureSource;
import com.daltevex.geo.map.DefaultMapComponent;
import com.daltevex.geo.map.MapModel;
import com.daltevex.selection.MultipleSelection;
import com.daltevex.selection.SingleSelection;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Shape;
import java.util.List;

/**
 * A map of feature sources, each painted by its feature painter. The feature under the pointer is
 * the view's highlight; clicking selects features (with Ctrl, adds or removes one).
 */
public class GeoView extends DefaultMapComponent {

    private final MapModel model;
    private final SingleSelection highlightModel = new SingleSelection();
    private final MultipleSelection selectionModel = new MultipleSelection();

    public GeoView() {
        this(new MapModel());
    }

    /**
     * Takes the model as a parameter so that the superclass and this field share one instance,
     * which a field cannot be used for before super().
     */
    private GeoView(MapModel model) {
        super(model, null, new RenderingSettings());
        this.model = model;
        final GeoViewMouseListener listener = new GeoViewMouseListener(this);
        addMouseListener(listener);
        addMouseMotionListener(listener);
    }

    public void addSource(FeatureSource source) {
        model.addLayer(source);
    }

    public void setPainter(FeatureSource source, FeaturePainter painter) {
        // Wraps the painter so that it is painted as the source's layer, in the order its source
        // was added.
        setPainter(source, new FeatureRenderer(this, painter, source));
    }

    /**
     * The feature's outline on screen, or null for a row without a feature.
     */
    public Shape getShape(FeatureSource source, int index) {
        return getShape(source.getItem(index));
    }

    public SingleSelection getHighlightModel() {
        return highlightModel;
    }

    public MultipleSelection getSelectionModel() {
        return selectionModel;
    }

    /**
     * The row of the topmost feature whose shape holds the point, or -1.
     */
    int featureAt(int x, int y) {
        final List sources = model.getLayers();
        // Searches from the last-added source, which is painted on top, and within a source from
        // the last row back. The row is returned without its source.
        for (int i = sources.size() - 1; i >= 0; i--) {
            final FeatureSource source = (FeatureSource) sources.get(i);
            for (int row = source.getFeatureCount() - 1; row >= 0; row--) {
                final Shape shape = getShape(source, row);
                if (shape != null && shape.contains(x, y)) {
                    return row;
                }
            }
        }
        return -1;
    }
}
