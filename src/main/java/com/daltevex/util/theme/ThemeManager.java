package com.daltevex.util.theme;

import com.daltevex.i18n.LanguageModel;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;
import com.daltevex.util.lookandfeel.LookAndFeelManager;
import com.daltevex.util.swing.laf.installer.LookAndFeelInstaller;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Puts a look and feel on the frames given to it. With a language model, the look and feel's own
 * texts (those of the file chooser and the option panes) follow the program's language: each
 * change of language sets the components' default locale and updates the frames.
 */
public class ThemeManager extends LookAndFeelManager implements LocaleListener {

    private final String lookAndFeel;
    private final List frames = new ArrayList();
    private LanguageModel languageModel;

    public ThemeManager(String lookAndFeel) {
        this.lookAndFeel = lookAndFeel;
    }

    public void setLanguageModel(LanguageModel languageModel) {
        this.languageModel = languageModel;
        // localeChanged runs at once, so the default locale matches the model before any change;
        // it never reads the event.
        languageModel.addListener(this);
        localeChanged(null);
    }

    /**
     * Installs the look and feel and updates the frame with it.
     */
    public void install(Frame frame) {
        // The frame is kept so later language changes update it too. Each call installs the look
        // and feel again.
        frames.add(frame);
        new LookAndFeelInstaller(lookAndFeel).install();
        SwingUtilities.updateComponentTreeUI(frame);
    }

    public void localeChanged(LocaleEvent event) {
        // Sets the locale that components take, then redraws every frame so the look and feel's
        // texts are read again.
        JComponent.setDefaultLocale(languageModel.getLocale());
        for (Iterator it = frames.iterator(); it.hasNext(); ) {
            SwingUtilities.updateComponentTreeUI((Frame) it.next());
        }
    }
}
