/*
 * Stateless base for calendar row holders: subclasses implement both hooks, and onAnimate can be
 * called only from subclasses or this package.
 */
package com.alnevio.counselor.calendar.models;

/**
 * Hooks a calendar row holder gets while the calendar changes between its states:
 * onAnimate with the progress (0..1), onFinish once the change is over.
 */
public abstract class AbstractViewHolder {

    public abstract void onFinish(boolean finish);

    protected abstract void onAnimate(float interpolatedTime);
}
