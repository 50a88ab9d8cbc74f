package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.geo.plaf.BasicGeoUI;
import com.daltevex.application.info.scope.v3.geo.plaf.GeoUI;
import com.daltevex.application.info.scope.v3.geo.plaf.SynthGeoUI;
import com.daltevex.color.ColorModel;
import com.daltevex.laf.LookAndFeelUtils;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * The superclass of all components that display geopraphical features.
 */
abstract public class GeoComponent extends JComponent {


    /**
     * Creates an instance.
     */
    protected GeoComponent() {
        // Installs the delegate during construction, so updateUI and getUIClassID run before any
        // subclass field is initialised.
        updateUI();
    }

    /**
     * Sets delegate for this component.
     *
     * @param ui a delegate object
     */
    public void setGeoUI(final GeoUI ui) {
        super.setUI(ui);
    }


    @Override
    public void updateUI() {
        // A delegate registered with UIManager under "GeoUI" takes precedence; otherwise a Synth
        // look and feel gets the Synth delegate and anything else gets the basic one.
        if (UIManager.get(getUIClassID()) != null) {
            setGeoUI((GeoUI) UIManager.getUI(this));
        } else if (LookAndFeelUtils.isSynthLookAndFeel()) {
            setGeoUI(new SynthGeoUI());
        } else {
            setGeoUI(new BasicGeoUI());
        }
    }

    @Override
    public String getUIClassID() {
        return "GeoUI";
    }

    /**
     * Returns the x coordinate of a feature.
     *
     * @param feature the feature
     * @return the x coordinate in pixels
     */
    abstract public int getX(int feature);

    /**
     * Returns the y coordinate of a feature.
     *
     * @param feature the feature
     * @return the y coordinate in pixels
     */
    abstract public int getY(int feature);

    /**
     * Sets the state of a feature.
     *
     * @param feature the feature id
     * @param state   the state id
     */
    abstract public void setFeatureState(int feature, int state);

    /**
     * Returns the color model.
     */
    abstract public ColorModel getBackgroundColorModel();

    /**
     * Paints all features that have been set up.
     *
     * @param graphics the graphics context
     */
    abstract public void paintFeatures(Graphics graphics);

}
