// Stand-in for com.github.dhaval2404.colorpicker.ColorPickerDialog of the colorpicker library (not served by the registry here).
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;

import com.github.dhaval2404.colorpicker.model.ColorShape;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog with a grid of colour swatches, the default one marked by a thick border. A tap on a
 * swatch calls the listener with the colour and its "#RRGGBB" and closes the dialog.
 */
public class ColorPickerDialog {

    private static final int[] PALETTE = {
            Color.BLACK, Color.WHITE, 0xFF9E9E9E, 0xFF607D8B, 0xFF795548,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF673AB7
    };

    public interface ColorListener {
        void onColorSelected(int color, String colorHex);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private ColorShape colorShape = ColorShape.CIRCLE;
        private int defaultColor = Color.BLACK;
        private ColorListener colorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        /**
         * Takes the colour itself, as the library reads the number it is given.
         */
        public Builder setDefaultColor(int color) {
            this.defaultColor = color;
            return this;
        }

        public Builder setColorListener(ColorListener colorListener) {
            this.colorListener = colorListener;
            return this;
        }

        public void show() {
            List<Integer> colors = new ArrayList<>();
            for (int color : PALETTE) {
                colors.add(color);
            }
            // A default outside the palette is offered first, so it can still be marked.
            if (!colors.contains(defaultColor)) {
                colors.add(0, defaultColor);
            }

            int size = dp(40);
            int margin = dp(6);
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(5);
            grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(grid)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();

            for (final int color : colors) {
                GradientDrawable swatch = new GradientDrawable();
                swatch.setShape(colorShape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                swatch.setColor(color);
                // A thin grey edge shows a white swatch on a white dialog; the default gets a thick
                // ring, black on a light colour and white on a dark one.
                if (color == defaultColor) {
                    int light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114;
                    swatch.setStroke(dp(4), light > 150000 ? Color.BLACK : Color.WHITE);
                } else {
                    swatch.setStroke(dp(1), Color.GRAY);
                }

                View view = new View(context);
                view.setBackground(swatch);
                view.setContentDescription(hex(color));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(margin, margin, margin, margin);
                view.setLayoutParams(params);
                view.setOnClickListener(v -> {
                    if (colorListener != null) {
                        colorListener.onColorSelected(color, hex(color));
                    }
                    dialog.dismiss();
                });
                grid.addView(view);
            }
            dialog.show();
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        private static String hex(int color) {
            return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
        }
    }
}
