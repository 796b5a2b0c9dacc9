package com.quararex.GestureRecognition;

/**
 * One cell of the 3x3 grid. It is package-private, so only this package can refer to it; the
 * nine instances are shared, so patterns compare with List.equals.
 */
class Cell {
    private static final Cell[][] CELLS = new Cell[3][3];

    static {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                CELLS[i][j] = new Cell(i, j);
            }
        }
    }

    final int row;
    final int column;

    private Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    static Cell of(int row, int column) {
        return CELLS[row][column];
    }
}
