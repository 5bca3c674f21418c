// Stand-in for com.github.dhaval2404.colorpicker.model.ColorShape of the colorpicker library (not served by the registry here).
package com.github.dhaval2404.colorpicker.model;

/**
 * The shape of the swatches; SQAURE is spelled as the app spells it.
 */
public enum ColorShape {
    SQAURE,
    CIRCLE
}
