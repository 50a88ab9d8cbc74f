/*
 * Chooses and installs the painter for a spring canvas. A UI registered with the UIManager under
 * the "SpringUI" key wins; otherwise a Synth or basic UI is picked from the current look and feel.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.spring.plaf.BasicSpringUI;
import com.daltevex.application.info.scope.v3.spring.plaf.SpringUI;
import com.daltevex.application.info.scope.v3.spring.plaf.SynthSpringUI;
import com.daltevex.laf.LookAndFeelUtils;

import javax.swing.UIManager;

public abstract class AbstractSpringView extends SpringCanvas {
    public void setSpringUI(SpringUI ui) {
        super.setUI(ui);
    }

    /**
     * @see javax.swing.JComponent#updateUI
     */
    @Override
    public void updateUI() {
        // The result of UIManager.getUI is cast, so a registered class must produce a SpringUI.
        if (UIManager.get(getUIClassID()) != null) {
            this.setSpringUI((SpringUI) UIManager.getUI(this));
        } else {
            if(LookAndFeelUtils.isSynthLookAndFeel()) {
                setSpringUI(new SynthSpringUI());
            } else {
                setSpringUI(new BasicSpringUI());
            }
        }
    }

    @Override
    public String getUIClassID() {
        return "SpringUI";
    }
}
