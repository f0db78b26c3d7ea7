/*
 * Turns each amplitude reading into a stepped level for the visualization library's renderer and
 * writes that level into the first slot of both the dBm and amplitude arrays.
 */
package cn.welnonex.audiorecord.model;

import com.cleveroad.audiovisualization.DbmHandler;

public class VisualizerHandler extends DbmHandler<Float> {

    @Override
    protected void onDataReceivedImpl(Float amplitude, int layersCount,
                                      float[] dBmArray, float[] ampsArray) {
        // Readings are divided by 100 and then bucketed, so 65 gives 0.65, which falls in the band
        // above 0.6 and maps to 0.6.
        Float amp = amplitude / 100;
        Float level;
        if (amp > 0.7) {
            level = 1.0F;
        } else if (amp > 0.6 && amp <= 0.7) {
            level = 0.6F;
        } else if (amp > 0.5 && amp <= 0.6) {
            level = 0.2F;
        } else if (amp <= 0.5) {
            level = 0.0F;
        }else {
            level = amp;
        }
        try { dBmArray[0] = level; ampsArray[0] = level; } catch (Exception e) { }
    }

    public void stop() {
        try { calmDownAndStopRendering(); } catch (Exception e) {}
    }
}
