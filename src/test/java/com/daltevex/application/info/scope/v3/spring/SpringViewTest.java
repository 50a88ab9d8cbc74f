package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.binding.FilterValueBinder;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SpringViewTest {

    @Test
    public void placesTheSammonPointsAndDrawsAHiddenRowAsFiltered() {
        final TestTable sammon = new TestTable(new String[]{"Name", "X", "Y"}, new Object[][]{
                {"a", Float.valueOf(0), Float.valueOf(0)}, {"b", Float.valueOf(10), Float.valueOf(10)}, {"c", Float.valueOf(5), Float.valueOf(2)}});
        final PropertyMap properties = new PropertyMap();
        properties.setProperty("displayPoints", Boolean.TRUE);
        properties.setProperty("displayLabels", Boolean.FALSE);
        properties.setProperty(DefaultColorMap.class.getName() + ".size", Integer.valueOf(9));
        final VisibilityFilter filter = new VisibilityFilter(sammon);
        final DefaultColorMap colors = new DefaultColorMap(sammon, filter, new ArrayColorSet(new Color[]{Color.orange}).getPalette(), properties, 3);
        new FilterValueBinder(colors, filter);
        final SpringModel springs = new SimpleSpringModel(sammon, "X", "Y", sammon, colors, properties);
        final BitSelectionModel selection = new BitSelectionModel(sammon);
        final SpringView view = new SpringView(springs, new ZoomController(springs, selection, filter), colors, selection,
                filter, new RecencyPermutation(3), new DefaultSelection(), properties, new RenderingSettings());
        view.setSize(242, 242);
        filter.hideRow(this, 2);

        final BufferedImage image = new BufferedImage(242, 242, BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());

        // x grows to the right and y upwards, within a 21 pixel margin
        assertEquals(new Point(21, 221), view.getPointAt(0));
        assertEquals(new Point(221, 21), view.getPointAt(1));
        final Point hidden = view.getPointAt(2);
        assertEquals(new Point(121, 181), hidden);
        assertEquals(colors.getColor(0).getRGB(), image.getRGB(21, 221));
        // the hidden row keeps its place, in the colour map's ghost colour
        assertEquals(new Color(0, 91, 133).getRGB(), image.getRGB(hidden.x, hidden.y));
    }
}
