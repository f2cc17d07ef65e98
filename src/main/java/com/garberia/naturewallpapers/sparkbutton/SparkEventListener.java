/*
 * Callback for SparkButton taps. SparkButton never reads the boolean it returns.
 */
package com.garberia.naturewallpapers.sparkbutton;

/**
 * Told of a tap on a SparkButton, with the state the button had before the tap.
 */
public interface SparkEventListener {

    boolean onEvent(SparkButton button, boolean buttonState);

}
