/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * The slices of a pie, the gap between them and how far a highlighted slice moves out.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** gap between slices in dp (0 to 20) */
    public void setSliceSpace(float spaceDp) {
        // Clamped to 0 to 20 as in MPAndroidChart, but kept in dp where the library stores pixels;
        // setSelectionShift likewise stores its dp value unconverted.
        mSliceSpace = Math.max(0f, Math.min(spaceDp, 20f));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** how far (dp) a highlighted slice moves out of the pie */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }
}
