/*
 * Shows a status bar with a trailing label that summarizes how many rows are selected and how many
 * the column model reports as visible. An optional leading probe label shows the probed row's
 * value in a configured column. Selection and filter changes only restart a 200 ms one-shot timer,
 * so a burst of events ends in a single updateText call, while settings changes rebuild the text
 * at once. The helper listener classes call back into updateText, updateProbe, applyBundle and
 * refreshTimer, so these members are package-visible.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.data.DataTable;
import com.daltevex.data.column.Column;
import com.daltevex.layout.StatusBarConstraint;
import com.daltevex.layout.StatusBarLayout;
import com.daltevex.settings.core.Settings;
import com.daltevex.util.label.LabelProvider;
import com.daltevex.util.swing.ProviderLabel;
import com.daltevex.util.swing.icon.ColorIcon;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jdesktop.swingx.plaf.basic.BasicStatusBarUI;

/**
 * Streamlined selection view based on SwingX status bar.
 */
public class SelectionView extends SelectionViewBase {

  /**
   * Package-visible so the restart listeners can reach it. It is created only after the first
   * updateText in the main constructor.
   */
  Timer refreshTimer;

  private final SelectionModel selectionModel;

  private final ColumnModel selection;
  private int selectedCount;
  private int selectedPercent;
  private String selectedCountText;
  private String selectedPercentText;

  /**
   * Visible rows from the column model, shown with the active word.
   */
  private int otherCount;
  private int otherPercent;
  private String otherCountText;
  private String otherPercentText;

  private String singularWord;
  private String pluralWord;
  private String selectedWord;
  private String activeWord;
  private JLabel label;
  /**
   * Stays null unless the probe constructor finds the configured column. The listeners that call
   * updateProbe are registered only in that case.
   */
  private JLabel probeLabel;


  public SelectionView(SelectionModel selectionModel, ColumnModel selection, Settings bundle, LabelProvider labelProvider) {
    // Uses the default words "object" and "objects", which a bundle can override.
    this(selectionModel, selection, "object", "objects", bundle, labelProvider);
  }

  public SelectionView(SelectionModel selectionModel, ColumnModel selection, String singularWord, String pluralWord, Settings bundle, LabelProvider labelProvider) {
    this.selectionModel = selectionModel;
    this.selection = selection;

    this.singularWord = singularWord;
    this.pluralWord = pluralWord;
    selectedWord = "selected";
    activeWord = "active";

    // Automatic separators are turned off, so the status bar shows only the labels added here.
    putClientProperty(BasicStatusBarUI.AUTO_ADD_SEPARATOR, false);
    setLayout(new StatusBarLayout());
    label = new ProviderLabel(labelProvider);
    label.setHorizontalAlignment(SwingConstants.TRAILING);
    add(label, new StatusBarConstraint());

    // applyBundle runs before the first updateText, so the initial text already uses the bundle's
    // words. A null bundle keeps the defaults and gets no settings listener.
    if (bundle != null) {
      applyBundle(bundle);
      bundle.addListener(new SelectionRefresher(this, bundle));
    }

    updateText();

    // The timer is non-repeating with coalescing, so each restart pushes the refresh 200 ms later
    // and only the last of several quick events updates the text.
    refreshTimer = new Timer(200, new ActionRefresher(this));
    refreshTimer.setRepeats(false);
    refreshTimer.setCoalesce(true);

    // The listeners are added after the timer exists, because each one restarts it.
    selectionModel.addListener(new TimerRestartListener(this));
    selection.addListener(new ColumnRestartListener(this));
  }

  public SelectionView(SelectionModel selectionModel, ColumnModel selection, DataTable table, ColorMap overlay, Selection probeSelection, Settings bundle, LabelProvider labelProvider) {
    this(selectionModel, selection, bundle, labelProvider);

    // The probe label is added only when the bundle names a probe column and the table has a
    // column with that name; otherwise the view behaves like the plain one.
    if (bundle.contains("selectionview.probecolumn")) {
      String name = (String) bundle.get("selectionview.probecolumn");
      int index = table.getColumnIndex(name);
      if (index >= 0) {
        Column column = table.getColumn(index);
        probeLabel = new ProviderLabel(labelProvider);
        probeLabel.setHorizontalAlignment(SwingConstants.LEADING);
        // Takes the main label's font, which applyBundle already made bold and larger in the
        // delegated constructor.
        probeLabel.setFont(label.getFont());
        // Index 0 places the probe label before the count label.
        add(probeLabel, new StatusBarConstraint(0, 0, 0, 5), 0);

        // Both the probe selection and the color map can change what the label shows, so each gets
        // a listener.
        probeSelection.addListener(new ProbeSelectionListener(this, probeSelection, overlay, column));
        overlay.addListener(new ProbeListener(this, probeSelection, overlay, column));
      }
    }
  }

  /**
   * For the selected index, shows a 10 by 10 color swatch from the color map and the column's
   * value as text. Both are cleared when the selection is inactive (disabled, or no index set) or
   * when the column has no value at that row.
   */
  final void updateProbe(Selection selection, ColorMap overlay, Column column) {
    if (selection.isActive()) {
      int index = selection.getIndex();
      if (index >= 0 && column.hasValue(index)) {
        probeLabel.setIcon(new ColorIcon(overlay.getColorModel(index).getColor(), 10, 10));
        probeLabel.setText(column.getValue(index).toString());
      }
      else {
        probeLabel.setIcon(null);
        probeLabel.setText("");
      }
    }
    else {
      probeLabel.setIcon(null);
      probeLabel.setText("");
    }
  }

  /**
   * Reads fresh counts first, then uses the singular word for counts of 0 or 1 and the plural
   * above that. For example, 3 selected of 12 rows and 1 of 12 visible gives "3 objects selected
   * (25%), 1 object active (8%)" with the default words.
   */
  final void updateText() {
    updateSelectedCounts();
    updateOtherCounts();

    String word;
    if (selectedCount <= 1) {
      word = singularWord;
    }
    else {
      word = pluralWord;
    }
    String word2;
    if (otherCount <= 1) {
      word2 = singularWord;
    }
    else {
      word2 = pluralWord;
    }
    String s = selectedCountText + " " + word + " " + selectedWord + " (" + selectedPercentText + "%), " + otherCountText + " " + word2 + " " + activeWord + " (" + otherPercentText + "%)";
    label.setText(s);

  }

  private void updateSelectedCounts() {
    selectedCount = selectionModel.getCount();
    selectedCountText = (new Integer(selectedCount)).toString();

    // Integer division truncates, so 1 of 3 shows 33; an empty table shows 0.
    selectedPercent = selectionModel.getSize() == 0 ? 0 : selectionModel.getCount() * 100 / selectionModel.getSize();
    selectedPercentText = (new Integer(selectedPercent)).toString();
  }

  private void updateOtherCounts() {
    // This percentage is taken against the column model's row count, not the selection model's
    // size.
    otherCount = selection.getVisibleCount();
    otherCountText = (new Integer(otherCount)).toString();

    // Likewise 0 when the column model has no rows.
    otherPercent = selection.getRowCount() == 0 ? 0 : selection.getVisibleCount() * 100 / selection.getRowCount();
    otherPercentText = (new Integer(otherPercent)).toString();
  }

  /**
   * Overrides only the words the bundle contains, so a missing key keeps the current word. Fonts
   * become bold at two points above a fresh JLabel's default size; using that default instead of
   * the current size keeps repeated calls from growing the text.
   */
  final void applyBundle(Settings bundle) {
    if (bundle.contains("selectionview.singular")) {
      singularWord = (String) bundle.get("selectionview.singular");
    }

    if (bundle.contains("selectionview.plural")) {
      pluralWord = (String) bundle.get("selectionview.plural");
    }

    if (bundle.contains("selectionview.selected")) {
      selectedWord = (String) bundle.get("selectionview.selected");
    }

    if (bundle.contains("selectionview.active")) {
      activeWord = (String) bundle.get("selectionview.active");
    }

    Font font = label.getFont();
    font = font.deriveFont(Font.BOLD, new JLabel().getFont().getSize2D() + 2);
    label.setFont(font);
    if (probeLabel != null) {
      Font font2 = probeLabel.getFont();
      font2 = font2.deriveFont(Font.BOLD, new JLabel().getFont().getSize2D() + 2);
      probeLabel.setFont(font2);
    }
  }


}
