package com.daltevex.util.help;

import com.daltevex.resource.model.ResourceModel;
import com.daltevex.util.swing.action.LocalizedAction;

import java.awt.event.ActionEvent;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * Shows a topic of the open dataset's help set in the JavaHelp viewer.
 */
public class HelpAction extends LocalizedAction {

    private final String topic;

    /**
     * @param topic the map id of the topic; the help set's home page is shown when the map has no
     *        such id.
     */
    public HelpAction(String topic, String key, ResourceModel resources) {
        super(key, resources);
        this.topic = topic;
    }

    /**
     * The open dataset's help set, or null when there is none.
     */
    public static HelpSet getHelpSet() {
        final HelpBroker broker = HelpSupport.getHelpBroker();
        // Checks for a broker, so callers can ask whether help exists before offering it.
        return broker != null ? broker.getHelpSet() : null;
    }

    public void actionPerformed(ActionEvent event) {
        // Needs a configured broker; HelpSupport holds null until a dataset with help is open.
        final HelpBroker broker = HelpSupport.getHelpBroker();
        final HelpSet helpSet = broker.getHelpSet();
        // An id the map lacks is not set, and the viewer is shown regardless.
        if (helpSet.getCombinedMap().isValidID(topic, helpSet)) {
            broker.setCurrentID(topic);
        }
        broker.setDisplayed(true);
    }
}
