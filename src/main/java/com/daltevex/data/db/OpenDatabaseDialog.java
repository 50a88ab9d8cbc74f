/*
 * Builds a form of four labelled rows (URL, user, password and query) above an Open button and a
 * Cancel button. Each button's listener calls back into the dialog. Open goes through open, which
 * hides the dialog first and then runs the action given to setOpenAction. That action reads the
 * entries back through the getters. If no action has been set, Open only hides the dialog.
 */
package com.daltevex.data.db;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Asks for a JDBC connection (URL, user, password) and the query whose result to open. "Open"
 * closes the dialog and runs the open action, which reads the entries back from the dialog.
 */
public class OpenDatabaseDialog extends JDialog {

    private final JTextField url = new JTextField(30);
    private final JTextField user = new JTextField(30);
    private final JPasswordField password = new JPasswordField(30);
    private final JTextArea query = new JTextArea(5, 30);
    private Action openAction;

    public OpenDatabaseDialog() {
        setTitle("Open Database");
        JPanel fields = new JPanel(new GridBagLayout());
        addField(fields, 0, "URL", url);
        addField(fields, 1, "User", user);
        addField(fields, 2, "Password", password);
        addField(fields, 3, "Query", new JScrollPane(query));

        JButton openButton = new JButton("Open");
        openButton.addActionListener(new OpenListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelListener(this));
        JPanel buttons = new JPanel();
        buttons.add(openButton);
        buttons.add(cancelButton);

        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public void setOpenAction(Action openAction) {
        this.openAction = openAction;
    }

    public String getUrl() {
        return url.getText();
    }

    public String getUser() {
        return user.getText();
    }

    /**
     * The password comes back as characters, as JPasswordField gives it, not as a String.
     */
    public char[] getPassword() {
        return password.getPassword();
    }

    public String getQuery() {
        return query.getText();
    }

    /**
     * This method is package-private so that OpenListener can reach it, and the button's event is
     * passed on unchanged to the action.
     */
    void open(ActionEvent event) {
        setVisible(false);
        if (openAction != null) {
            openAction.actionPerformed(event);
        }
    }

    /**
     * Each call adds a label in the first cell of the given row and the field in the next cell.
     * Only the field stretches: fill and weightx are set after the label is added, and
     * GridBagLayout copies the constraints on each add.
     */
    private static void addField(JPanel panel, int row, String label, Component field) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridy = row;
        constraints.insets = new Insets(2, 4, 2, 4);
        constraints.anchor = GridBagConstraints.NORTHWEST;
        panel.add(new JLabel(label), constraints);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        panel.add(field, constraints);
    }
}
