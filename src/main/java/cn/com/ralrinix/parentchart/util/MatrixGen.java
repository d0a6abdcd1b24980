package cn.com.ralrinix.parentchart.util;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Places boxes of ex_width by ex_height at random inside an area of width by height, each clear of
 * the boxes placed before it while room is found.
 */
public class MatrixGen {
    /** The size of each box, in the area's units (pixels). */
    public int ex_width;
    public int ex_height;

    private static final int TRIES = 50;

    private final int width;
    private final int height;
    private final List<Rect> placed = new ArrayList<>();
    private final Random random = new Random();

    public MatrixGen(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The top-left corner {x, y} of a new box. When no clear place turns up after some tries the
     * last place tried is used, overlapping an earlier box.
     */
    public int[] addRandomMatrix() {
        int maxX = Math.max(0, width - ex_width);
        int maxY = Math.max(0, height - ex_height);
        Rect box = null;
        for (int i = 0; i < TRIES; i++) {
            int x = random.nextInt(maxX + 1);
            int y = random.nextInt(maxY + 1);
            box = new Rect(x, y, x + ex_width, y + ex_height);
            if (isClear(box)) {
                break;
            }
        }
        placed.add(box);
        return new int[]{box.left, box.top};
    }

    private boolean isClear(Rect box) {
        for (Rect r : placed) {
            if (box.left < r.right && r.left < box.right && box.top < r.bottom && r.top < box.bottom) {
                return false;
            }
        }
        return true;
    }
}
