package com.daltevex.util.swing.laf.installer;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Installs a look and feel by name. "daltevex-dark" is Nimbus in dark colours, "system" the
 * platform's own; any other name is one of the installed look and feels (such as "Metal" or
 * "Nimbus", in any case) or a look and feel class name. A name that is none of these, or a look
 * and feel that fails to install, leaves the current one in place.
 */
public class LookAndFeelInstaller {

    /**
     * Only this exact name, case included, gets the dark colours.
     */
    public static final String DARK = "daltevex-dark";

    /** The Nimbus base colours of the dark theme; Nimbus derives the others from them. */
    private static final Object[][] DARK_COLORS = {
        {"control", new Color(60, 63, 65)},
        {"info", new Color(60, 63, 65)},
        {"nimbusBase", new Color(18, 30, 49)},
        {"nimbusLightBackground", new Color(43, 43, 43)},
        {"nimbusFocus", new Color(115, 164, 209)},
        {"nimbusSelectionBackground", new Color(75, 110, 175)},
        {"nimbusSelectedText", Color.white},
        {"nimbusDisabledText", new Color(128, 128, 128)},
        {"text", new Color(220, 220, 220)},
    };

    private final String name;

    public LookAndFeelInstaller(String name) {
        this.name = name;
    }

    /**
     * The class name the look and feel's name stands for, or null when it names none.
     */
    public static String getClassName(String name) {
        if (DARK.equals(name)) {
            // The dark theme is Nimbus itself; its colours are put in by install.
            return getClassName("Nimbus");
        }
        if ("system".equalsIgnoreCase(name)) {
            return UIManager.getSystemLookAndFeelClassName();
        }
        final UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < installed.length; i++) {
            // Installed names match in any case, but class names only exactly.
            if (installed[i].getName().equalsIgnoreCase(name) || installed[i].getClassName().equals(name)) {
                return installed[i].getClassName();
            }
        }
        // A name with a dot past its first character is taken as a class name unchecked. A bare
        // unknown name gives null.
        return name.indexOf('.') > 0 ? name : null;
    }

    public void install() {
        final String className = getClassName(name);
        if (className == null) {
            System.err.println("Unknown look and feel " + name);
            return;
        }
        // The colours go into UIManager before setLookAndFeel, so Nimbus derives its palette from
        // them as it installs.
        if (DARK.equals(name)) {
            for (int i = 0; i < DARK_COLORS.length; i++) {
                UIManager.put(DARK_COLORS[i][0], DARK_COLORS[i][1]);
            }
        }
        // Each failure is only printed, and the look and feel already in place stays.
        try {
            UIManager.setLookAndFeel(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }
}
