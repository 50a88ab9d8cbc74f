/*
 * Starts the desktop application. main parses command-line options into a file, language, look and
 * feel, logging, splash and frame-size choices, sets the locale and a few system properties, then
 * builds an InfoScope. The constructor does all setup in one pass: resource manager and size
 * preferences, optional helper classes, look-and-feel license entries and install, optional log
 * window, main frame with text antialiasing, language items, action manager, theme, controller,
 * open action, platform event handlers and menu bar. It finally opens the given data file and
 * accepts dropped files. Later steps use objects built by earlier ones, so their order matters.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.ApplicationContext;
import com.daltevex.application.ApplicationDefaults;
import com.daltevex.application.info.actions.ActionManager;
import com.daltevex.application.info.actions.ActionProvider;
import com.daltevex.application.info.actions.OpenAction;
import com.daltevex.jide.JideHelper;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.ResourceManagerFactory;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.util.cli.CommandLine;
import com.daltevex.util.cli.HelpPrinter;
import com.daltevex.util.cli.Option;
import com.daltevex.util.cli.ParsedOption;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.logging.LogWindow;
import com.daltevex.util.logging.LogWindowManager;
import com.daltevex.util.theme.ThemeInstaller;
import com.daltevex.util.theme.ThemeManager;
import com.daltevex.util.swing.MainFrame;
import com.daltevex.util.swing.preferences.LanguageItem;
import com.daltevex.util.swing.preferences.SizeManager;
import com.daltevex.util.swing.timer.DelayedTimer;
import com.daltevex.util.swing.laf.installer.LookAndFeelInstaller;

import java.awt.RenderingHints;
import java.io.File;
import java.util.Locale;
import java.util.Vector;

import javax.swing.UIManager;

public class InfoScope {
    /**
     * Shared by getApplication, main and the constructor for the name, vendor and version used in
     * titles and system properties.
     */
    public static final ApplicationContext application = ApplicationDefaults.INFOSCOPE;

    public ApplicationContext getApplication() {
        return application;
    }

    /**
     * May stay null; the constructor hands its value to openDefault near the end of setup.
     */
    File dataFile = null;
    
    public void setDataFile(File file) {
        dataFile = file;
    }

    /**
     * defaultFrameScale feeds the size manager and defaultFrameSize the main frame; a null
     * dataFile leaves the field unset.
     */
    public InfoScope(final String dataFile, final java.util.Locale locale, final boolean expert, final boolean disableSplash, final ThemeManager themeManager, final String lookAndFeel, final int defaultFrameScale, final boolean defaultFrameSize, final boolean logOutput, final boolean logError) {
    	if (dataFile != null) {
    		this.dataFile = new File(dataFile);
    	}
    	// Calling the static getPersistentKeys initializes InfoScopeResource here, so its font
    	// defaults are read from UIManager before the look and feel below is installed. rm then
    	// serves later calls as resource manager, settings and preferences source.
    	final ResourceManager rm = new ResourceManagerFactory(getApplication().getName(), InfoScopeResource.class, locale, InfoScopeResource.getPersistentKeys());
    	final SizeManager sizeManager = new SizeManager(rm, rm.getPreferences());
    	sizeManager.setDefaultScale(defaultFrameScale);
        final LanguageModel languageModel = rm.getLanguageModel();
        
        try {
            // Missing helper classes surface as NoClassDefFoundError; catching it lets startup go
            // on without them.
            JideHelper.enable();
        } catch (NoClassDefFoundError err) {
            // JIDE is not available
        }

        // A null theme manager, as main passes, skips this step but is still handed to the action
        // manager and theme installer.
        if (themeManager != null) {
        	themeManager.setLanguageModel(languageModel);
        }
        
        // Synthetica licenses
        UIManager.put("Synthetica.license.info", new String[]{
                "Licensee=Example Software Ltd",
                "LicenseRegistrationNumber=YOUR_REGISTRATION_NUMBER",
                "Product=Synthetica",
                "LicenseType=Small Business License",
                "ExpireDate=--.--.----",
                "MaxVersion=2.999.999"
        });
        UIManager.put("Synthetica.license.key", "YOUR_SYNTHETICA_LICENSE_KEY");
        UIManager.put("SyntheticaAddons.license.info", new String[]{
                "Licensee=Example Software Ltd",
                "LicenseRegistrationNumber=YOUR_REGISTRATION_NUMBER",
                "Product=SyntheticaAddons",
                "LicenseType=Small Business License",
                "ExpireDate=--.--.----",
                "MaxVersion=1.999.999"
        });
        UIManager.put("SyntheticaAddons.license.key", "YOUR_SYNTHETICA_ADDONS_LICENSE_KEY");

        // Installs the named look and feel after the license entries above are placed in the
        // UIManager defaults.
        new LookAndFeelInstaller(lookAndFeel).install();
        
        // A log window is added when either stream is to be shown; both are turned off only by
        // disable-logging given without a value.
        if (logOutput || logError) {
        	LogWindowManager.getInstance().addLogWindow(new LogWindow(application.getName() + " logging window", logOutput, logError));
        }

        // The splash flag is inverted here: disableSplash true means no splash screen.
        final MainFrame mainFrame = new MainFrame(getApplication(), rm, new InfoScopeResource(), sizeManager, !disableSplash, defaultFrameSize);
        final RenderingSettings renderingSettings = mainFrame.getRenderingSettings();
        // Text antialiasing is turned on in the frame's rendering settings, which the action
        // manager and controller also receive.
        renderingSettings.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        final LanguageItem lfrench = new LanguageItem("Français", "fr", rm, languageModel);
        final LanguageItem lgerman = new LanguageItem("Deutsch", "de", rm, languageModel);
        final LanguageItem litalian = new LanguageItem("Italiano", "it", rm, languageModel);
        final LanguageItem lenglish = new LanguageItem("English", "en", rm, languageModel);
        final LanguageItem[] lmodels = {lfrench, lgerman, litalian, lenglish};
        final String language = rm.getLocale().getLanguage();
        // English is the fallback. With a resource-manager locale language of de the German item
        // is selected; with es none matches and English is selected.
        LanguageItem lmodel = lenglish;
        for (LanguageItem model : lmodels) {
            if (language.equals(model.getLanguageCode())) {
                lmodel = model;
                break;
            }
        }
        lmodel.setSelected(true);

        // The frame and rm each fill two parameters; the last two arguments are boolean flags, the
        // second being expert mode.
        final ActionProvider actionProvider = new ActionManager(getApplication(), rm, lmodels, themeManager, sizeManager, mainFrame, mainFrame, renderingSettings, rm, true, expert);
        ThemeInstaller.install(getApplication(), themeManager, mainFrame);

        // The controller is built before the open action and the menu bar, both of which take it.
        final InfoScopeController controller = new InfoScopeController(getApplication(), mainFrame, null, mainFrame.getContentPane(), rm, rm, renderingSettings, actionProvider, expert);

        final OpenAction openAction = new OpenAction(controller, mainFrame, mainFrame.getContentPane(), getApplication(), actionProvider, expert, rm.getSettings(), rm);
        // The open action is registered first; the database action may be absent, in which case it
        // is not pointed at the controller.
        actionProvider.setOpenAction(openAction);
        if (actionProvider.getOpenDatabaseAction() != null) {
            actionProvider.getOpenDatabaseAction().setScope(controller);
        }

        // The delayed timer is attached only when the frame has a status bar, since the timer is
        // built on it.
        if (mainFrame.getStatusBar() != null) {
        	openAction.setTimer(new DelayedTimer(1000, 1000L, mainFrame.getStatusBar()));
        }

        try {
            // Platform event handlers are optional: link, class and runtime failures are ignored
            // so startup continues without them.
            AppleEventRegistrar.registerHandlers(this, actionProvider);
        } catch (UnsatisfiedLinkError err) {
        } catch (NoClassDefFoundError err) {
        } catch (RuntimeException err) {
        }

        final InfoScopeMenuBar menu = new InfoScopeMenuBar(controller, mainFrame, actionProvider, expert, rm, rm, getApplication(), null);

        // The controller also updates the language and help menus of this menu bar.
        controller.setMenuBar(menu);

        // The menu is installed and the frame revalidated before focus is requested, so the menu
        // is in the layout first.
        mainFrame.setJMenuBar(menu);
        mainFrame.validate();

        menu.requestFocus();

        // Goes through the provider, which returns the open action registered above; dataFile may
        // be null here.
        actionProvider.getOpenAction().openDefault(this.dataFile);
        
        // Files dropped anywhere on the root pane go to the same open action.
        mainFrame.getRootPane().setTransferHandler(new FileDropHandler(openAction));
    }

    public static void main(final String[] args) {
        // A parse error prints one line to standard error, and the program ends without building
        // any window.
        final CommandLine commandLine = new CommandLine(args, options);
        if (null != commandLine.getError()) {
            System.err.println("Error: " + commandLine.getError());
        } else {

            final Vector extra = commandLine.getParsedOptions();
            final int size = extra.size();

            String userLanguage = null;
        	String file = null;
        	// Defaults when an option is absent: the dark look and feel, both log streams shown,
        	// expert mode and splash-disable off, no file.
        	String lookAndFeel = "daltevex-dark";

        	boolean logError = true;
            boolean logOutput = true;
            boolean expert = false;
            boolean disableSplash = false;
            boolean defaultFrameSize = false;
            int defaultFrameScale = 0;
            // Short-option ids are the option chars as ints: 'e'=101, 'f'=102, 'g'=103, 'h'=104,
            // 'l'=108, 's'=115. 20 is the numeric id given to defaultFrameSize, and 0 carries the file
            // argument. Other ids fall to default and are ignored.
            for(int i = 0; i < size; i++) {
                final ParsedOption parsedOption = (ParsedOption)extra.get(i);
                switch(parsedOption.getId()) {
                	case 0: // General
                		file = parsedOption.getValue();
                		break;
                    case 20:
                        defaultFrameSize = true;
                        break;
                    case 102:
                        lookAndFeel = parsedOption.getValue();
                        break;
                    case 103: //Disable logging window
                        // With a value, err or out turns off only that stream and any other value
                        // turns off neither; without a value, both are turned off.
                        if (parsedOption.getArgumentCount() > 0) {
                            String option = parsedOption.getValue();
                            if ("err".equals(option)) {
                                logError = false;
                            }
                            if ("out".equals(option)) {
                                logOutput = false;
                            }
                        } else {
                            logError = false;
                            logOutput = false;
                        }
                        break;
                    case 104: //Print Help
                        HelpPrinter.print(application, options);
                        break;
                    case 108: //Language
                    	userLanguage = parsedOption.getValue();
                        break;
                    case 101 : //Expert mode
                        expert = true;
                        break;
                    case 115: //Disable splash
                        disableSplash = true;
                        break;
                    default:
                }
            }

            Locale locale;
            // An explicit language also becomes the JVM default locale and keeps the current
            // country, so language fr on a default of en_CA gives fr_CA. Without one, English with
            // the default country is used and the JVM default is left as it is.
            if (userLanguage != null) {
                locale = new Locale(userLanguage, java.util.Locale.getDefault().getCountry());
                Locale.setDefault(locale);
            } else {
                locale = new Locale("en", java.util.Locale.getDefault().getCountry());
            }

            //Mac OS X Code
            //Give Application Menu the application name
            System.setProperty("apple.awt.application.name", application.getName());
            System.setProperty("com.apple.mrj.application.apple.menu.about.name", application.getName());

            // The HTTP user agent joins vendor, name and version, so vendor V, name N and version
            // X give V N v. X.
            System.setProperty("http.agent", application.getVendor() + " " + application.getName() + " v. " + application.getVersion() );

            // No theme manager is passed, and the frame scale is 3.
            new InfoScope(file, locale, expert, disableSplash, null, lookAndFeel, 3, defaultFrameSize, logOutput, logError);
        }
    }

    
    /**
     * Options read with getValue (language, lf) take a required argument; the others are plain flags.
     */
    protected static final Option[] options = {
        new Option("language", Option.REQUIRED_ARGUMENT, 'l', "language"), 
        new Option("expert", Option.NO_ARGUMENT, 'e', "expert mode"), 
        new Option("disable-logging", Option.NO_ARGUMENT, 'g', "disable logging window"), 
        new Option("help", Option.NO_ARGUMENT, 'h', "help"),
        new Option("disable-splash", Option.NO_ARGUMENT, 's',"disable splash screen"),
        new Option("defaultFrameSize", Option.NO_ARGUMENT, 20,"default frame size"),
        new Option("lf", Option.REQUIRED_ARGUMENT, 'f',"look and feel")
    };
    
}
