/*
 * Recolors one back-buffer pixel from the density grids each time the line renderer visits a cell,
 * so paintRow can redraw a single row's pixels without changing any grid count. Cells outside the
 * buffer are skipped, visible counts win over filtered ones, and a cell with no count in either
 * grid keeps its previous value.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.parallel.line.CellListener;

class CellUpdateListener implements CellListener {
    final ParallelView2 owner;

    CellUpdateListener(ParallelView2 owner) {

        this.owner = owner;
    }

    @Override
    public void visit(int x, int y) {
        if (x >= 0 && y >= 0 && x < owner.backBuffer.getWidth() && y < owner.backBuffer.getHeight()) {
            if (owner.visibleGrid.getCount(x, y) > 0) {
                int max = owner.visibleGrid.getMaxCount() - owner.visibleGrid.getTotal();
                owner.backBuffer.setValue(x, y, owner.visibleGrid.getCount(x, y) * (owner.backBuffer.getColorScale().getSize() - 2) / max + 1);
            } else if (owner.filteredGrid.getCount(x, y) > 0) {
                int max = owner.filteredGrid.getMaxCount() - owner.filteredGrid.getTotal();
                owner.backBuffer.setValue(x, y, owner.filteredGradient.getRGB(owner.filteredGrid.getCount(x, y) * (owner.filteredGradient.getSize() - 2) / max + 1));
            }
        }
    }
}
