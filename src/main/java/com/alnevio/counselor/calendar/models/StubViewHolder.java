/*
 * Concrete AbstractViewHolder whose onFinish and onAnimate overrides both do nothing.
 */
package com.alnevio.counselor.calendar.models;

public class StubViewHolder extends AbstractViewHolder {
    @Override
    public void onFinish(boolean finish) {
        // Empty.
    }

    @Override
    protected void onAnimate(float interpolatedTime) {
        // Empty.
    }
}
