package app.weights;

import com.google.zxing.pdf417.PDF417Common;

public final class WeightTable {

    public static final float[][] weights;

    private WeightTable() {
    }

    static {
        weights = new float[2787][PDF417Common.BARS_IN_MODULE]; // 2787 x 8 floats
        for (int i = 0; i < 2787; i++) {
            int pattern = PDF417Common.SYMBOL_TABLE[i];
            int currBit = pattern & 1;
            // Each weight is the length of a run of equal bits, starting from the
            // lowest bit, scaled by 1/17 and stored in reverse order.
            for (int j = 0; j < PDF417Common.BARS_IN_MODULE; j++) {
                float sum = 0;
                while ((pattern & 1) == currBit) {
                    sum++;
                    pattern >>= 1;
                }
                // The next run starts at the first differing bit, so runs alternate between ones
                // and zeros.
                currBit = pattern & 1;
                // The lowest run lands in column 7; low bits 0111 put 3/17 there.
                weights[i][7 - j] = sum / PDF417Common.MODULES_IN_CODEWORD;
            }
        }
    }
}
