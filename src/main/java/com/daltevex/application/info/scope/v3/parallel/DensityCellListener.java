/*
 * Line-renderer callback owned by one DensityGrid: each visited cell goes to the grid's
 * transferCell with the current target, so a null target adds the cell to the grid and a set
 * target moves it there.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.parallel.line.CellListener;

class DensityCellListener implements CellListener {
    private DensityGrid target;
    final com.daltevex.application.info.scope.v3.parallel.DensityGrid owner;

    public DensityCellListener(final com.daltevex.application.info.scope.v3.parallel.DensityGrid owner) {
        this.owner = owner;
        this.target = null;
    }

    public void setTarget(DensityGrid target) {
        this.target = target;
    }

    public void visit(int x, int y) {
        owner.transferCell(target, x, y);
    }
}
