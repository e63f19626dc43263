/*
 * Supplies wheel items as the integers minValue..maxValue inclusive, indexed from 0 and formatted
 * to at least two digits.
 */
package com.alnevio.counselor.view.pickerview.lib;

/**
 * The whole numbers min..max as wheel items, two digits at least ("05").
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null, which WheelView's onDraw skips; e.g. 1..12 has indexes
        // 0..11, and index 4 gives "05".
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.format("%02d", minValue + index);
    }

    @Override
    public int getMaximumLength() {
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
