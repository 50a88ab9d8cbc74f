package com.daltevex.util.swing.actions;

import com.daltevex.application.ApplicationContext;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.util.swing.action.LocalizedAction;
import com.daltevex.util.swing.action.AboutBoxAction;

import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;

/**
 * Shows the about box: the program's name and version with its copyright and licence texts from
 * the resources, beside the image of the given name that lies beside the resources.
 */
public class AboutAction extends LocalizedAction implements AboutBoxAction {

    private final ResourceManager resources;
    private final String imageName;
    private final ApplicationContext application;
    private final JRootPane rootPane;

    /**
     * @param rootPane the pane the box is centred on, or null to centre it on the screen.
     */
    public AboutAction(ResourceManager resources, String imageName, ApplicationContext application, JRootPane rootPane) {
        // The default name "About" becomes "About..." because the action opens a dialog.
        super("About", "action.about.label", true, resources);
        this.resources = resources;
        this.imageName = imageName;
        this.application = application;
        this.rootPane = rootPane;
    }

    public void actionPerformed(ActionEvent event) {
        // A fixed body width makes the option pane wrap the text into lines instead of one wide
        // row.
        final String text = "<html><body style='width: 360px'><b>" + application.getName() + " v. " + application.getVersion() + "</b>"
                + "<p>" + resources.get("about.copyright") + "<p>" + resources.get("about.license")
                + "<p>" + resources.get("about.thirdparty");
        final URL image = resources.getResource(imageName);
        // With no image found, the pane shows the look and feel's information icon.
        JOptionPane.showMessageDialog(rootPane, text, application.getName(), JOptionPane.INFORMATION_MESSAGE,
                image != null ? new ImageIcon(image) : null);
    }
}
