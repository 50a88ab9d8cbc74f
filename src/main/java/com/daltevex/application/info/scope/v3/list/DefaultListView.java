package com.daltevex.application.info.scope.v3.list;

import com.daltevex.layout.FillConstraint;
import com.daltevex.layout.HorizontalLayout;
import com.daltevex.layout.WeightConstraint;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.action.LocalizedAction;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The list view of a dataset: the panels of its filter lists side by side in equal shares, each
 * titled, with its scroll bars. A list's title is the resource named by its column, else its
 * label. The dataset's properties are not read.
 */
public class DefaultListView implements ListView {
    /**
     * HorizontalLayout puts the list panels side by side, in the model's order.
     */
    private final JPanel component = new JPanel(new HorizontalLayout());

    public DefaultListView(ListDataModel model, ListViewFactory factory, PropertyStore properties, RenderingSettings rendering) {
        final ResourceModel resources = model.getResources();
        // One panel for each list of the model. A model with no lists leaves this panel empty.
        for (int i = 0; i < model.getSize(); i++) {
            final FilterableList list = model.getListModel(i);
            final FilterListPanel panel = new FilterListPanel(list, resources, rendering);
            final LocalizedAction title = new LocalizedAction(model.getItemLabel(i), model.getItemText(i), false, resources);
            // Each panel gets its own WeightConstraint of the same kind, so with three lists each
            // takes a third of the width.
            component.add(factory.createPanel(title, list, panel, new FillConstraint(), resources, rendering), new WeightConstraint());
        }
    }

    public JComponent getComponent() {
        return component;
    }
}
